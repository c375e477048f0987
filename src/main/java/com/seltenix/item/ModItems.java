/*
 * Creates the dweller spawn egg and registers it in the item registry when ModItems first loads,
 * which happens when VerityMod calls register(). register() then adds the egg to one item group's
 * entries through Fabric's ItemGroupEvents.
 */
package com.seltenix.item;

import com.seltenix.VerityMod;
import com.seltenix.entity.ModEntityTypes;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {
	public static final class_1792 VERITY_DWELLER_SPAWN_EGG = registerSpawnEgg(
		"verity_dweller_spawn_egg",
		new class_1826(new class_1792.class_1793().method_72499(ModEntityTypes.VERITY_DWELLER))
	);

	private static class_1792 registerSpawnEgg(String name, class_1792 item) {
		// Builds the same key that VerityMod.id(name) would, e.g. "verity" with
		// "verity_dweller_spawn_egg", and returns the item that the registry call hands back.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(VerityMod.MOD_ID, name));
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}

	public static void register() {
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(content ->
			content.method_45421(VERITY_DWELLER_SPAWN_EGG)
		);
	}
}
