// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a registry read by id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    T m_7745_(ResourceLocation id);
}
