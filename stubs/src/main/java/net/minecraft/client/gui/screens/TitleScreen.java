// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the title screen; it draws only its title and its button labels.
package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    private static final List<String> LABELS = List.of("Singleplayer", "Multiplayer", "Options...", "Quit Game");
    private int firstLabelY;

    public TitleScreen() {
        super(Component.m_237113_("MINECRAFT"));
    }

    @Override
    protected void m_7856_() {
        // No buttons are added here, unlike Minecraft's title screen, so press finds none of these
        // labels.
        firstLabelY = f_96544_ / 4 + 48;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.m_280653_(f_96547_, title, f_96543_ / 2, 30, 0xFFFFFF);
        for (int i = 0; i < LABELS.size(); i++) {
            guiGraphics.m_280653_(f_96547_, Component.m_237113_(LABELS.get(i)), f_96543_ / 2, firstLabelY + i * 24, 0xFFFFFF);
        }
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
}
