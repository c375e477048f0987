// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a registry kept in maps.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Stores entries in an insertion-ordered name map and an identity-keyed value map, rejecting
 * duplicate names; unlike Forge's registry it has no numeric ids, tags or locking.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (values.containsKey(key)) {
            throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        }
        values.put(key, value);
        keys.put(value, key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return values.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public Collection<ResourceLocation> getKeys() {
        return values.keySet();
    }
}
