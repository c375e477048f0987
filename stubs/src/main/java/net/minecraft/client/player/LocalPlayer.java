// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the client's own player entity, with its own capabilities.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private boolean creative;

    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    @Override
    public void m_213846_(Component message) {
        Minecraft.m_91087_().receiveChat(message);
    }

    @Override
    public boolean isCreative() {
        // Only follow sets this flag, unlike Minecraft, which reads the game mode from the
        // client's player list entry.
        return creative;
    }

    /** Stands where the server's player stands. */
    public void follow(ServerPlayer player) {
        m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.getXRot());
        creative = player.isCreative();
    }
}
