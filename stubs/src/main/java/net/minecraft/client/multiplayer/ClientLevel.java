// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the client's view of the server's overworld, in-process.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(true);
        this.server = server;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return server.m_8055_(pos);
    }

    @Override
    public int topY() {
        return server.topY();
    }

    @Override
    public List<Entity> entityList() {
        return server.entityList();
    }

    @Override
    public List<? extends Player> m_6907_() {
        Player player = Minecraft.m_91087_().f_91074_;
        // Only the local player is listed here; Minecraft's client level lists every player it has
        // loaded.
        return player == null ? List.of() : List.of(player);
    }

    @Override
    public long m_46468_() {
        return server.m_46468_();
    }

    @Override
    public GameRules m_46469_() {
        return server.m_46469_();
    }

    @Override
    public MinecraftServer m_7654_() {
        return null;
    }
}
