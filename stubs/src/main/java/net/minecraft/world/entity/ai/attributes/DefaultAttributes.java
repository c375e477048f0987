// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the attributes of each living entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class DefaultAttributes {
    /** Vanilla types here; the loader adds what EntityAttributeCreationEvent collects. */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
        EntityType.PLAYER, LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D).m_22265_(),
        EntityType.f_20562_, Mob.m_21552_().m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22279_, 0.23D).m_22268_(Attributes.f_22277_, 35.0D).m_22265_()));

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        // Throws for a type with no entry; Minecraft with Forge returns null.
        if (supplier == null) {
            throw new IllegalStateException("Entity " + type + " has no attributes");
        }
        return supplier;
    }
}
