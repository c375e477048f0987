/*
 * Implements a mob whose behaviour depends on an integer stage. At stage 0 it whispers and chats.
 * At stage 1 it adds eerie sounds and random glances. At stage 2 it targets the nearest player,
 * breaks blocks, drains sanity and holds every player in adventure mode. m_8119_ returns early
 * when m_5776_() is true; otherwise it runs its update helpers in a fixed order, so danger checks
 * and day counting can raise the stage before that update's behaviour is chosen. The stage rises
 * through danger checks, day counts measured against f_19797_, a three-day countdown started from
 * incrementDialogueCount, or directly at spawn in m_6518_. setStage keeps the field and the synced
 * STAGE value in step, m_7380_ and m_7378_ persist the counters, and m_6667_ at stage 2 replaces
 * this instance with a fresh stage-0 one.
 */
package com.seltenix.verity.entity;

import com.seltenix.verity.capability.CapabilityRegistry;
import com.seltenix.verity.capability.IPlayerSanity;
import com.seltenix.verity.entity.ai.VerityAttackGoal;
import com.seltenix.verity.entity.ai.VerityFollowGoal;
import com.seltenix.verity.entity.ai.VerityStalkGoal;
import com.seltenix.verity.item.VerityItem;
import com.seltenix.verity.sound.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.material.Fluids;

/**
 * Server-side state lives in plain fields, and only the stage is mirrored into synced entity data.
 * Most logic reads the field, while getStage, m_6972_, m_7515_ and m_7355_ read the synced copy.
 */
public class VerityEntity extends PathfinderMob {

    /**
     * Synced copy of stage, registered with 0 in m_8097_. It is written only by setStage and
     * m_7378_, which also write the field, so the two stay equal.
     */
    private static final EntityDataAccessor<Integer> STAGE = 
        SynchedEntityData.m_135353_(VerityEntity.class, EntityDataSerializers.f_135028_);
    
    /**
     * The shown code uses the values 0, 1 and 2. Checks elsewhere test >= 2 or < 2, so any larger
     * value would act as 2 there but would match no case in updateBehavior.
     */
    private int stage = 0;
    /**
     * Whole days counted by updateDaysPassed. A count of 4 triggers stage 1 and a count of 7
     * triggers stage 2 in checkStageTransition.
     */
    private int daysPassed = 0;
    /**
     * Tick-count marks. Day counting compares f_19797_ against these, and they are reset to
     * f_19797_ when a day is counted. f_19797_ starts again at 0 when the entity is loaded, so
     * they are saved relative to it.
     */
    private int lastDayCheck = 0;
    /**
     * Saved in NBT and resolved to a live player by getCompanionPlayer. updateFollowBehavior does
     * nothing while this is null.
     */
    private UUID companionPlayerUUID;
    /**
     * Counts down by one per update and is not written by m_7380_, so it is 0 again after loading.
     */
    private int dialogueCooldown = 0;
    /**
     * Raised only by incrementDialogueCount; the sixth call starts the countdown.
     */
    private int dialogueCount = 0;
    /**
     * Set once in incrementDialogueCount and never cleared in the shown code, so the countdown can
     * run at most once per entity.
     */
    private boolean countdownTriggered = false;
    /**
     * Days left before updateCountdown forces stage 2. Counting stops once this reaches 0.
     */
    private int countdownDays = 0;
    /**
     * Tick mark for the countdown, saved relative to f_19797_ in the same way as lastDayCheck.
     */
    private int countdownLastDayCheck = 0;
    
    /**
     * Movement mode read by updateFollowBehavior. followPlayer, stayHere and sitDown each set all
     * three of these fields together.
     */
    private boolean isFollowing = true;
    private boolean isSitting = false;
    /**
     * Anchor that sit and stay modes path back to. followPlayer clears it.
     */
    private BlockPos sitPosition = null;

