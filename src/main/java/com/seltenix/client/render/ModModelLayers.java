/*
 * Names the dweller's model layer (namespace "verity", path "verity_dweller", layer "main") and
 * registers VerityDwellerEntityModel.getTexturedModelData as its geometry source, which the
 * renderer bakes.
 */
package com.seltenix.client.render;

import com.seltenix.VerityMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_5601;

@Environment(EnvType.CLIENT)
public class ModModelLayers {
	public static final class_5601 VERITY_DWELLER = new class_5601(VerityMod.id("verity_dweller"), "main");

	public static void register() {
		EntityModelLayerRegistry.registerModelLayer(VERITY_DWELLER, VerityDwellerEntityModel::getTexturedModelData);
	}
}
