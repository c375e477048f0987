// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the integrated server: one flat overworld, its players, commands, chat.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Path worldDir;
    private final GameRules gameRules = new GameRules();
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public Path getWorldDir() {
        return worldDir;
    }

    public Path m_129843_(LevelResource resource) {
        return worldDir.resolve(resource.id()).normalize();
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public Commands getCommands() {
        return commands;
    }

    /** A chat line posts ServerChatEvent and is broadcast unless a handler cancelled it. */
    public void handleChat(ServerPlayer player, String text) {
        if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(text)))) {
            // Broadcasts the raw text as a system line and ignores any message a handler set on
            // the event, whereas Forge sends the event's message as player chat.
            playerList.broadcastSystemMessage(Component.m_237113_("<" + player.getName() + "> " + text));
        }
    }

    /** Work handed to the server thread from another thread; it runs before the next tick or console line. */
    public void execute(Runnable task) {
        // Always queued, even from the server thread, where Minecraft can run the task at once.
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    public void tick() {
        runTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        for (ServerPlayer player : List.copyOf(playerList.m_11314_())) {
            player.f_19797_++;
            player.m_8119_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
