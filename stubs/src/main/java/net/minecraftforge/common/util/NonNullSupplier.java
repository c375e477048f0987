// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a supplier that never answers null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
