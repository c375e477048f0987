/*
 * Client-only setup on the mod event bus. It registers the VerityModel layer definition under its
 * LAYER_LOCATION and binds VerityRenderer to the VERITY entity type, so that entity can be drawn
 * on the client.
 */
package com.seltenix.verity.client;

import com.seltenix.verity.client.render.VerityModel;
import com.seltenix.verity.client.render.VerityRenderer;
import com.seltenix.verity.entity.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * 功能Verity客户端设置
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "verity", bus = Mod.EventBusSubscriber.Bus.MOD)
public class VerityClient {

    /**
     * Does nothing during client setup.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Forge calls VerityModel::createBodyLayer when it builds layer definitions and stores the
        // result under LAYER_LOCATION.
        event.registerLayerDefinition(VerityModel.LAYER_LOCATION, VerityModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // VerityRenderer::new serves as the factory, and the renderer is built later from the
        // context Forge passes in.
        event.registerEntityRenderer(
                ModEntities.VERITY.get(),
                VerityRenderer::new
        );
    }

}
