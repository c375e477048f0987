// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the key of a registry.
package net.minecraft.resources;

/**
 * Holds no registry name, unlike Minecraft's key.
 */
public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(location);
    }
}
