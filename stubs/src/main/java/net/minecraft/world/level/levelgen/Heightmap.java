// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: heightmap kinds.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE
    }
}
