// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the two halves of a two-block-high block such as a door.
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf {
    UPPER, LOWER
}
