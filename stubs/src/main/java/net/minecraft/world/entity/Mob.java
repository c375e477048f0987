// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a mob: goals, navigation, look and jump controls, a target.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected int f_21364_;
    private final LookControl lookControl = new LookControl(this);
    private final JumpControl jumpControl = new JumpControl(this);
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;
    private int ambientSoundTime;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) {
            m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0D);
    }

    /** Where a mob adds its goals. */
    protected abstract void m_8099_();

    @Override
    protected void serverAiStep() {
        super.serverAiStep();
        if (noAi) {
            return;
        }
        // Minecraft also ticks a target selector, sensing and a move control here; this stub has
        // none.
        f_21345_.tick();
        navigation.tick();
        lookControl.tick();
        jumpControl.tick();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_6084_() && random.m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            SoundEvent ambient = m_7515_();
            if (ambient != null) {
                m_5496_(ambient, 1.0F, 1.0F);
            }
        }
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    public SoundSource getSoundSource() {
        // Every mob is hostile here; in Minecraft only monsters are, and others default to
        // neutral.
        return SoundSource.HOSTILE;
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public void m_21553_(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public JumpControl m_21569_() {
        return jumpControl;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    /** Hits the target with the attack-damage attribute. */
    @Override
    public boolean m_7327_(Entity target) {
        super.m_7327_(target);
        // Plain attribute damage only, without Minecraft's enchantment bonus, knockback and fire
        // aspect.
        return target instanceof LivingEntity living
            && living.m_6469_(m_269291_().mobAttack(this), (float) getAttributeValue(Attributes.f_22281_));
    }

    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        m_5618_(m_146908_());
        m_5616_(m_146908_());
        return spawnGroupData;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("CanPickUpLoot", canPickUpLoot);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // CanPickUpLoot is saved but not read back, and persistence is OR'd in rather than
        // overwritten as in Minecraft.
        persistenceRequired |= tag.m_128471_("PersistenceRequired");
    }
}
