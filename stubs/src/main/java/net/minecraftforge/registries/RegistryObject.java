// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a registry entry, present once registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Reads the registry on every get, whereas Forge's holds the registered value.
 */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final IForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation id, IForgeRegistry<? super T> registry) {
        this.id = id;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object value = registry.getValue(id);
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return (T) value;
    }
}
