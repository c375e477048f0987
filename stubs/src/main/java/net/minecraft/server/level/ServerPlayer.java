// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the player on the server; its messages reach the local client.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.f_8924_ = server;
    }

    @Override
    public void m_213846_(Component message) {
        Minecraft.m_91087_().receiveChat(message);
    }

    @Override
    public boolean isCreative() {
        return f_8941_.m_9290_() == GameType.CREATIVE;
    }

    public String getLanguage() {
        return Language.code();
    }

    public PlayerAdvancements m_8960_() {
        return advancements;
    }

    public boolean m_143403_(GameType gameType) {
        return f_8941_.changeGameModeForPlayer(gameType);
    }

    public CommandSourceStack createCommandSourceStack() {
        // Permission level is fixed at 4 here; Minecraft takes the player's op level from the
        // server.
        return new CommandSourceStack(this, m_20182_(), (ServerLevel) m_9236_(), 4, this::m_213846_);
    }

    /** Takes over from the player it replaces: game mode, and the inventory under keepInventory; then posts Clone. */
    public void restoreFrom(ServerPlayer old) {
        // Copies only the game mode and, under keepInventory, the inventory; Minecraft's
        // restoreFrom also takes a flag for returning from the End and carries over more, such as
        // experience.
        m_143403_(old.f_8941_.m_9290_());
        if (m_9236_().m_46469_().m_46170_(GameRules.f_46133_).get()) {
            m_150109_().load(old.m_150109_().save());
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old));
    }

    public CompoundTag saveData() {
        CompoundTag tag = saveWithoutId(new CompoundTag());
        tag.putDouble("PosX", m_20185_());
        tag.putDouble("PosY", m_20186_());
        tag.putDouble("PosZ", m_20189_());
        tag.putString("playerGameType", f_8941_.m_9290_().name());
        return tag;
    }

    public void loadData(CompoundTag tag) {
        load(tag);
        m_7678_(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), 0.0F, 0.0F);
        m_143403_(GameType.valueOf(tag.getString("playerGameType")));
    }
}
