// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a game mode.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
