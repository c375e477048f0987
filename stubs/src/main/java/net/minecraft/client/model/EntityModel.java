// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a model posed from an entity before rendering.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
