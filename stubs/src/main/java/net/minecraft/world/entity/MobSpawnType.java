// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    /**
     * Fewer values than Minecraft, which has many more spawn reasons.
     */
    NATURAL, SPAWN_EGG, COMMAND, EVENT
}
