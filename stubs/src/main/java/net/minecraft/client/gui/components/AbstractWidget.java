// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a widget with a place, a size and a label.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/**
 * There are no visible or active flags here; the game's widget skips drawing and input when they
 * are false.
 */
public abstract class AbstractWidget implements GuiEventListener, Renderable {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    private final Component message;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    @Override
    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean isFocused() {
        return focused;
    }
}
