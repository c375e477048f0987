// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the game's registries.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class BuiltInRegistries {
    public static final DefaultedRegistry<Item> f_257033_ = new DefaultedRegistry<>(ForgeRegistries.ITEMS, new ResourceLocation("air"));
}
