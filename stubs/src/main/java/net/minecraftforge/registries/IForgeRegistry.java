// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a registry of one kind of object.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

/**
 * Offers only registration, lookup both ways and key listing.
 */
public interface IForgeRegistry<V> {
    ResourceLocation getRegistryName();

    void register(ResourceLocation key, V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Collection<ResourceLocation> getKeys();
}
