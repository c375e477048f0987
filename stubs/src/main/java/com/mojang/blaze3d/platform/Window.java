// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the game window, in GUI pixels.
package com.mojang.blaze3d.platform;

public record Window(int guiScaledWidth, int guiScaledHeight) {
    public int m_85441_() {
        return guiScaledWidth;
    }

    public int m_85442_() {
        return guiScaledHeight;
    }
}
