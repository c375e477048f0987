/*
 * Client-only setup that registers the dweller model layer, then binds the dweller entity type to
 * a renderer factory.
 */
package com.seltenix.client;

import com.seltenix.client.render.ModModelLayers;
import com.seltenix.client.render.VerityDwellerEntityRenderer;
import com.seltenix.entity.ModEntityTypes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class VerityModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// The renderer constructor bakes ModModelLayers.VERITY_DWELLER, so that layer has to be
		// registered as well.
		ModModelLayers.register();
		EntityRendererRegistry.register(ModEntityTypes.VERITY_DWELLER, VerityDwellerEntityRenderer::new);
	}
}
