/*
 * Holds the mod's advancement ids, all in the verity namespace, and a helper that completes one of
 * them for a server player. The helper looks the id up in the server's advancement table and
 * passes each criterion name from the player's progress to the player's advancement record.
 */
package com.seltenix.verity.achievement;

import com.seltenix.verity.VerityMod;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class VerityAdvancements {
    public static final ResourceLocation ROOT = new ResourceLocation(VerityMod.MOD_ID, "root");
    public static final ResourceLocation FIRST_TALK = new ResourceLocation(VerityMod.MOD_ID, "first_talk");
    public static final ResourceLocation ANGER_MANAGEMENT = new ResourceLocation(VerityMod.MOD_ID, "anger_management");
    public static final ResourceLocation THREE_DAY_WARNING = new ResourceLocation(VerityMod.MOD_ID, "three_day_warning");
    public static final ResourceLocation MONSTER_ENCOUNTER = new ResourceLocation(VerityMod.MOD_ID, "monster_encounter");
    public static final ResourceLocation GODSLAYER = new ResourceLocation(VerityMod.MOD_ID, "godslayer");
    public static final ResourceLocation ITEM_RECEIVER = new ResourceLocation(VerityMod.MOD_ID, "item_receiver");
    public static final ResourceLocation SURVIVAL_MASTER = new ResourceLocation(VerityMod.MOD_ID, "survival_master");
    public static final ResourceLocation ENDERMAN_REF = new ResourceLocation(VerityMod.MOD_ID, "enderman_ref");
    public static final ResourceLocation SANITY_ZERO = new ResourceLocation(VerityMod.MOD_ID, "sanity_zero");
    public static final ResourceLocation STRUCTURE_FINDER = new ResourceLocation(VerityMod.MOD_ID, "structure_finder");
    
    public static void grantAdvancement(ServerPlayer player, ResourceLocation advancementId) {
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(advancementId);
        // An id with no loaded advancement falls through silently, so a misspelled id grants
        // nothing and raises no error.
        if (advancement != null) {
            AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
            // Progress already reported as done is left alone, so repeated calls for the same id
            // change nothing once it is complete.
            if (!progress.m_8193_()) {
                // Every criterion name the progress yields is handed over in turn; an advancement
                // with two criteria gets two calls.
                for (String criterion : progress.m_8219_()) {
                    player.m_8960_().m_135988_(advancement, criterion);
                }
            }
        }
    }
}
