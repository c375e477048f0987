/*
 * On the mod bus, builds the attribute set from ModEntities.createVerityAttributes and puts it for
 * the VERITY type when attribute creation is posted.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.entity.ModEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "verity", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AttributeRegisterEvent {

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(ModEntities.VERITY.get(), ModEntities.createVerityAttributes().m_22265_());
    }
}