    public VerityEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.f_21364_ = 0;
        this.m_21553_(false);
        this.m_21530_();
    }

    /**
     * Registering STAGE with 0 makes getStage return 0 before any setStage call.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STAGE, 0);
    }

    /**
     * setStage later overwrites the f_22279_ base value, with 0.4 at stage 2 and above and 0.2
     * otherwise; 0.2 matches the value given here.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 1500.0D)
            .m_22268_(Attributes.f_22279_, 0.2D)
            .m_22268_(Attributes.f_22281_, 15.0D)
            .m_22268_(Attributes.f_22277_, 60.0D);
    }

    /**
     * Lower numbers take precedence in the goal selector. The stalk and follow goals share
     * priority 2, and the behave methods also steer navigation and look control directly on each
     * update.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new VerityAttackGoal(this, 1.5D, true));
        this.f_21345_.m_25352_(2, new VerityStalkGoal(this, 1.0D));
        this.f_21345_.m_25352_(2, new VerityFollowGoal(this, 1.0D, 8.0F, 2.0F));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
    }

    /**
     * The order matters. Stage changes from the danger checks, day count or countdown take effect
     * before the behaviour, block breaking and mode enforcement that follow in the same update.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // Everything below changes world or player state, so it runs only when m_5776_() is false.
        if (this.m_9236_().m_5776_()) {
            return;
        }

        checkDangerousEnvironment();
        updateDaysPassed();
        checkStageTransition();
        updateDialogueCooldown();
        updateCountdown();
        updateBehavior();
        updateFollowBehavior();
        
        destroyNearbyBlocks();
        
        if (stage >= 2) {
            enforceAdventureMode();
        }
    }

    /**
     * Only stage 0 reacts. The first matching check sets stage 1, broadcasts the same line and
     * returns, so at most one branch fires per update.
     */
    private void checkDangerousEnvironment() {
        if (stage >= 1) return;
        
        double y = this.m_20186_();
        
        // For example, at y = -61.5 the entity is pushed to stage 1.
        if (y < -60) {
            setStage(1);
            sendDialogueToAllPlayers("§c[Verity] §7你不能这样！");
            return;
        }
        
        BlockPos pos = this.m_20183_();
        BlockState state = this.m_9236_().m_8055_(pos);
        
        // Either test is enough: the block at the entity's position, or the fluid state that block
        // carries.
        if (state.m_60713_(Blocks.f_49991_) || state.m_60819_().m_192917_(Fluids.f_76195_)) {
            // 在岩浆中触发
            setStage(1);
            sendDialogueToAllPlayers("§c[Verity] §7你不能这样！");
            return;
        }
        
        BlockState belowState = this.m_9236_().m_8055_(pos.m_7495_());
        // Looks for the same f_50128_ block both one below the entity and at its own position.
        if (belowState.m_60713_(Blocks.f_50128_) || state.m_60713_(Blocks.f_50128_)) {
            setStage(1);
            sendDialogueToAllPlayers("§c[Verity] §7你不能这样！");
            return;
        }
        
        if (this.m_20077_()) {
            setStage(1);
            sendDialogueToAllPlayers("§c[Verity] §7你不能这样！");
        }
    }

    /**
     * The strict > counts a day only after more than 24000 ticks, and at most one day per call.
     * With a mark of 0, a day is counted at f_19797_ 24001 and the mark becomes 24001.
     */
    private void updateDaysPassed() {
        if (this.f_19797_ - lastDayCheck > 24000) {
            daysPassed++;
            lastDayCheck = this.f_19797_;
        }
    }

    /**
     * Both checks run on each call. If daysPassed were already 7 while stage is 0, stage 1 and
     * then stage 2 would be set in one call, sending both messages.
     */
    private void checkStageTransition() {
        if (daysPassed >= 4 && stage < 1) {
            setStage(1);
            sendDialogueToAllPlayers("§6[Verity] §7...something feels wrong...");
        }
        if (daysPassed >= 7 && stage < 2) {
            setStage(2);
            sendDialogueToAllPlayers("§c[Verity] §7I SEE YOU NOW.");
        }
    }

    private void updateDialogueCooldown() {
        if (dialogueCooldown > 0) {
            dialogueCooldown--;
        }
    }

    /**
     * At every stage the entity turns to the nearest player every fifth tick, then dispatches on
     * stage.
     */
    private void updateBehavior() {
        if (this.f_19797_ % 5 == 0) {
            lookAtNearestPlayer();
        }
        
        switch (stage) {
            case 0 -> behaveFriendly();
            case 1 -> behaveDisturbed();
            case 2 -> behaveMonster();
        }
    }

    /**
     * Picks the nearest player inside the hitbox grown by 50 in each direction. With none found,
     * the rotation is left unchanged.
     */
    private void lookAtNearestPlayer() {
        Player nearestPlayer = null;
        double minDist = Double.MAX_VALUE;
        
        List<Player> players = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(50));
        for (Player player : players) {
            double dist = this.m_20270_(player);
            if (dist < minDist) {
                minDist = dist;
                nearestPlayer = player;
            }
        }
        
        if (nearestPlayer != null) {
            double dx = nearestPlayer.m_20185_() - this.m_20185_();
            double dz = nearestPlayer.m_20189_() - this.m_20189_();
            // atan2 measures from +x, and subtracting 90 shifts that to the game's yaw. For
            // example, a player straight along +z gives atan2(1, 0) = 90 degrees, so the yaw is 0.
            float yaw = (float) (Math.atan2(dz, dx) * (180 / Math.PI)) - 90.0F;
            
            this.m_5618_(yaw);
            this.m_5616_(yaw);
        }
    }

    /**
     * On each update, once dialogueCooldown is 0, there is a 1 in 800 chance to speak, followed by
     * 400 ticks of cooldown. The three ambient sounds roll independently at 1 in 100, 200 and 500.
     */
    private void behaveFriendly() {
        this.m_21561_(false);
        this.m_6710_(null);
        
        if (dialogueCooldown == 0 && this.m_217043_().m_188503_(800) == 0) {
            sayFriendlyDialogue();
            dialogueCooldown = 400;
        }
        
        if (this.m_217043_().m_188503_(100) == 0) {
            this.m_5496_(ModSounds.VERITY_WHISPER.get(), 0.5f, 1.0f);
        }
        if (this.m_217043_().m_188503_(200) == 0) {
            this.m_5496_(ModSounds.VERITY_BREATH.get(), 0.3f, 1.0f);
        }
        if (this.m_217043_().m_188503_(500) == 0) {
            this.m_5496_(ModSounds.VERITY_DISTANT_WHISPER.get(), 0.2f, 0.8f);
        }
    }

    /**
     * The 1 in 3000 dialogue roll here does not test dialogueCooldown. The 800 it sets still gates
     * behaveMonster if stage 2 follows soon after.
     */
    private void behaveDisturbed() {
        this.m_21561_(false);
        
        if (this.m_217043_().m_188503_(3000) == 0) {
            sayDisturbedDialogue();
            dialogueCooldown = 800;
        }
        
        if (this.m_217043_().m_188503_(80) == 0) {
            this.m_5496_(ModSounds.VERITY_GLITCH.get(), 0.5f, 0.8f);
        }
        if (this.m_217043_().m_188503_(150) == 0) {
            this.m_5496_(ModSounds.VERITY_STATIC.get(), 0.4f, 0.6f);
        }
        if (this.m_217043_().m_188503_(100) == 0) {
            this.m_5496_(ModSounds.VERITY_HEARTBEAT.get(), 0.3f, 0.8f + this.m_217043_().m_188501_() * 0.4f);
        }
        if (this.m_217043_().m_188503_(200) == 0) {
            this.m_5496_(ModSounds.VERITY_STALK.get(), 0.2f, 0.7f);
        }
        
        // About once per 100 updates, looks at a random point at its own height. For a random
        // value r between 0 and 1, (r - 0.5) * 50 gives an x or z offset between -25 and 25.
        if (this.m_217043_().m_188503_(100) == 0) {
            this.m_21563_().m_24950_(
                this.m_20185_() + (this.m_217043_().m_188500_() - 0.5) * 50,
                this.m_20186_(),
                this.m_20189_() + (this.m_217043_().m_188500_() - 0.5) * 50,
                30.0F, 30.0F
            );
        }
    }

    /**
     * Retargets at most once every 20 ticks, and only when there is no target or the target fails
     * m_6084_. It then picks the nearest player within 40.
     */
    private void behaveMonster() {
        this.m_21561_(true);
        
        // 没有存活的目标时，寻找最近的玩家
        if (this.f_19797_ % 20 == 0) {
            if (this.m_5448_() == null || !this.m_5448_().m_6084_()) {
                Player nearest = this.m_9236_().m_45930_(this, 40.0);
                if (nearest != null) {
                    this.m_6710_(nearest);
                }
            }
        }
        
        // 更新路径寻找
        LivingEntity target = this.m_5448_();
        // For a player target, navigation and look are pushed toward it on every update, in
        // addition to the attack goal.
        if (target instanceof Player) {
            this.m_21573_().m_5624_(target, 1.0);
            this.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }
        
        if (this.m_217043_().m_188503_(50) == 0) {
            this.m_5496_(ModSounds.VERITY_SCREAM.get(), 1.0f, 0.5f + this.m_217043_().m_188501_() * 0.5f);
        }
        if (this.m_217043_().m_188503_(30) == 0) {
            this.m_5496_(ModSounds.VERITY_HEARTBEAT.get(), 0.6f, 1.2f + this.m_217043_().m_188501_() * 0.8f);
        }
        if (this.m_217043_().m_188503_(60) == 0) {
            this.m_5496_(ModSounds.VERITY_LAUGH.get(), 0.8f, 0.5f + this.m_217043_().m_188501_() * 0.5f);
        }
        if (this.m_217043_().m_188503_(40) == 0) {
            this.m_5496_(ModSounds.VERITY_CREEP.get(), 0.4f, 0.6f);
        }
        if (this.m_217043_().m_188503_(70) == 0) {
            this.m_5496_(ModSounds.VERITY_FEAR.get(), 0.5f, 0.7f);
        }
        
        // Every 10 ticks: at 20 ticks per second, each player within 10 blocks loses 2 sanity
        // points per second.
        if (this.f_19797_ % 10 == 0) {
            hurtNearbyPlayersSanity();
            blindNearbyPlayers();
        }
        
        if (this.f_19797_ % 100 == 0) {
            disappearNearbyEntities();
        }
        
        // Once the 200-tick cooldown is back to 0, each update has a 1 in 400 chance to speak.
        if (dialogueCooldown == 0 && this.m_217043_().m_188503_(400) == 0) {
            sayMonsterDialogue();
            dialogueCooldown = 200;
        }
    }

    /**
     * Every mob within 20 that is neither a player nor another VerityEntity has a 1 in 10 chance
     * to be discarded, each with its own glitch sound. With 10 such mobs, about one disappears per
     * call on average.
     */
    private void disappearNearbyEntities() {
        List<LivingEntity> nearbyEntities = this.m_9236_().m_45976_(
            LivingEntity.class,
            this.m_20191_().m_82400_(20)
        );
        for (LivingEntity entity : nearbyEntities) {
            if (!(entity instanceof Player) && !(entity instanceof VerityEntity) && entity instanceof Mob
                    && this.m_217043_().m_188503_(10) == 0) {
                entity.m_142687_(Entity.RemovalReason.DISCARDED);
                this.m_5496_(ModSounds.VERITY_GLITCH.get(), 0.3f, 1.5f);
            }
        }
    }

    /**
     * Affects only players within 3 blocks. The 200-tick effect is added only when absent, so it
     * is not refreshed while it is still active.
     */
    private void blindNearbyPlayers() {
        List<Player> nearbyPlayers = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(3));
        for (Player player : nearbyPlayers) {
            if (!player.m_21023_(MobEffects.f_19610_)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0));
            }
        }
    }

    /**
     * Lowers sanity by 1 for each player within 10 blocks, through the IPlayerSanity capability.
     */
    private void hurtNearbyPlayersSanity() {
        List<Player> nearbyPlayers = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(10));
        for (Player player : nearbyPlayers) {
            IPlayerSanity sanity = CapabilityRegistry.getSanity(player);
            sanity.addSanity(-1);
        }
    }

    /**
     * Runs at stage 2 only, once every 20 ticks. It covers a 5 x 5 x 5 box from three blocks below
     * to one above the entity's block.
     */
    private void destroyNearbyBlocks() {
        if (stage < 2) return;
        
        // 每20tick破坏一次方块
        if (this.f_19797_ % 20 != 0) return;
        
        // 破坏周围的方块
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -3; dy <= 1; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    // The position is reset to the entity's block before each offset, so one
                    // mutable position serves all 125 cells.
                    mutablePos.m_122190_(this.m_20183_()).m_122184_(dx, dy, dz);
                    
                    BlockState state = this.m_9236_().m_8055_(mutablePos);
                    if (!state.m_60795_() && !this.m_9236_().m_46859_(mutablePos)) {
                        float hardness = state.m_60800_(this.m_9236_(), mutablePos);
                        // 硬度为负的方块不可破坏
                        if (hardness >= 0) {
                            this.m_9236_().m_46961_(mutablePos, true);
                            this.m_5496_(ModSounds.VERITY_GLITCH.get(), 0.3f, 1.5f);
                            // This break leaves only the dz loop, so at most one block is removed
                            // per (dx, dy) pair. That allows up to 25 blocks in one pass.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The random index is bounded by the array length, so lines can be added or removed here
     * without any other change.
     */
    private void sayFriendlyDialogue() {
        String[] dialogues = {
            "§6[Verity] §7你好呀~",
            "§6[Verity] §7需要帮忙找什么吗？",
            "§6[Verity] §7我可以帮你找村庄哦~",
            "§6[Verity] §7这里风景不错呢",
            "§6[Verity] §7你在建造什么呀？",
            "§6[Verity] §7我会一直陪着你的~",
            "§6[Verity] §7今天天气真好！",
            "§6[Verity] §7你看起来很厉害！",
            "§6[Verity] §7要不要一起冒险？",
            "§6[Verity] §7我发现了一个有趣的地方！",
            "§6[Verity] §7你是我最好的朋友~",
            "§6[Verity] §7小心怪物哦！",
            "§6[Verity] §7我觉得你很棒！",
            "§6[Verity] §7我们去找宝藏吧！",
            "§6[Verity] §7等等我！",
            "§6[Verity] §7有我在不用担心~"
        };
        sendDialogueToNearbyPlayers(dialogues[this.m_217043_().m_188503_(dialogues.length)]);
    }

    private void sayDisturbedDialogue() {
        String[] dialogues = {
            "§6[Verity] §7...你为什么在这里？",
            "§6[Verity] §7我记得所有事情...",
            "§6[Verity] §7黑暗中有东西在看着我们...",
            "§6[Verity] §7你不应该来这里...",
            "§6[Verity] §7我能看到你看不到的东西...",
            "§6[Verity] §7三天...三天后它就会来...",
            "§6[Verity] §7快跑...趁还来得及...",
            "§6[Verity] §7你听到那个声音了吗？",
            "§6[Verity] §7我的头好疼...",
            "§6[Verity] §7不要相信任何人...",
            "§6[Verity] §7它在靠近...",
            "§6[Verity] §7我不想变成那样..."
        };
        sendDialogueToNearbyPlayers(dialogues[this.m_217043_().m_188503_(dialogues.length)]);
    }

    private void sayMonsterDialogue() {
        String[] dialogues = {
            "§c[Verity] §7我看到你了...",
            "§c[Verity] §7无处可逃...",
            "§c[Verity] §7你属于我...",
            "§c[Verity] §7加入我们...",
            "§c[Verity] §7黑暗在呼唤...",
            "§c[Verity] §7你逃不掉的...",
            "§c[Verity] §7这就是你的命运...",
            "§c[Verity] §7痛苦...无尽的痛苦...",
            "§c[Verity] §7我会找到你的...",
            "§c[Verity] §7尖叫吧...",
            "§c[Verity] §7没有人能救你...",
            "§c[Verity] §7你的恐惧是我的力量..."
        };
        sendDialogueToNearbyPlayers(dialogues[this.m_217043_().m_188503_(dialogues.length)]);
    }

    /**
     * Recipients are the players inside the hitbox grown by 30 blocks each way, which is a box
     * rather than a sphere.
     */
    public void sendDialogueToNearbyPlayers(String message) {
        List<Player> nearbyPlayers = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(30));
        for (Player player : nearbyPlayers) {
            player.m_213846_(Component.m_237113_(message));
        }
    }

    /**
     * Sends to every player in this entity's level, whatever their distance.
     */
    public void sendDialogueToAllPlayers(String message) {
        for (Player player : this.m_9236_().m_6907_()) {
            player.m_213846_(Component.m_237113_(message));
        }
    }

    /**
     * Stage 2 side effects run on every call with stage >= 2, even when the entity is already at
     * stage 2. The method ends with m_6210_ and m_20090_, the same pair m_7378_ calls after
     * restoring the stage.
     */
    public void setStage(int stage) {
        this.stage = stage;
        this.f_19804_.m_135381_(STAGE, stage);
        if (stage >= 2) {
            this.m_21561_(true);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.4D);
            setAllPlayersAdventureMode();
            // Clean up other normal Verity entities when this one becomes the entity
            removeOtherNormalVerity();
        } else {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.2D);
        }
        this.m_6210_();
        this.m_20090_();
    }
    
    /**
     * Discards every VerityEntity below stage 2 within 100 blocks of this one's hitbox. Other
     * instances at stage 2 or higher are kept.
     */
    private void removeOtherNormalVerity() {
        if (this.m_9236_().m_5776_()) return;
        
        // Find and remove nearby VerityEntity instances that are not yet stage 2
        List<VerityEntity> verityEntities = this.m_9236_().m_45976_(
            VerityEntity.class,
            this.m_20191_().m_82400_(100)
        );
        
        for (VerityEntity entity : verityEntities) {
            if (entity != this && entity.getStage() < 2) {
                entity.m_142687_(Entity.RemovalReason.DISCARDED);
            }
        }
    }
    
    /**
     * Switches each ServerPlayer once here. enforceAdventureMode repeats this on every update
     * while the stage is 2 or higher.
     */
    private void setAllPlayersAdventureMode() {
        if (this.m_9236_().m_5776_()) return;
        
        for (Player player : this.m_9236_().m_6907_()) {
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_143403_(GameType.ADVENTURE);
            }
        }
    }
    
    /**
     * Does nothing when m_21224_() is true. Otherwise it switches only players not already in
     * adventure mode, so players already in that mode are left untouched.
     */
    private void enforceAdventureMode() {
        if (this.m_9236_().m_5776_()) return;
        
        // 如果Verity死亡，不强制所有玩家为冒险模式
        if (this.m_21224_()) return;
        
        for (Player player : this.m_9236_().m_6907_()) {
            if (player instanceof ServerPlayer serverPlayer) {
                // Check and enforce adventure mode
                if (serverPlayer.f_8941_.m_9290_() != GameType.ADVENTURE) {
                    serverPlayer.m_143403_(GameType.ADVENTURE);
                }
            }
        }
    }

    /**
     * Reads the synced value rather than the field. removeOtherNormalVerity relies on it to judge
     * other instances.
     */
    public int getStage() {
        return this.f_19804_.m_135370_(STAGE);
    }
    
    /**
     * At stage 2 and above the size is a fixed 1.5 wide by 3.0 tall for every pose. Below that,
     * the superclass size applies.
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        if (this.getStage() >= 2) {
            return new EntityDimensions(1.5F, 3.0F, true);
        }
        return super.m_6972_(pose);
    }

    public int getDaysPassed() {
        return daysPassed;
    }

    /**
     * Allows any type only from stage 2, and then only when the superclass also allows it.
     */
    @Override
    public boolean m_6549_(EntityType<?> type) {
        return stage >= 2 && super.m_6549_(type);
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    /**
     * Below stage 2, damage is refused and super is never reached. Nearby players get a message
     * when f_46443_ is false.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (stage < 2) {
            if (!this.m_9236_().f_46443_) {
                sendDialogueToNearbyPlayers("§6[Verity] §7That hurt...");
            }
            return false;
        }
        return super.m_6469_(source, amount);
    }

    /**
     * Below stage 2 and when f_46443_ is false, the entity becomes an item. The stack goes into
     * the inventory, or to m_36176_ when m_36054_ reports it did not fit, and then this entity is
     * discarded. At stage 2 and above, the method returns PASS.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        if (!this.m_9236_().f_46443_ && stage < 2) {
            // The stack is built before discarding, while this entity's state is still intact.
            ItemStack stack = VerityItem.createVerityItem(this);
            if (!player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
            }
            this.m_142687_(Entity.RemovalReason.DISCARDED);
            player.m_213846_(Component.m_237113_("§6[Verity] §7I'll come with you..."));
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * Natural spawns start at stage 2 with daysPassed 7; any other spawn type starts at stage 0.
     * In both cases the day mark is reset to the current tick.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, 
                                  MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        spawnGroupData = super.m_6518_(level, difficulty, spawnType, spawnGroupData, compoundTag);
        
        if (spawnType == MobSpawnType.NATURAL) {
            // At spawn time, setStage(2) already switches all players to adventure mode and
            // discards lower-stage instances within 100 blocks.
            setStage(2);
            daysPassed = 7;
        } else {
            setStage(0);
            daysPassed = 0;
        }
        lastDayCheck = this.f_19797_;
        
        return spawnGroupData;
    }

    /**
     * Follows the synced stage; any value outside 0 to 2 returns null.
     */
    protected SoundEvent m_7515_() {
        return switch (getStage()) {
            case 0 -> ModSounds.VERITY_WHISPER.get();
            case 1 -> ModSounds.VERITY_GLITCH.get();
            case 2 -> ModSounds.VERITY_SCREAM.get();
            default -> null;
        };
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.VERITY_GLITCH.get();
    }

    protected SoundEvent m_5592_() {
        return ModSounds.VERITY_SCREAM.get();
    }

    /**
     * The stage 2 extras run after super, and only when m_5776_ is false, in this order: potion,
     * TNT with distance damage, survival mode for all players, then a fresh stage-0 instance.
     */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        
        if (stage >= 2 && !this.m_9236_().m_5776_()) {
            spawnVerityPotionDrop();
            createExplosion();
            restorePlayerGameMode();
            spawnNormalVerityNearPlayer();
        }
    }
    
    /**
     * Spawns primed TNT with no owner and a fuse of 0 at the entity's position, then applies its
     * own falloff damage separately.
     */
    private void createExplosion() {
        // Create a simple explosion effect
        PrimedTnt tnt = new PrimedTnt(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), null);
        tnt.m_32085_(0); // Explode immediately
        this.m_9236_().m_7967_(tnt);
        
        // Apply damage to nearby players within 15 meters
        List<Player> nearbyPlayers = this.m_9236_().m_45976_(Player.class, this.m_20191_().m_82400_(15));
        for (Player player : nearbyPlayers) {
            double distance = this.m_20270_(player);
            // The grown hitbox box reaches past 15 blocks in its corners, so this check drops
            // those players.
            if (distance <= 15) {
                // Apply damage based on distance
                float damageAmount = 15.0f * (1.0f - (float)distance / 15.0f);
                player.m_6469_(player.m_269291_().m_269264_(), damageAmount);
            }
        }
    }
    
    /**
     * Sets every ServerPlayer in the level to survival, whatever mode they were in before stage 2.
     */
    private void restorePlayerGameMode() {
        for (Player player : this.m_9236_().m_6907_()) {
            if (player instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_143403_(GameType.SURVIVAL);
            }
        }
    }
    
    /**
     * Uses the first entry in the level's player list, if there is one. The new instance is placed
     * 2 blocks along +x and +z from that player, at the same y.
     */
    private void spawnNormalVerityNearPlayer() {
        // Use the first player in the level
        Player firstPlayer = null;
        for (Player player : this.m_9236_().m_6907_()) {
            firstPlayer = player;
            break;
        }
        
        if (firstPlayer != null) {
            // Create a new normal Verity entity near the player
            VerityEntity newVerity = new VerityEntity(ModEntities.VERITY.get(), this.m_9236_());
            newVerity.m_7678_(firstPlayer.m_20185_() + 2, firstPlayer.m_20186_(), firstPlayer.m_20189_() + 2, 0, 0);
            newVerity.setStage(0); // Normal Verity (stage 0)
            this.m_9236_().m_7967_(newVerity);
        }
    }

    /**
     * Eight effect instances, each lasting 3600 ticks (3 minutes at 20 ticks per second), with
     * amplifiers of 0, 4 or 9.
     */
    private void spawnVerityPotionDrop() {
        // Create a potion with Verity's special effects
        ItemStack verityPotion = new ItemStack(Items.f_42589_);
        List<MobEffectInstance> effects = new ArrayList<>();
        
        // Add Verity's potion effects
        effects.add(new MobEffectInstance(MobEffects.f_19605_, 3600, 4));
        effects.add(new MobEffectInstance(MobEffects.f_19600_, 3600, 4));
        effects.add(new MobEffectInstance(MobEffects.f_19606_, 3600, 9));
        effects.add(new MobEffectInstance(MobEffects.f_19596_, 3600, 9));
        effects.add(new MobEffectInstance(MobEffects.f_19603_, 3600, 4));
        effects.add(new MobEffectInstance(MobEffects.f_19607_, 3600, 0));
        effects.add(new MobEffectInstance(MobEffects.f_19617_, 3600, 9));
        effects.add(new MobEffectInstance(MobEffects.f_19611_, 3600, 4));
        
        PotionUtils.m_43552_(verityPotion, effects);
        verityPotion.m_41714_(Component.m_237113_("Verity药水"));
        
        // Find the nearest player within 64 blocks
        Player nearestPlayer = this.m_9236_().m_45930_(this, 64.0);
        if (nearestPlayer != null) {
            // Try to add to player's inventory, otherwise drop it
            if (nearestPlayer.m_150109_().m_36054_(verityPotion)) {
                nearestPlayer.m_213846_(Component.m_237113_("§a[Verity] §7你获得了 Verity药水！"));
            } else {
                // If inventory is full, drop it at entity location
                this.m_5552_(verityPotion, 0);
            }
        } else {
            // If no player found, drop at entity location
            this.m_5552_(verityPotion, 0);
        }
    }

    /**
     * structureType is an id such as minecraft:village and is used as a structure tag key. A bad
     * id or a failing search lands in the catch and sends a generic message. Nothing happens
     * unless the level is a ServerLevel.
     */
    public void findStructure(String structureType) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            ResourceLocation structureLocation = new ResourceLocation(structureType);
            
            try {
                TagKey<Structure> tagKey = TagKey.m_203882_(Registries.f_256944_, structureLocation);
                BlockPos nearestPos = serverLevel.m_215011_(tagKey, this.m_20183_(), 1000, false);
                
                if (nearestPos != null) {
                    // The int casts truncate toward zero, and the distance is horizontal only and
                    // truncated too. For example, dx 300 and dz -400 give 500; since |dx| < |dz|
                    // and dz < 0, the north label is used.
                    int dx = nearestPos.m_123341_() - (int)this.m_20185_();
                    int dz = nearestPos.m_123343_() - (int)this.m_20189_();
                    int distance = (int)Math.sqrt(dx * dx + dz * dz);
                    
                    String direction;
                    // Ties go to the z axis. Positive x reads as east and positive z as south.
                    if (Math.abs(dx) > Math.abs(dz)) {
                        direction = dx > 0 ? "东" : "西";
                    } else {
                        direction = dz > 0 ? "南" : "北";
                    }
                    
                    sendDialogueToNearbyPlayers("§6[Verity] §7最近的" + getStructureDisplayName(structureType) + 
                        "在: X=" + nearestPos.m_123341_() + ", Z=" + nearestPos.m_123343_() + "，方向" + direction + "，距离约" + distance + "格");
                } else {
                    sendDialogueToNearbyPlayers("§6[Verity] §7在附近找不到" + getStructureDisplayName(structureType));
                }
            } catch (Exception e) {
                sendDialogueToNearbyPlayers("§6[Verity] §7无法搜索结构...");
            }
        }
    }
    
    /**
     * Maps known ids to display names; any other id is shown as given.
     */
    private String getStructureDisplayName(String structureType) {
        switch (structureType) {
            case "minecraft:village": return "村庄";
            case "minecraft:desert_pyramid": return "沙漠神殿";
            case "minecraft:jungle_temple": return "丛林神庙";
            case "minecraft:ocean_monument": return "海底神殿";
            case "minecraft:nether_fortress": return "地狱堡垒";
            case "minecraft:stronghold": return "末地要塞";
            case "minecraft:woodland_mansion": return "林地府邸";
            case "minecraft:buried_treasure": return "宝藏";
            case "minecraft:shipwreck": return "沉船";
            case "minecraft:ruined_portal": return "废弃传送门";
            case "minecraft:bastion_remnant": return "堡垒遗迹";
            case "minecraft:ancient_city": return "远古城市";
            default: return structureType;
        }
    }
    
    /**
     * Counts calls. The sixth call starts a 3-day countdown, and only once, since
     * countdownTriggered stays true afterwards; later calls just keep counting.
     */
    public void incrementDialogueCount() {
        dialogueCount++;
        if (!countdownTriggered && dialogueCount >= 6) {
            countdownTriggered = true;
            countdownDays = 3;
            countdownLastDayCheck = this.f_19797_;
            sendDialogueToAllPlayers("§c[Verity] §7三天之后会有东西来碰你...");
        }
    }
    
    /**
     * Each stretch of more than 24000 ticks since the mark removes one day. Starting from 3,
     * players get messages for 2 and 1, and at 0 setStage(2) is forced whatever the current stage;
     * after that the early return stops the countdown.
     */
    public void updateCountdown() {
        if (!countdownTriggered || countdownDays <= 0) return;
        
        if (this.f_19797_ - countdownLastDayCheck > 24000) {
            countdownDays--;
            countdownLastDayCheck = this.f_19797_;
            
            if (countdownDays == 0) {
                // 三天倒计时结束
                // 无论当前等级是多少，都要进入最终状态
                setStage(2);
                sendDialogueToAllPlayers("§c[Verity] §7I AM HERE NOW...");
            } else {
                sendDialogueToAllPlayers("§6[Verity] §7还有" + countdownDays + "天...");
            }
        }
    }

    /**
     * Plays only at synced stage 2. super is not called, so other stages make no sound here.
     */
    protected void m_7355_(BlockPos pos, BlockState blockState) {
        if (getStage() == 2) {
            this.m_5496_(SoundEvents.f_12383_, 0.15f, 1.0f);
        }
    }

    /**
     * Tick marks are saved as offsets from the current f_19797_. For example, a mark of 5000 at
     * tick 8000 saves -3000; after a reload at tick 0 it becomes -3000, so the next day is counted
     * after tick 21000, keeping 24000 ticks between counts.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Stage", stage);
        tag.m_128405_("DaysPassed", daysPassed);
        tag.m_128405_("LastDayCheck", lastDayCheck - this.f_19797_);
        tag.m_128405_("DialogueCount", dialogueCount);
        tag.m_128379_("CountdownTriggered", countdownTriggered);
        tag.m_128405_("CountdownDays", countdownDays);
        tag.m_128405_("CountdownLastDayCheck", countdownLastDayCheck - this.f_19797_);
        if (companionPlayerUUID != null) {
            tag.m_128362_("CompanionPlayer", companionPlayerUUID);
        }
        tag.m_128379_("IsFollowing", isFollowing);
        tag.m_128379_("IsSitting", isSitting);
        if (sitPosition != null) {
            tag.m_128405_("SitPosX", sitPosition.m_123341_());
            tag.m_128405_("SitPosY", sitPosition.m_123342_());
            tag.m_128405_("SitPosZ", sitPosition.m_123343_());
        }
    }

    /**
     * The stage is restored straight into the field and STAGE rather than through setStage. The
     * speed write, the player mode change and the removal of other instances are therefore not
     * re-run on load.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        stage = tag.m_128451_("Stage");
        this.f_19804_.m_135381_(STAGE, stage);
        this.m_6210_();
        this.m_20090_();
        daysPassed = tag.m_128451_("DaysPassed");
        lastDayCheck = this.f_19797_ + tag.m_128451_("LastDayCheck");
        dialogueCount = tag.m_128451_("DialogueCount");
        countdownTriggered = tag.m_128471_("CountdownTriggered");
        countdownDays = tag.m_128451_("CountdownDays");
        countdownLastDayCheck = this.f_19797_ + tag.m_128451_("CountdownLastDayCheck");
        if (tag.m_128403_("CompanionPlayer")) {
            companionPlayerUUID = tag.m_128342_("CompanionPlayer");
        }
        isFollowing = tag.m_128471_("IsFollowing");
        isSitting = tag.m_128471_("IsSitting");
        // SitPosX alone decides whether all three coordinates are read.
        if (tag.m_128441_("SitPosX")) {
            sitPosition = new BlockPos(tag.m_128451_("SitPosX"), tag.m_128451_("SitPosY"), tag.m_128451_("SitPosZ"));
        }
    }

    /**
     * Stores only the UUID; the player is looked up again on each getCompanionPlayer call.
     */
    public void setCompanionPlayer(Player player) {
        this.companionPlayerUUID = player.m_20148_();
    }

    /**
     * Returns null when no UUID is set; otherwise returns the result of m_46003_, which
     * updateFollowBehavior null-checks.
     */
    public Player getCompanionPlayer() {
        if (companionPlayerUUID == null) return null;
        return this.m_9236_().m_46003_(companionPlayerUUID);
    }

    public int getDialogueCooldown() {
        return dialogueCooldown;
    }

    public void setDialogueCooldown(int cooldown) {
        this.dialogueCooldown = cooldown;
    }

    public int getCountdownDays() {
        return countdownDays;
    }

    public boolean isCountdownTriggered() {
        return countdownTriggered;
    }

    public int getDialogueCount() {
        return dialogueCount;
    }

    public int getCountdownLastDayCheck() {
        return countdownLastDayCheck;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        this.isFollowing = following;
    }

    public boolean isSitting() {
        return isSitting;
    }

    /**
     * Sitting records the current block as the anchor. Setting sitting to false keeps that anchor,
     * so with isFollowing false, updateFollowBehavior still paths back to it.
     */
    public void setSitting(boolean sitting) {
        this.isSitting = sitting;
        if (sitting) {
            sitPosition = this.m_20183_();
        }
    }

    public void followPlayer() {
        this.isFollowing = true;
        this.isSitting = false;
        this.sitPosition = null;
    }

    /**
     * Stay and sit both anchor at the current block. Sit also stops navigation within 1.0 of the
     * anchor, while stay only paths back when farther away.
     */
    public void stayHere() {
        this.isFollowing = false;
        this.isSitting = false;
        this.sitPosition = this.m_20183_();
    }

    public void sitDown() {
        this.isFollowing = false;
        this.isSitting = true;
        this.sitPosition = this.m_20183_();
    }

    /**
     * Skipped entirely at stage 2. Sit takes precedence over following, and with neither flag set
     * but an anchor present, the entity acts as stay.
     */
    private void updateFollowBehavior() {
        if (stage >= 2) return;
        
        Player companion = getCompanionPlayer();
        if (companion == null) return;

        if (isSitting && sitPosition != null) {
            double dist = this.m_20275_(sitPosition.m_123341_(), sitPosition.m_123342_(), sitPosition.m_123343_());
            if (dist > 1.0) {
                this.m_21573_().m_26519_(sitPosition.m_123341_(), sitPosition.m_123342_(), sitPosition.m_123343_(), 1.0);
            } else {
                this.m_21573_().m_26573_();
            }
        } else if (isFollowing) {
            double dist = this.m_20270_(companion);
            // Between 2 and 8 blocks the current path is left alone, which avoids starting and
            // stopping around a single threshold.
            if (dist > 8.0) {
                this.m_21573_().m_5624_(companion, 1.0);
            } else if (dist < 2.0) {
                this.m_21573_().m_26573_();
            }
        } else if (sitPosition != null) {
            double dist = this.m_20275_(sitPosition.m_123341_(), sitPosition.m_123342_(), sitPosition.m_123343_());
            if (dist > 1.0) {
                this.m_21573_().m_26519_(sitPosition.m_123341_(), sitPosition.m_123342_(), sitPosition.m_123343_(), 1.0);
            }
        }
    }
}
