// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: draws a living entity through its model.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, shadowRadius);
        this.model = model;
    }

    protected abstract void m_7546_(T entity, PoseStack poseStack, float partialTick);

    /** Flips the model upright, scales it, lifts it to stand on the ground, poses it and renders it with the entity's texture. */
    @Override
    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.pushPose();
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        m_7546_(entity, poseStack, partialTick);
        poseStack.translate(0.0, -1.501, 0.0);
        // Limb swing and its amount are always zero, and the head turn is measured from the yaw
        // argument; Minecraft uses the walk animation and the body rotation.
        model.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_ + partialTick, entity.getYHeadRot() - yaw, entity.getXRot());
        model.m_7695_(poseStack, buffers.getBuffer(m_5478_(entity)), packedLight, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.popPose();
    }
}
