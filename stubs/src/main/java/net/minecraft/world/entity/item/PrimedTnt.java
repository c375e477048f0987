// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: lit TNT; when its fuse ends it hurts living entities within 8 blocks.
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private static final double RADIUS = 8.0;
    private int fuse;
    @Nullable
    private final LivingEntity owner;

    public PrimedTnt(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        super(EntityType.TNT, level);
        this.owner = owner;
        m_6034_(x, y, z);
    }

    public void m_32085_(int fuse) {
        this.fuse = fuse;
    }

    @Override
    protected void m_8097_() {
        fuse = 80;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        applyMotion();
        if (--fuse <= 0) {
            m_146870_();
            explode();
        }
    }

    /** Damage falls from 20 at the centre to 0 at 8 blocks; no block breaks. */
    private void explode() {
        m_5496_(SoundEvents.GENERIC_EXPLODE, 4.0F, 1.0F);
        // Unlike a Minecraft explosion, no block breaks, nothing is knocked back and cover does
        // not shield; damage here depends only on distance.
        for (LivingEntity living : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82400_(RADIUS))) {
            double distance = living.m_20270_(this);
            if (distance < RADIUS) {
                living.m_6469_(m_269291_().explosion(owner == null ? this : owner), (float) (20.0 * (1.0 - distance / RADIUS)));
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Fuse", fuse);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        fuse = tag.m_128451_("Fuse");
    }
}
