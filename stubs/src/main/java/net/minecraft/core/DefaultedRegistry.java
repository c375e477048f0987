// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a registry that answers its default for unknown ids.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class DefaultedRegistry<T> implements Registry<T> {
    private final IForgeRegistry<T> registry;
    private final ResourceLocation defaultKey;

    public DefaultedRegistry(IForgeRegistry<T> registry, ResourceLocation defaultKey) {
        this.registry = registry;
        this.defaultKey = defaultKey;
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        T value = id == null ? null : registry.getValue(id);
        return value != null ? value : registry.getValue(defaultKey);
    }
}
