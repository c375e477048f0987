/*
 * Changes and syncs each server player's sanity. In the END phase, sanity rises by 1 while m_5803_
 * holds. Otherwise it changes with sky light and night, then drops for each Verity within 16 by
 * stage and distance, and 1 damage is dealt every 40 ticks once it is 0 or less. On player tick
 * counts divisible by 20, the value is sent to that player through SanitySyncPacket.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.capability.CapabilityRegistry;
import com.seltenix.verity.capability.IPlayerSanity;
import com.seltenix.verity.entity.VerityEntity;
import com.seltenix.verity.networking.SanitySyncPacket;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SanityTickHandler {

    /**
     * At 20 ticks per second, this syncs about once per second.
     */
    private static final int SYNC_INTERVAL = 20;

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side.isClient()) return;

        Player player = event.player;
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        IPlayerSanity sanity = CapabilityRegistry.getSanity(player);

        if (event.phase == TickEvent.Phase.END) {
            updateSanity(serverPlayer, sanity);
        }

        if (player.f_19797_ % SYNC_INTERVAL == 0) {
            SanitySyncPacket.sendToPlayer(serverPlayer, sanity.getSanity());
        }
    }

    private void updateSanity(ServerPlayer player, IPlayerSanity sanity) {
        Level level = player.m_9236_();

        if (player.m_5803_()) {
            sanity.addSanity(1);
            // This early return skips the light and Verity effects for that tick.
            return;
        }

        // Only sky light counts. For example, at night a sky light of 5 costs 1 per tick, 10
        // changes nothing, and 12 gains 1 by day or night.
        int lightLevel = level.m_45517_(LightLayer.SKY, player.m_20183_());
        boolean isNight = level.m_46462_();

        if (isNight && lightLevel < 8) {
            sanity.addSanity(-1);
        } else if (lightLevel >= 12) {
            sanity.addSanity(1);
        }

        List<VerityEntity> nearbyVerities = level.m_45976_(
            VerityEntity.class,
            new AABB(player.m_20183_()).m_82400_(16)
        );

        // Each Verity counts separately, so two stage-2 Verities within 8 drain 6 per tick.
        // Stage-2 ones at 8 or more, and stage-1 ones at 6 or more, change nothing.
        for (VerityEntity verity : nearbyVerities) {
            double distance = player.m_20270_(verity);
            
            if (verity.getStage() == 2 && distance < 8) {
                sanity.addSanity(-3);
            } else if (verity.getStage() == 1 && distance < 6) {
                sanity.addSanity(-1);
            }
        }

        // Without any sanity left the player takes damage every 40 ticks
        if (sanity.getSanity() <= 0 && player.f_19797_ % 40 == 0) {
            player.m_6469_(player.m_269291_().m_269425_(), 1.0F);
        }
    }
}
