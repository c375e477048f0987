// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: something saved as a tag.
package net.minecraftforge.common.util;

public interface INBTSerializable<T> {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
