// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a consumer of a present value.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T value);
}
