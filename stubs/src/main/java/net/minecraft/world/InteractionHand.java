// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: which hand acts.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
