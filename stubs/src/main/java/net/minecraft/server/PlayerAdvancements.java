// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: one player's advancement progress; a completed one is announced.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(ServerPlayer player) {
        this.player = player;
    }

    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria()));
    }

    public boolean m_135988_(Advancement advancement, String criterion) {
        AdvancementProgress advancementProgress = m_135996_(advancement);
        boolean wasDone = advancementProgress.m_8193_();
        if (!advancementProgress.grant(criterion)) {
            return false;
        }
        // Announces whenever a title exists; Minecraft also needs the announce_to_chat display
        // flag and the announceAdvancements game rule, and it grants rewards.
        if (!wasDone && advancementProgress.m_8193_() && advancement.title() != null) {
            player.f_8924_.m_6846_().broadcastSystemMessage(
                Component.m_237113_(player.getName() + " has made the advancement [" + advancement.title() + "]"));
        }
        return true;
    }
}
