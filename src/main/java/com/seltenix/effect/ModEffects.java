/*
 * Registers one mob effect in the built-in mob-effect registry under the mod's namespace and keeps
 * its holder. The effect is beneficial, has a yellow colour value and has no behaviour of its own.
 */
package com.seltenix.effect;

import com.seltenix.VerityMod;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ModEffects {

	/**
	 * Registration runs during static initialisation, the first time ModEffects is accessed.
	 */
	public static final Holder<MobEffect> VERITY_WARD = register("verity_ward", new VerityWardEffect());

	private static Holder<MobEffect> register(String name, MobEffect effect) {
		ResourceKey<MobEffect> key = ResourceKey.create(Registries.MOB_EFFECT, VerityMod.id(name));
		return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, key, effect);
	}

	private static final class VerityWardEffect extends MobEffect {
		private VerityWardEffect() {
			super(MobEffectCategory.BENEFICIAL, 0xFFD60A);
		}
	}
}
