// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a block in the world, with the property values set on it.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;
    private final Map<String, Comparable<?>> values = new TreeMap<>();

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /** A copy of this state with the property set to the value. */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        // Accepts any property, stored under its name, and returns a new state each call; vanilla
        // throws for a property the block lacks and returns a shared, cached state.
        BlockState state = new BlockState(block);
        state.values.putAll(values);
        state.values.put(property.toString(), value);
        return state;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_60795_() {
        return block.properties.isAir;
    }

    public float m_60800_(Level level, BlockPos pos) {
        return block.properties.destroyTime;
    }

    public FluidState m_60819_() {
        return new FluidState(block.properties.fluid);
    }

    public boolean m_280296_() {
        return block.properties.hasCollision;
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.m_6227_(this, level, hit.blockPos(), player, hand, hit);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
