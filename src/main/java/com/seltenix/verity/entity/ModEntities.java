/*
 * Registers the mod's one entity type in the "verity" namespace through a deferred register. It
 * also offers a shortcut to the entity's attribute builder, which AttributeRegisterEvent builds
 * and attaches to that type.
 */
package com.seltenix.verity.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "verity");

    /**
     * The builder runs inside the supplier, so the type only exists once the deferred register has
     * fired, and VERITY.get() cannot be used before then.
     */
    public static final RegistryObject<EntityType<VerityEntity>> VERITY = ENTITY_TYPES.register("verity",
            () -> EntityType.Builder.<VerityEntity>m_20704_(VerityEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 0.6F)
                    .m_20702_(8)
                    .m_20717_(3)
                    .m_20712_("verity"));

    /**
     * This is a plain delegate, so the event code only needs to depend on ModEntities.
     */
    public static AttributeSupplier.Builder createVerityAttributes() {
        return VerityEntity.createAttributes();
    }
}
