/*
 * Once per world, when the overworld clock reaches two days, sends every online player the
 * cutscene payload. It also schedules an evil dweller to spawn behind each of them when the
 * dialogue length has run out. A marker file in the world folder keeps the event from firing
 * again, and the flag is read from it lazily. The countdowns are kept per player in a map and
 * decremented every server tick. An entry is dropped when its player is offline or its spawn has
 * happened.
 */
package com.seltenix.event;

import com.seltenix.entity.ModEntityTypes;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.phys.Vec3;

public final class DayTwoServerEvent {

    private static final String MARKER_FILE = "verity_day_two_triggered.marker";

    private static Boolean triggered = null;
    /**
     * Keyed by the player object seen at trigger time; the live player is looked up by UUID on
     * each tick.
     */
    private static final Map<ServerPlayer, Integer> pendingSpawns = new HashMap<>();

    private DayTwoServerEvent() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(DayTwoServerEvent::onServerTick);
        // The flag and the pending spawns belong to one world: the next world reads its own marker.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            triggered = null;
            pendingSpawns.clear();
        });
    }

    private static void onServerTick(MinecraftServer server) {
        if (triggered == null) {
            triggered = WorldMarker.exists(server, MARKER_FILE);
        }

        if (!triggered && server.overworld().getOverworldClockTime() >= DayCycle.DAY_TWO_TICKS) {
            triggered = true;
            WorldMarker.create(server, MARKER_FILE);
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                ServerPlayNetworking.send(player, new DayTwoCutscenePayload());
                pendingSpawns.put(player, DayTwoScript.TOTAL_TICKS);
            }
        }

        if (pendingSpawns.isEmpty()) return;
        // Example: the trigger tick puts 405 and this same tick brings it to 404, so the spawn
        // happens 404 ticks after the trigger tick.
        pendingSpawns.entrySet().removeIf(entry -> {
            // The player as now online: a respawn replaces the object, a disconnect drops the entry.
            ServerPlayer player = server.getPlayerList().getPlayer(entry.getKey().getUUID());
            if (player == null) return true;
            int remaining = entry.getValue() - 1;
            if (remaining <= 0) {
                spawnBehindPlayer(player);
                return true;
            }
            entry.setValue(remaining);
            return false;
        });
    }

    private static void spawnBehindPlayer(ServerPlayer player) {
        ServerLevel level = player.level();
        Vec3 look = player.getLookAngle();
        Vec3 pos = player.position();
        // 2.5 blocks opposite the horizontal look direction: facing +z (0, 0, 1) gives z − 2.5;
        // looking straight up or down puts the spawn almost at the player.
        double x = pos.x - look.x * 2.5;
        double z = pos.z - look.z * 2.5;
        ModEntityTypes.EVIL_VERITY_DWELLER.spawn(
            level,
            BlockPos.containing(x, pos.y, z),
            EntitySpawnReason.TRIGGERED
        );
    }
}
