// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Builds a new source on each call; vanilla hands out one shared generic source.
     */
    public DamageSource m_269264_() {
        return new DamageSource("generic", null);
    }

    public DamageSource m_269425_() {
        return new DamageSource("magic", null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob", mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player);
    }

    public DamageSource explosion(Entity source) {
        return new DamageSource("explosion", source);
    }

    public DamageSource genericKill() {
        return new DamageSource("genericKill", null);
    }
}
