// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the players on the server: login, respawn, broadcasts, saving.
package net.minecraft.server.players;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    private Path dataFile(ServerPlayer player) {
        return server.getWorldDir().resolve("playerdata").resolve(player.m_20148_() + ".dat");
    }

    private void moveToSpawn(ServerPlayer player) {
        BlockPos spawn = server.overworld().m_220360_();
        player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, 0.0F, 0.0F);
    }

    /** Puts the player where its saved data says, or at spawn; then posts PlayerLoggedInEvent. */
    public void placeNewPlayer(ServerPlayer player) {
        ServerLevel level = server.overworld();
        Path file = dataFile(player);
        if (Files.exists(file)) {
            // Reads Java-serialized objects, not the compressed NBT that Minecraft keeps in
            // playerdata files, so files from a real world cannot be read here.
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
                player.loadData((CompoundTag) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        } else {
            moveToSpawn(player);
        }
        players.add(player);
        level.m_7967_(player);
        Minecraft.m_91087_().playAs(server, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Removes the old player (its capabilities go invalid), makes the new one take over, and posts PlayerRespawnEvent. */
    public ServerPlayer respawn(ServerPlayer old) {
        ServerLevel level = server.overworld();
        players.remove(old);
        old.m_142687_(Entity.RemovalReason.DISCARDED);
        level.entityList().remove(old);
        ServerPlayer player = new ServerPlayer(server, level, old.getName());
        player.restoreFrom(old);
        // Always the world spawn; Minecraft first tries the player's respawn point, such as a bed.
        moveToSpawn(player);
        players.add(player);
        level.m_7967_(player);
        Minecraft.m_91087_().playAs(server, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    public void broadcastSystemMessage(Component message) {
        for (ServerPlayer player : players) {
            player.m_213846_(message);
        }
    }

    public void saveAll() {
        for (ServerPlayer player : players) {
            Path file = dataFile(player);
            try {
                Files.createDirectories(file.getParent());
                // Written with Java serialization to match placeNewPlayer, not in Minecraft's NBT
                // format.
                try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
                    out.writeObject(player.saveData());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
