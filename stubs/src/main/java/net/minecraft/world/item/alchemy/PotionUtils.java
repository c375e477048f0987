// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: writes effects into a potion's tag.
package net.minecraft.world.item.alchemy;

import java.util.Collection;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        CompoundTag tag = stack.m_41783_() == null ? new CompoundTag() : stack.m_41783_();
        // Writes even an empty list; Minecraft leaves the stack untouched when there are no
        // effects.
        tag.putList("CustomPotionEffects", effects.stream().map(MobEffectInstance::save).toList());
        stack.m_41751_(tag);
        return stack;
    }
}
