/*
 * Makes the Verity shadow a player at a distance during stage 1, claiming movement and looking. It
 * starts when m_45930_ at 20.0 yields a Player, and it continues while the stage is 1 and m_6084_
 * holds for that target. Each tick the Verity looks at the target. Every 100 ticks it tries a path
 * to a random spot around the target. It then stops moving inside 8 or paths straight at the
 * target beyond 15.
 */
package com.seltenix.verity.entity.ai;

import com.seltenix.verity.entity.VerityEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class VerityStalkGoal extends Goal {
    private final VerityEntity verity;
    private final double speedModifier;
    private LivingEntity target;
    private int stalkTimer;

    public VerityStalkGoal(VerityEntity verity, double speedModifier) {
        this.verity = verity;
        this.speedModifier = speedModifier;
        this.stalkTimer = 0;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (verity.getStage() != 1) {
            return false;
        }

        this.target = verity.m_9236_().m_45930_(verity, 20.0);
        return target instanceof Player;
    }

    @Override
    public boolean m_8045_() {
        return verity.getStage() == 1 && 
               target != null && 
               target.m_6084_();
    }

    @Override
    public void m_8056_() {
        stalkTimer = 0;
    }

    @Override
    public void m_8037_() {
        // The counter rises before the null check and starts from 0, so the first spot move
        // happens on the 100th tick of the goal.
        stalkTimer++;

        if (target == null) return;

        verity.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // Every 100 ticks move to a random spot near the target
        if (stalkTimer % 100 == 0) {
            // Each offset is one of -4, -2, 0, 2 or 4; for example, nextInt returning 4 gives
            // (4-2)*2 = 4. The height stays at the target's block.
            BlockPos spotPos = target.m_20183_().m_7918_(
                (new Random().nextInt(5) - 2) * 2,
                0,
                (new Random().nextInt(5) - 2) * 2
            );

            Path path = verity.m_21573_().m_7864_(spotPos, 0);
            // A null path or one failing m_77403_ leaves the current navigation unchanged.
            if (path != null && path.m_77403_()) {
                verity.m_21573_().m_26536_(path, speedModifier);
            }
        }

        // Keep a distance between 8 and 15 blocks
        double distance = verity.m_20270_(target);
        // This runs after the spot move in the same tick, so a spot path chosen while under 8 is
        // stopped at once, and between 8 and 15 the navigation is left as it is.
        if (distance < 8.0) {
            verity.m_21573_().m_26573_();
        } else if (distance > 15.0) {
            verity.m_21573_().m_5624_(target, speedModifier);
        }
    }

    @Override
    public void m_8041_() {
        target = null;
        verity.m_21573_().m_26573_();
    }
}
