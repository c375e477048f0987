/*
 * Renders the dweller mob with a VerityDwellerEntityModel baked from
 * ModModelLayers.VERITY_DWELLER. It creates a fresh, empty state on each request and uses one
 * fixed texture for every state.
 */
package com.seltenix.client.render;

import com.seltenix.VerityMod;
import com.seltenix.entity.VerityDwellerEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class VerityDwellerEntityRenderer extends class_927<VerityDwellerEntity, VerityDwellerEntityRenderState, VerityDwellerEntityModel> {
	/**
	 * Resolves to textures/entity/verity_dweller.png under the "verity" namespace, and method_3885
	 * returns it whatever the state holds.
	 */
	private static final class_2960 TEXTURE = VerityMod.id("textures/entity/verity_dweller.png");

	public VerityDwellerEntityRenderer(class_5617.class_5618 context) {
		super(context, new VerityDwellerEntityModel(context.method_32167(ModModelLayers.VERITY_DWELLER)), 0.4f);
	}

	@Override
	public VerityDwellerEntityRenderState method_55269() {
		return new VerityDwellerEntityRenderState();
	}

	@Override
	public class_2960 method_3885(VerityDwellerEntityRenderState state) {
		return TEXTURE;
	}
}
