// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the game rules of the world.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46133_ = new Key<>("keepInventory", () -> new BooleanValue(false));

    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> k.factory().get());
    }

    public record Key<T extends Value<T>>(String id, Supplier<T> factory) {
    }

    public abstract static class Value<T extends Value<T>> {
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }

        public void m_46246_(boolean value, @Nullable MinecraftServer server) {
            // The server argument is ignored; Minecraft runs the rule's change callback with it.
            this.value = value;
        }
    }
}
