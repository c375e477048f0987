/*
 * Drives server-side scare effects from each player's sanity on END player ticks. Below 70, it
 * scans for Verity entities around the player, and by each one's stage sends a whisper every 1000
 * ticks or plays a sound every 500. Below 50 at night, it rolls every 200 ticks with odds that
 * grow as sanity falls, then runs one of four hallucinations. Spawned phantoms and shadows are
 * removed later by a background thread that hands the removal back to the server.
 */
package com.seltenix.verity.event;

import com.seltenix.verity.capability.CapabilityRegistry;
import com.seltenix.verity.capability.IPlayerSanity;
import com.seltenix.verity.entity.ModEntities;
import com.seltenix.verity.entity.VerityEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "verity")
public class HallucinationHandler {

    /**
     * A roll happens on each player tick count divisible by 200.
     */
    private static final int HALLUCINATION_INTERVAL = 200;
    private static final int PHANTOM_DURATION = 60;

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side.isClient()) return;
        // START and END see the same f_19797_, so only END runs the effects.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        Level level = player.m_9236_();

        if (!(level instanceof ServerLevel serverLevel)) return;

        // Both checks below use this value, read once per tick.
        IPlayerSanity sanity = CapabilityRegistry.getSanity(player);
        int sanityLevel = sanity.getSanity();

        // For example, sanity 40 at night runs both branches, while sanity 60 runs only the stage
        // events.
        if (sanityLevel < 70) {
            checkVerityStageEvents(player, serverLevel);
        }

        if (sanityLevel < 50 && level.m_46462_()) {
            triggerLowSanityHallucinations(player, serverLevel, sanityLevel);
        }
    }

    private void checkVerityStageEvents(Player player, ServerLevel level) {
        List<VerityEntity> nearbyVerities = level.m_45976_(
            VerityEntity.class,
            new AABB(player.m_20183_()).m_82400_(50)
        );

        // Each Verity in range acts on its own, so two stage-1 Verities send two whispers on the
        // same tick.
        for (VerityEntity verity : nearbyVerities) {
            if (verity.getStage() == 1) {
                triggerDisturbedEvents(player, level, verity);
            } else if (verity.getStage() == 2) {
                triggerMonsterEvents(player, level, verity);
            }
        }
    }

    private void triggerDisturbedEvents(Player player, ServerLevel level, VerityEntity verity) {
        // The timing follows the player's tick counter, not the Verity's.
        if (player.f_19797_ % 1000 == 0) {
            String[] whispers = {"...you're not alone...", "...I can see you...", 
                               "...something is watching...", "...three days...",
                               "...why did you come here...", "...remember..."};
            // One of the six lines is chosen uniformly; §7 is a chat formatting code that colours
            // the text.
            player.m_213846_(Component.m_237113_(
                "§7[Whisper] " + whispers[new Random().nextInt(whispers.length)]
            ));
        }
    }

    private void triggerMonsterEvents(Player player, ServerLevel level, VerityEntity verity) {
        if (player.f_19797_ % 500 == 0) {
            double distance = player.m_20270_(verity);
            // Only a Verity between 20 and 50 away triggers the sound, and the sound plays at the
            // player's position, not at the Verity's.
            if (distance > 20 && distance < 50) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11922_,
                        SoundSource.AMBIENT, 0.3F, 0.5F);
            }
        }
    }

    private void triggerLowSanityHallucinations(Player player, ServerLevel level, int sanityLevel) {
        if (player.f_19797_ % HALLUCINATION_INTERVAL == 0) {
            Random random = new Random();
            // The lower the sanity, the higher the chance
            int chance = 70 - sanityLevel;

            if (random.nextInt(100) < chance) {
                triggerHallucination(player, level, sanityLevel);
            }
        }
    }

    private void triggerHallucination(Player player, ServerLevel level, int sanityLevel) {
        Random random = new Random();
        // The values 0 to 3 each have a case, so the four hallucinations are equally likely.
        int type = random.nextInt(4);

        switch (type) {
            case 0:
                spawnPhantomVerity(player, level);
                break;
            case 1:
                playDisturbingSound(player, level);
                break;
            case 2:
                triggerScreenEffect(player);
                break;
            case 3:
                spawnShadowEntity(player, level);
                break;
        }
    }

    private void spawnPhantomVerity(Player player, ServerLevel level) {
        // randomOffset lies in [-1, 1), so the phantom lands up to 15 away on x and z at the
        // player's height; an offset of 0.4 puts it 6 east.
        double x = player.m_20185_() + randomOffset() * 15;
        double y = player.m_20186_();
        double z = player.m_20189_() + randomOffset() * 15;

        // If creation returns null, no phantom appears and no thread is started.
        VerityEntity phantom = ModEntities.VERITY.get().m_20615_(level);
        if (phantom != null) {
            phantom.m_7678_(x, y, z, 0, 0);
            // Stage 2 makes other handlers treat it like a real stage-2 Verity. For example,
            // SanityTickHandler drains 3 per tick within 8 blocks. It is loaded rather than set:
            // setStage(2) would also discard the player's own Verities within 100 blocks.
            CompoundTag stage = new CompoundTag();
            stage.m_128405_("Stage", 2);
            phantom.m_7378_(stage);
            phantom.m_6842_(true);
            phantom.m_20331_(true);
            level.m_7967_(phantom);

            // Remove the phantom again after a short delay
            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored, and the removal below is still scheduled
                    // even if the sleep was cut short.
                    Thread.currentThread().interrupt();
                }
                // The removal itself runs on the server thread.
                level.m_7654_().execute(() -> {
                    // The m_6084_ check skips a phantom that is already gone.
                    if (phantom.m_6084_()) {
                        phantom.m_142687_(Entity.RemovalReason.DISCARDED);
                    }
                });
            }).start();
        }
    }

    private void playDisturbingSound(Player player, Level level) {
        // The sound is placed up to 20 away on x and z. One of four is chosen uniformly, each at
        // low volume and pitch.
        double x = player.m_20185_() + randomOffset() * 20;
        double y = player.m_20186_();
        double z = player.m_20189_() + randomOffset() * 20;

        int soundType = new Random().nextInt(4);
        switch (soundType) {
            case 0:
                level.m_6263_(null, x, y, z, 
                        SoundEvents.f_12383_,
                        SoundSource.AMBIENT, 0.3F, 0.8F);
                break;
            case 1:
                level.m_6263_(null, x, y, z,
                        SoundEvents.f_11924_,
                        SoundSource.AMBIENT, 0.2F, 0.5F);
                break;
            case 2:
                level.m_6263_(null, x, y, z,
                        SoundEvents.f_12559_,
                        SoundSource.AMBIENT, 0.15F, 0.3F);
                break;
            case 3:
                level.m_6263_(null, x, y, z,
                        SoundEvents.f_12323_,
                        SoundSource.AMBIENT, 0.2F, 0.5F);
                break;
        }
    }

    private void triggerScreenEffect(Player player) {
        // Sends one fixed message, styled by the §4 and §l formatting codes.
        player.m_213846_(Component.m_237113_(
            "§4§l[幻觉] 你的视线模糊了..."
        ));
    }

    private void spawnShadowEntity(Player player, ServerLevel level) {
        // The shadow lands up to 25 away and lasts 1500 ms, half as long as the phantom.
        double x = player.m_20185_() + randomOffset() * 25;
        double y = player.m_20186_();
        double z = player.m_20189_() + randomOffset() * 25;

        // A vanilla Drowned serves as the body of the shadow.
        Drowned drowned = EntityType.f_20562_.m_20615_(level);
        if (drowned != null) {
            drowned.m_7678_(x, y, z, 0, 0);
            drowned.m_6842_(true);
            drowned.m_20331_(true);
            // Only seen, never acting: without AI it cannot reach or attack the player.
            drowned.m_21557_(true);
            level.m_7967_(drowned);

            // Remove the shadow again after a short delay
            new Thread(() -> {
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                level.m_7654_().execute(() -> {
                    if (drowned.m_6084_()) {
                        drowned.m_142687_(Entity.RemovalReason.DISCARDED);
                    }
                });
            }).start();
        }
    }

    /**
     * nextDouble is in [0, 1), so subtracting 0.5 and doubling gives [-1, 1). A new Random is made
     * on every call.
     */
    private double randomOffset() {
        return (new Random().nextDouble() - 0.5) * 2;
    }
}
