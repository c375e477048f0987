// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a screen with widgets, key input and a title.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private static final int KEY_ESCAPE = 256;
    protected final Component title;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected Minecraft minecraft;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7856_();
    }

    /** Where a screen adds its widgets. */
    protected abstract void m_7856_();

    protected <T extends GuiEventListener> T m_7787_(T widget) {
        children.add(widget);
        return widget;
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        renderables.add(widget);
        return m_7787_(widget);
    }

    public List<GuiEventListener> children() {
        return children;
    }

    /** Darkens the world behind the screen, or fills the menu background when no world is loaded. */
    public void m_280273_(GuiGraphics guiGraphics) {
        // This stub uses one flat fill; Minecraft draws a vertical gradient over a loaded world
        // and a dirt texture when there is none.
        guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, minecraft.f_91073_ != null ? 0xC0101010 : 0xFF3C2E22);
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) {
            renderable.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes the screen here, whatever m_7043_ returns; Minecraft's Screen
        // closes on Escape only when that method returns true.
        if (keyCode == KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        for (GuiEventListener child : children) {
            if (child.isFocused() && child.m_7933_(keyCode, scanCode, modifiers)) {
                return true;
            }
        }
        return false;
    }

    public boolean charTyped(char c, int modifiers) {
        for (GuiEventListener child : children) {
            if (child.isFocused() && child.charTyped(c, modifiers)) {
                return true;
            }
        }
        return false;
    }

    /** Presses the button with that label; false when there is none. */
    public boolean press(String label) {
        for (GuiEventListener child : children) {
            if (child instanceof Button button && button.getMessage().getString().equals(label)) {
                button.onPress();
                return true;
            }
        }
        return false;
    }

    public boolean m_7043_() {
        return true;
    }

    public void m_7379_() {
        minecraft.m_91152_(null);
    }
}
