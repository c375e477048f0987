// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: an effect with its time left and level.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() {
        return effect;
    }

    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() {
        // Only counts down; Minecraft's tick also applies the effect to its entity.
        return --duration > 0;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.putString("Id", effect.id());
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Duration", duration);
        return tag;
    }

    @Override
    public String toString() {
        return effect.id() + " " + duration + " ticks, amplifier " + amplifier;
    }
}
