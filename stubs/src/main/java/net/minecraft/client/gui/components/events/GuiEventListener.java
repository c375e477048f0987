// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a GUI element that takes input.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean charTyped(char c, int modifiers) {
        return false;
    }

    void m_93692_(boolean focused);

    boolean isFocused();
}
