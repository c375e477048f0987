/*
 * On the mod bus, registers the IPlayerSanity capability type with the event and then calls
 * CapabilityRegistry.register, in that order.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.capability.CapabilityRegistry;
import com.seltenix.verity.capability.IPlayerSanity;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "verity", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CapabilityRegisterEvent {

    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(IPlayerSanity.class);
        CapabilityRegistry.register();
    }
}
