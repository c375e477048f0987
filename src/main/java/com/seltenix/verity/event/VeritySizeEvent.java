/*
 * Enlarges a VerityEntity whose stage is 2 or more by setting 1.5 by 3.0 dimensions and an eye
 * height of 2.5 on Forge's size event; other entities and lower stages keep the size the event
 * already holds.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.entity.VerityEntity;

import net.minecraft.world.entity.EntityDimensions;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Verity巨大体型事件
 * 进攻状态巨大化
 */
@Mod.EventBusSubscriber(modid = "verity", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class VeritySizeEvent {

    @SubscribeEvent
    public static void onEntitySize(EntityEvent.Size event) {
        // 进攻状态时变大
        if (event.getEntity() instanceof VerityEntity verity && verity.getStage() >= 2) {
            // The third argument, true, makes these fixed dimensions that do not scale.
            event.setNewSize(new EntityDimensions(1.5F, 3.0F, true));
            event.setNewEyeHeight(2.5F);
        }
    }
}
