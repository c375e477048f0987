// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    @Override
    public String toString() {
        // Gives only the registry key, such as minecraft:stone, where Minecraft's Block wraps it
        // as Block{minecraft:stone}.
        return String.valueOf(ForgeRegistries.BLOCKS.getKey(this));
    }
}
