// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a path inside the world folder.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
    public static final LevelResource f_78182_ = new LevelResource(".");
}
