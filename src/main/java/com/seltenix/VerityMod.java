/*
 * Common entry point: onInitialize logs the dweller entity type, registers its attributes, then
 * calls ModItems, whose spawn egg refers to that entity type.
 */
package com.seltenix;

import com.seltenix.entity.ModEntityTypes;
import com.seltenix.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VerityMod implements ModInitializer {
	public static final String MOD_ID = "verity";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Registered entity type: {}", ModEntityTypes.VERITY_DWELLER);
		ModEntityTypes.registerAttributes();
		ModItems.register();
	}

	/**
	 * Pairs MOD_ID with path, e.g. id("verity_dweller") gives namespace "verity" and path
	 * "verity_dweller".
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
