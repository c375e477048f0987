/*
 * Defines the client shape of the Verity entity as a single body cube that is drawn the same way
 * every frame. createBodyLayer describes a part named "body", and the constructor looks up that
 * same name in the root it is given. m_7695_ then hands each draw call straight to that part, so
 * the name in both places must stay the same.
 */
package com.seltenix.verity.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.seltenix.verity.entity.VerityEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * 功能Verity方块模型 - 阶段0和阶段1
 */
public class VerityModel extends EntityModel<VerityEntity> {

    /**
     * Registered by VerityClient and baked by VerityRenderer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("verity", "verity"), "main");

    /**
     * The only part this model draws; it is looked up once and reused for every render.
     */
    private final ModelPart body;

    public VerityModel(ModelPart root) {
        // This name must match the one createBodyLayer registers, or the part asked for here will
        // not be the cube defined there.
        this.body = root.m_171324_("body");
    }

    /**
     * One 16x16x16 cube standing on the ground: the pose puts its base at y 24, and the box rises
     * 16 pixels from there.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();

        // The x and z box offsets run from -8 to 8, which centres the cube on the entity's origin.
        partDefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171481_(-8.0F, -16.0F, -8.0F, 16.0F, 16.0F, 16.0F), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        return LayerDefinition.m_171565_(meshDefinition, 64, 32);
    }

    /**
     * The body is never repositioned, so the cube keeps the pose from createBodyLayer whatever the
     * entity does.
     */
    @Override
    public void m_6973_(VerityEntity entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // 方块形态不做任何动画
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha) {
        // Light, overlay and colour values pass through unchanged, so any tint comes only from the
        // caller.
        body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
