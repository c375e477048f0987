/*
 * Lets a mob break logs, planks and a few stone blocks within one block of its own position, one
 * block at a time. canUse scans the 3×3×3 cube around the mob and takes the nearest breakable
 * block. tick counts 40 ticks, destroys that block with drops, then looks for the next one at
 * once. The goal keeps running while its target is still breakable.
 */
package com.seltenix.entity.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BreakBlocksGoal extends Goal {

	private static final int SCAN_RADIUS = 1;
	private static final int BREAK_TICKS = 40;

	private final Mob mob;
	private BlockPos targetPos;
	private int progress;

	public BreakBlocksGoal(Mob mob) {
		this.mob = mob;
		// No control flags, so this goal does not block movement or look goals from running at the
		// same time.
		this.setFlags(EnumSet.noneOf(Goal.Flag.class));
	}

	@Override
	public boolean canUse() {
		targetPos = findBreakableBlock();
		return targetPos != null;
	}

	@Override
	public boolean canContinueToUse() {
		return targetPos != null && isBreakable(mob.level().getBlockState(targetPos));
	}

	@Override
	public void start() {
		progress = 0;
	}

	@Override
	public void stop() {
		targetPos = null;
	}

	@Override
	public void tick() {
		if (++progress < BREAK_TICKS) {
			return;
		}
		progress = 0;
		// Only a server level destroys the block; elsewhere the progress still resets and a new
		// target is sought.
		if (mob.level() instanceof ServerLevel serverLevel) {
			serverLevel.destroyBlock(targetPos, true, mob, 512);
		}
		// When nothing breakable is left, targetPos becomes null and canContinueToUse ends the
		// goal.
		targetPos = findBreakableBlock();
	}

	private BlockPos findBreakableBlock() {
		BlockPos origin = mob.blockPosition();
		BlockPos best = null;
		double bestDist = Double.MAX_VALUE;
		for (BlockPos pos : BlockPos.betweenClosed(
			origin.offset(-SCAN_RADIUS, -SCAN_RADIUS, -SCAN_RADIUS),
			origin.offset(SCAN_RADIUS, SCAN_RADIUS, SCAN_RADIUS)
		)) {
			if (isBreakable(mob.level().getBlockState(pos))) {
				double dist = pos.distSqr(origin);
				// A strict comparison keeps the first block found among equal distances;
				// immutable() is needed because betweenClosed reuses one mutable position.
				if (dist < bestDist) {
					bestDist = dist;
					best = pos.immutable();
				}
			}
		}
		return best;
	}

	private static boolean isBreakable(BlockState state) {
		Block block = state.getBlock();
		return block.builtInRegistryHolder().is(BlockTags.LOGS)
			|| block.builtInRegistryHolder().is(BlockTags.PLANKS)
			|| block == Blocks.COBBLESTONE
			|| block == Blocks.MOSSY_COBBLESTONE
			|| block == Blocks.STONE
			|| block == Blocks.BRICKS;
	}
}
