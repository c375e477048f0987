// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: an entity's pose.
package net.minecraft.world.entity;

public enum Pose {
    /**
     * Only two of Minecraft's poses.
     */
    STANDING, SLEEPING
}
