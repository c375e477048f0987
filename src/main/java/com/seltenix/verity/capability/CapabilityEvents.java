/*
 * Keeps a player's sanity value across entity cloning and sends the server-side value to the
 * client at login. On clone, the sanity value of the old player entity is copied into the new one.
 * On login, a ServerPlayer's current value goes out through SanitySyncPacket. Both handlers act
 * only when the sanity capability is present on the entities involved.
 */
package com.seltenix.verity.capability;

import com.seltenix.verity.networking.SanitySyncPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 功能事件处理器
 */
@Mod.EventBusSubscriber(modid = "verity")
public class CapabilityEvents {

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        Player cloned = event.getEntity();

        // The original was removed before the clone, which invalidated its capabilities; they
        // are readable again only while revived.
        original.reviveCaps();
        original.getCapability(CapabilityRegistry.SANITY_CAPABILITY).ifPresent(originalSanity -> {
            cloned.getCapability(CapabilityRegistry.SANITY_CAPABILITY).ifPresent(clonedSanity -> {
                clonedSanity.setSanity(originalSanity.getSanity());
            });
        });
        // Invalidates the original's capabilities again once the copy is done, undoing the revive
        // above.
        original.invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Only the server-side player is synced; other entity types in the event are ignored.
            player.getCapability(CapabilityRegistry.SANITY_CAPABILITY).ifPresent(sanity -> {
                SanitySyncPacket.sendToPlayer(player, sanity.getSanity());
            });
        }
    }

}
