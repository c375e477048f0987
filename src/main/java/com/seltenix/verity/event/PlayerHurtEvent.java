/*
 * When a player is hurt on the server, lets one nearby calm Verity say a caring line. It gathers
 * Verity entities in a box grown by 30 around the player and skips those at stage 2 or above. It
 * then picks the first one whose dialogue cooldown is 0. That Verity sends a random line, looked
 * up for the hurt player, to nearby players and starts a cooldown of 100.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.entity.VerityEntity;
import com.seltenix.verity.language.LanguageManager;

import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "verity")
public class PlayerHurtEvent {

    private static final String[] CARE_DIALOGUE_KEYS = {
        "verity.hurt.care1",
        "verity.hurt.care2",
        "verity.hurt.care3",
        "verity.hurt.care4",
        "verity.hurt.care5",
        "verity.hurt.care6",
        "verity.hurt.care7",
        "verity.hurt.care8"
    };

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        Level level = player.m_9236_();
        
        List<VerityEntity> nearbyVerities = level.m_45976_(
            VerityEntity.class,
            new AABB(player.m_20183_()).m_82400_(30)
        );

        // The first calm Verity without a cooldown comforts the player
        for (VerityEntity verity : nearbyVerities) {
            if (verity.getStage() >= 2) continue;
            
            // A Verity with a nonzero cooldown is skipped and the loop tries the next one, so one
            // busy Verity does not silence the others.
            if (verity.getDialogueCooldown() == 0) {
                String key = CARE_DIALOGUE_KEYS[
                    new Random().nextInt(CARE_DIALOGUE_KEYS.length)
                ];
                // The text is resolved for the hurt player only, and every receiving player gets
                // that same string.
                String dialogue = "§6[Verity] §7" + LanguageManager.getMessageString(player, key);
                verity.sendDialogueToNearbyPlayers(dialogue);
                verity.setDialogueCooldown(100);
                // The break ensures only one Verity speaks per hurt event.
                break;
            }
        }
    }
}
