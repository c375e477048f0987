/*
 * On each player join, checks a text file in the world folder that lists the UUIDs of players
 * already greeted. On a first join it spawns a companion two blocks along +x from the player and
 * plays the spawn sound there. It then sends the greeting payload so the client shows its greeting
 * text. isFirstJoin both reads the list and adds the player to it, so a second call for the same
 * player returns false. Any read or write failure counts as "not first join".
 */
package com.seltenix.event;

import com.seltenix.VerityMod;
import com.seltenix.entity.ModEntityTypes;
import com.seltenix.entity.VerityDwellerEntity;
import com.seltenix.sound.ModSounds;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.storage.LevelResource;

public final class PlayerJoinCompanionEvent {

    private static final double SPAWN_OFFSET = 2.0;
    private static final String GREETED_FILE = "verity_greeted_players.txt";

    private PlayerJoinCompanionEvent() {
    }

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
            onPlayerJoin(handler.player)
        );
    }

    private static void onPlayerJoin(ServerPlayer player) {
        VerityMod.LOGGER.info("onPlayerJoin fired for {}", player.getStringUUID());
        if (!isFirstJoin(player)) {
            VerityMod.LOGGER.info("Not first join for {}, skipping companion spawn", player.getStringUUID());
            return;
        }

        ServerLevel level = player.level();
        BlockPos spawnPos = BlockPos.containing(
            player.getX() + SPAWN_OFFSET,
            player.getY(),
            player.getZ()
        );

        VerityDwellerEntity dweller = ModEntityTypes.VERITY_DWELLER.spawn(level, spawnPos, EntitySpawnReason.TRIGGERED);
        VerityMod.LOGGER.info("Spawned companion at {}: {}", spawnPos, dweller);
        // With a null player argument the sound goes to every nearby player, the joining player
        // included.
        level.playSound(null, spawnPos, ModSounds.VERITY_SPAWN, SoundSource.NEUTRAL, 1f, 1f);
        VerityMod.LOGGER.info("playSound called for {} at {}", ModSounds.VERITY_SPAWN.location(), spawnPos);

        ServerPlayNetworking.send(player, new GreetingPayload());
    }

    private static boolean isFirstJoin(ServerPlayer player) {
        Path path = player.level().getServer()
            .getWorldPath(LevelResource.ROOT)
            .resolve(GREETED_FILE);
        String uuid = player.getStringUUID();

        try {
            if (Files.exists(path)) {
                List<String> greeted = Files.readAllLines(path);
                // Matches whole lines only, one UUID per line.
                if (greeted.contains(uuid)) {
                    return false;
                }
            } else {
                // Creates the world root if needed before the first write.
                Files.createDirectories(path.getParent());
            }
            // CREATE makes the file on the first write and APPEND adds one newline-terminated
            // UUID.
            Files.writeString(path, uuid + System.lineSeparator(),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            // Nothing was recorded in this case, so the player is checked again on the next join.
            VerityMod.LOGGER.warn("Failed to read/write greeted players file at {}", path, e);
            return false;
        }

        return true;
    }
}
