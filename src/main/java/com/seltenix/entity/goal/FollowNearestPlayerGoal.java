/*
 * Makes a mob follow a player. method_6264 stores the player that method_73183().method_18460
 * returns for startDistance, and reports whether there was one. method_6266 keeps the goal going
 * while that player is alive and farther than stopDistance. method_6268 turns the mob toward the
 * player and repaths it from time to time. targetPlayer carries that choice across these calls
 * until method_6270 clears it.
 */
package com.seltenix.entity.goal;

import java.util.EnumSet;

import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1657;

public class FollowNearestPlayerGoal extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private final float startDistance;
    private final float stopDistance;
    private class_1657 targetPlayer;
    private int timeToRecalcPath;

    public FollowNearestPlayerGoal(class_1314 mob, double speed, float startDistance, float stopDistance) {
        this.mob = mob;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        targetPlayer = mob.method_73183().method_18460(mob, startDistance);
        return targetPlayer != null;
    }

    @Override
    public boolean method_6266() {
        // stopDistance is squared to compare with method_5858; for example, 3.0 gives 9.0.
        return targetPlayer != null && targetPlayer.method_5805()
                && mob.method_5858(targetPlayer) > stopDistance * stopDistance;
    }

    @Override
    public void method_6269() {
        // Starting at zero makes the first pre-decrement reach -1, so a path is requested on the
        // first tick.
        timeToRecalcPath = 0;
    }

    @Override
    public void method_6270() {
        targetPlayer = null;
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        mob.method_5988().method_6226(targetPlayer, 10.0f, mob.method_5978());

        // Recompute the path to the player every 10 ticks
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = 10;
            mob.method_5942().method_6335(targetPlayer, speed);
        }
    }
}
