// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a GUI element that draws itself.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface Renderable {
    void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
