/*
 * Declares the box block and its inventory item under the same id, verity_box, in the block and
 * item deferred registers; neither exists in the game until VerityMod hands these registers to the
 * mod bus.
 */
package com.seltenix.verity.block;

import com.seltenix.verity.VerityMod;
import com.seltenix.verity.item.ModItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, VerityMod.MOD_ID);
    
    public static final RegistryObject<Block> VERITY_BOX = BLOCKS.register("verity_box",
            () -> new VerityBoxBlock(BlockBehaviour.Properties.m_284310_().m_60913_(-1.0F, 6000000.0F)));
    
    /**
     * The item belongs to ModItems.ITEMS but is declared here, so it is queued whenever this class
     * initializes; its supplier calls VERITY_BOX.get() lazily, only when the item is built.
     */
    public static final RegistryObject<Item> VERITY_BOX_ITEM = ModItems.ITEMS.register("verity_box",
            () -> new BlockItem(VERITY_BOX.get(), new Item.Properties()));
}
