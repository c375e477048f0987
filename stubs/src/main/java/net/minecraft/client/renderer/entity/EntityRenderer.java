// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: draws one type of entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context, float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public abstract ResourceLocation m_5478_(T entity);

    /**
     * This is abstract here, whereas Minecraft's base render draws the name tag.
     */
    public abstract void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight);
}
