// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the vanilla items: one per block, and those in vanilla_items.txt.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fml.loading.ClasspathResources;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_;
    public static final Item f_42589_;

    static {
        Block air = Blocks.AIR;
        for (ResourceLocation id : List.copyOf(ForgeRegistries.BLOCKS.getKeys())) {
            Block block = ForgeRegistries.BLOCKS.getValue(id);
            // Every minecraft block whose default state holds no fluid gets a BlockItem, including
            // blocks such as fire that have no item in Minecraft.
            if (id.getNamespace().equals("minecraft") && block.m_49966_().m_60819_().m_192917_(Fluids.EMPTY)) {
                ForgeRegistries.ITEMS.register(id, new BlockItem(block, new Item.Properties()));
            }
        }
        f_41852_ = ForgeRegistries.ITEMS.getValue(ForgeRegistries.BLOCKS.getKey(air));
        f_42589_ = new Item(new Item.Properties().m_41487_(1));
        ForgeRegistries.ITEMS.register(new ResourceLocation("potion"), f_42589_);
        for (String line : ClasspathResources.read("vanilla_items.txt").split("\n")) {
            if (!line.isBlank() && !line.startsWith("#")) {
                ForgeRegistries.ITEMS.register(new ResourceLocation(line.trim()), new Item(new Item.Properties()));
            }
        }
    }
}
