/*
 * On the Forge bus, attaches a PlayerSanityProvider under the key verity:sanity to each Player as
 * capabilities are attached; other entities get nothing.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.capability.PlayerSanityProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "verity", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CapabilityAttachEvent {

    /**
     * There is one shared key, while each attached player receives its own new provider object.
     */
    private static final ResourceLocation SANITY_CAP = new ResourceLocation("verity", "sanity");

    @SubscribeEvent
    public static void onAttachPlayerCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Forge posts this event for every entity with the generic type Entity.
        if (event.getObject() instanceof Player) {
            event.addCapability(SANITY_CAP, new PlayerSanityProvider());
        }
    }
}
