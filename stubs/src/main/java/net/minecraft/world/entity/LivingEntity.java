// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a living entity: attributes, health, effects, hurt and death.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.FLOAT);

    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    protected float yBodyRot;
    protected float yHeadRot;
    protected int deathTime;
    protected boolean dead;
    protected boolean jumping;
    private boolean sleeping;
    private Entity lastHurtMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type).createInstances();
        setHealth(getMaxHealth());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        // Only max health and movement speed are added, unlike Minecraft, whose living attributes
        // also include armour, armour toughness and knockback resistance.
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22279_);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    // ---- attributes and health ----

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        // A missing attribute gives its default here, unlike Minecraft, which throws
        // IllegalArgumentException.
        return instance == null ? attribute.defaultValue() : instance.getValue();
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public float getHealth() {
        return f_19804_.m_135370_(DATA_HEALTH_ID);
    }

    public void setHealth(float health) {
        f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0.0F, Math.min(health, getMaxHealth())));
    }

    public boolean m_21224_() {
        return getHealth() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    public RandomSource m_217043_() {
        return random;
    }

    // ---- effects ----

    public boolean m_7292_(MobEffectInstance effect) {
        // Always overwrites any effect of the same kind and returns true, while Minecraft merges
        // with the existing effect and may refuse it.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    // ---- rotation, sleeping, jumping ----

    public void m_5618_(float yBodyRot) {
        this.yBodyRot = yBodyRot;
    }

    public void m_5616_(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public float getYHeadRot() {
        return yHeadRot;
    }

    public boolean m_5803_() {
        return sleeping;
    }

    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    // ---- combat ----

    public boolean m_6549_(EntityType<?> type) {
        // Accepts every non-null type, unlike Minecraft, where only ghasts are refused.
        return type != null;
    }

    public boolean m_7327_(Entity target) {
        lastHurtMob = target;
        return false;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.GENERIC_HURT;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.GENERIC_DEATH;
    }

    protected boolean isInvulnerableTo(DamageSource source) {
        return isInvulnerable() && !source.msgId().equals("genericKill");
    }

    /** Posts LivingHurtEvent; the health left after it falls to 0 ends in die. */
    public boolean m_6469_(DamageSource source, float amount) {
        // There is no hurt cooldown, armour or absorption, and no LivingAttackEvent or
        // LivingDamageEvent, all of which Minecraft with Forge applies.
        if (m_9236_().f_46443_ || isInvulnerableTo(source) || m_21224_()) {
            return false;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0.0F) {
            return false;
        }
        setHealth(getHealth() - event.getAmount());
        SoundEvent hurt = m_7975_(source);
        if (hurt != null) {
            m_5496_(hurt, 1.0F, 1.0F);
        }
        if (m_21224_()) {
            SoundEvent death = m_5592_();
            if (death != null) {
                m_5496_(death, 1.0F, 1.0F);
            }
            m_6667_(source);
        }
        return true;
    }

    /** Posts LivingDeathEvent; a cancelled death leaves the entity as it is. */
    public void m_6667_(DamageSource source) {
        if (isRemoved() || dead) {
            return;
        }
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        dead = true;
    }

    // ---- ticking ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        activeEffects.values().removeIf(effect -> !effect.tick());
        if (m_21224_()) {
            if (++deathTime >= 20 && !(this instanceof Player)) {
                m_142687_(RemovalReason.KILLED);
            }
            return;
        }
        if (!m_9236_().f_46443_) {
            serverAiStep();
        }
        if (jumping && m_20096_()) {
            Vec3 d = getDeltaMovement();
            // Fixed jump speed of 0.42 that ignores jump boost, which Minecraft adds.
            m_20334_(d.f_82479_, 0.42, d.f_82481_);
        }
        applyMotion();
    }

    /** The mob's thinking, on the server; plain living entities have none. */
    protected void serverAiStep() {
        jumping = false;
    }

    // ---- saving ----

    @Override
    public void m_7380_(CompoundTag tag) {
        // Saves only health, and as a double; Minecraft saves it as a float beside effects,
        // attributes and more.
        tag.putDouble("Health", getHealth());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            setHealth((float) tag.getDouble("Health"));
        }
    }
}
