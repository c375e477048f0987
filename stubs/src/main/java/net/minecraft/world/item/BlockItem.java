// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (!context.m_43725_().m_46859_(pos)) {
            return InteractionResult.FAIL;
        }
        context.m_43725_().m_46597_(pos, block.m_49966_());
        // Shrinks the stack even for creative players, unlike Minecraft, which keeps it.
        context.m_43722_().m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
