// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class reaches its static @SubscribeEvent methods only; any other object its instance methods only. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(Class<T> type, Consumer<T> consumer);

    /** Returns true when a handler cancelled the event. */
    boolean post(Event event);
}
