/*
 * Once per world, on the first server tick where the overworld clock reaches day five, kills every
 * dweller that is neither corrupted nor protected. The next tick it spawns an evil dweller at each
 * victim's position. A marker file in the world folder records that the event has run. The flag is
 * read from that file lazily and cleared, along with the pending spawns, when the server stops.
 * The pending list carries the positions from the killing tick to the spawning tick.
 */
package com.seltenix.event;

import com.seltenix.entity.ModEntityTypes;
import com.seltenix.entity.VerityDwellerEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;

public final class DayFiveServerEvent {

    private static final String MARKER_FILE = "verity_day_five_triggered.marker";

    /**
     * Null until the first tick reads the marker file. After that the value is cached until the
     * server stops, so the next world reads its own marker.
     */
    private static Boolean triggered = null;
    private static final List<PendingReplacement> pending = new ArrayList<>();

    private record PendingReplacement(ServerLevel level, BlockPos pos) {}

    private DayFiveServerEvent() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(DayFiveServerEvent::onServerTick);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            triggered = null;
            pending.clear();
        });
    }

    private static void onServerTick(MinecraftServer server) {
        // Spawn evil companions one tick after entities have been killed
        if (!pending.isEmpty()) {
            // These entries were queued on an earlier tick, so each spawn happens one tick after
            // its kill.
            for (PendingReplacement replacement : pending) {
                ModEntityTypes.EVIL_VERITY_DWELLER.spawn(replacement.level(), replacement.pos(), EntitySpawnReason.TRIGGERED);
            }
            pending.clear();
        }

        // Monitor the overworld clock
        if (triggered == null) {
            // The file is checked only once per server run; afterwards the cached flag is used.
            triggered = WorldMarker.exists(server, MARKER_FILE);
        }
        if (triggered || server.overworld().getOverworldClockTime() < DayCycle.DAY_FIVE_TICKS) {
            return;
        }
        // The flag is set before the file is written, so a failed write (only logged by
        // WorldMarker) still stops a repeat in this run, though not after a restart.
        triggered = true;
        WorldMarker.create(server, MARKER_FILE);

        for (ServerLevel level : server.getAllLevels()) {
            // Victims are collected first, so the kills happen outside the loop over the level's
            // entities.
            List<VerityDwellerEntity> toKill = new ArrayList<>();
            for (Entity entity : level.getAllEntities()) {
                if (entity instanceof VerityDwellerEntity dweller
                    && !dweller.isCorrupted()
                    && !dweller.isProtectedFromCorruption()) {
                    toKill.add(dweller);
                }
            }
            for (VerityDwellerEntity dweller : toKill) {
                // The position is taken before the kill, for the replacement spawn.
                BlockPos pos = dweller.blockPosition();
                dweller.kill(level);
                pending.add(new PendingReplacement(level, pos));
            }
        }
    }
}
