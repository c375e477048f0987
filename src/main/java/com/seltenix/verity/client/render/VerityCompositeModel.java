/*
 * Draws a VerityEntity with one of two models chosen by its stage: stage 2 and above use the
 * EndermanModel passed in, and lower stages use a VerityModel built from the given root part.
 * m_6973_ records the choice in useMonsterModel and poses only that model. m_7695_ then reads the
 * same flag to draw it, so m_6973_ must run for an entity before m_7695_ draws it.
 */
package com.seltenix.verity.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.seltenix.verity.entity.VerityEntity;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * 组合模型 - 根据 Verity 阶段动态切换模型
 */
public class VerityCompositeModel extends EntityModel<VerityEntity> {
    
    private final VerityModel normalModel;
    private final EndermanModel<VerityEntity> monsterModel;
    /**
     * The two overrides share this flag. It starts false, so a draw before any m_6973_ call uses
     * the normal model. After that it holds the choice for the last entity passed to m_6973_.
     */
    private boolean useMonsterModel = false;
    
    public VerityCompositeModel(ModelPart root, EndermanModel<VerityEntity> monsterModel) {
        this.normalModel = new VerityModel(root);
        this.monsterModel = monsterModel;
    }
    
    @Override
    public void m_6973_(VerityEntity entity, float limbSwing, float limbSwingAmount, 
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // 根据阶段决定使用哪个模型
        useMonsterModel = entity.getStage() >= 2;
        
        // Only the chosen model is posed here; the other keeps whatever pose it was last given.
        if (useMonsterModel) {
            monsterModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // 设置怪物模型的可见性
            monsterModel.f_102577_ = true;  // isAttacking
            monsterModel.f_102576_ = false; // isCarrying
            monsterModel.f_102809_.f_104207_ = false; // hat
        } else {
            normalModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
    
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, 
                        int packedOverlay, float red, float green, float blue, float alpha) {
        if (useMonsterModel) {
            monsterModel.m_7695_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        } else {
            normalModel.m_7695_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
