// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: runs goals by priority; a lower number that shares a flag takes over.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private static class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    /**
     * Starts and ticks goals every tick; Minecraft seeks new goals only every other tick.
     */
    public void tick() {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running && !wrapped.goal.m_8045_()) {
                wrapped.stop();
            }
        }
        lockedFlags.values().removeIf(wrapped -> !wrapped.running);
        for (WrappedGoal wrapped : goals) {
            if (!wrapped.running && canReplaceHolders(wrapped) && wrapped.goal.m_8036_()) {
                for (Goal.Flag flag : wrapped.goal.getFlags()) {
                    WrappedGoal holder = lockedFlags.put(flag, wrapped);
                    if (holder != null && holder.running) {
                        holder.stop();
                    }
                }
                wrapped.running = true;
                wrapped.goal.m_8056_();
            }
        }
        for (WrappedGoal wrapped : goals) {
            if (wrapped.running) {
                wrapped.goal.m_8037_();
            }
        }
    }

    private boolean canReplaceHolders(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.goal.getFlags()) {
            WrappedGoal holder = lockedFlags.get(flag);
            // Any lower number displaces the holder; Minecraft also asks whether the holder is
            // interruptable.
            if (holder != null && holder.running && holder.priority <= wrapped.priority) {
                return false;
            }
        }
        return true;
    }
}
