// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: how rare an item is.
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
