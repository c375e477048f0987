// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the cause of damage.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, @Nullable Entity attacker) {
    @Nullable
    public Entity m_7639_() {
        return attacker;
    }
}
