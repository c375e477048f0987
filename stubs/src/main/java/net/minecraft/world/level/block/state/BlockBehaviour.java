// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: what a block does, and its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** A right click on the block; plain blocks let the held item act. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        float destroyTime;
        float explosionResistance;
        boolean hasCollision = true;
        boolean isAir;
        Fluid fluid = Fluids.EMPTY;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        /**
         * Also turns collision off, unlike Minecraft, where air() only marks the block as air and
         * noCollission is called on its own.
         */
        public Properties air() {
            isAir = true;
            return noCollission();
        }

        public Properties liquid(Fluid fluid) {
            this.fluid = fluid;
            return noCollission();
        }
    }
}
