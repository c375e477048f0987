// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: sky light or block light.
package net.minecraft.world.level;

public enum LightLayer {
    SKY, BLOCK
}
