// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: an event heard only by listeners of its generic type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
