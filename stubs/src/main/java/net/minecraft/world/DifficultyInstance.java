// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the local difficulty given to a spawn.
package net.minecraft.world;

public record DifficultyInstance(float effectiveDifficulty) {
}
