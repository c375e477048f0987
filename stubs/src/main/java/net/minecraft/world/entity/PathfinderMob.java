// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a mob that walks with its navigation.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Adds nothing to Mob, unlike Minecraft's class, which adds walk-target weighting.
 */
public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }
}
