// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: walks straight to the path's end at speed x movement speed blocks a tick.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    private final Mob mob;
    private Path path;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    @Nullable
    public Path m_7864_(BlockPos target, int accuracy) {
        // Always returns a straight one-step path to the target, unlike Minecraft, which runs the
        // pathfinder and can return null when no route exists.
        return new Path(target, target, accuracy);
    }

    public boolean m_26536_(@Nullable Path path, double speedModifier) {
        this.path = path;
        this.speedModifier = speedModifier;
        return path != null;
    }

    public boolean m_5624_(Entity entity, double speedModifier) {
        return m_26536_(m_7864_(entity.m_20183_(), 1), speedModifier);
    }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        return m_26536_(m_7864_(BlockPos.containing(x, y, z), 1), speedModifier);
    }

    public void m_26573_() {
        path = null;
    }

    public boolean isDone() {
        return path == null;
    }

    public void tick() {
        if (path == null) {
            return;
        }
        double dx = path.end().m_123341_() + 0.5 - mob.m_20185_();
        double dz = path.end().m_123343_() + 0.5 - mob.m_20189_();
        double distance = Math.hypot(dx, dz);
        double step = speedModifier * mob.getAttributeValue(Attributes.f_22279_);
        if (distance <= Math.max(step, path.accuracy())) {
            path = null;
            if (distance > step) {
                return;
            }
            step = distance;
        }
        if (distance > 0) {
            mob.setRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, mob.getXRot());
            mob.move(dx / distance * step, 0, dz / distance * step);
        }
    }
}
