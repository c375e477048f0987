// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the spawn category of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
    /**
     * Fewer values than Minecraft's categories, which also carry spawn limits.
     */
    MONSTER, CREATURE, MISC
}
