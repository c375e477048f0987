/*
 * Renders VerityEntity through VerityCompositeModel, choosing a texture and a pose scale from the
 * entity's stage on each call. Stages 0 and 1 each have their own texture and shrink to two
 * thirds, while stage 2 and above draw enlarged.
 */
package com.seltenix.verity.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.seltenix.verity.entity.VerityEntity;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VerityRenderer extends MobRenderer<VerityEntity, VerityCompositeModel> {
    
    private static final ResourceLocation TEXTURE_STAGE_0 = new ResourceLocation("verity", "textures/entity/verity_stage_0.png");
    private static final ResourceLocation TEXTURE_STAGE_1 = new ResourceLocation("verity", "textures/entity/verity_stage_1.png");
    private static final ResourceLocation TEXTURE_MONSTER = new ResourceLocation("verity", "textures/entity/verity_monster.png");
    
    public VerityRenderer(EntityRendererProvider.Context context) {
        // Bakes both layers from the context: VerityModel.LAYER_LOCATION for the normal form and
        // ModelLayers.f_171142_ for the EndermanModel. The 0.3f goes to MobRenderer as the shadow
        // radius.
        super(context, new VerityCompositeModel(
            context.m_174023_(VerityModel.LAYER_LOCATION),
            new EndermanModel<>(context.m_174023_(ModelLayers.f_171142_))
        ), 0.3f);
    }
    
    @Override
    public ResourceLocation m_5478_(VerityEntity entity) {
        // Only stage 2 maps to the monster texture. Any stage other than 0, 1 or 2, for example 3
        // or -1, gets the stage-0 texture.
        return switch (entity.getStage()) {
            case 0 -> TEXTURE_STAGE_0;
            case 1 -> TEXTURE_STAGE_1;
            case 2 -> TEXTURE_MONSTER;
            default -> TEXTURE_STAGE_0;
        };
    }
    
    @Override
    protected void m_7546_(VerityEntity entity, PoseStack poseStack, float partialTick) {
        // Uses the same stage >= 2 test as VerityCompositeModel, so size follows the model switch.
        // A 1×1×1 box becomes 1.5 wide, 2 tall and 1.5 deep.
        if (entity.getStage() >= 2) {
            // 怪物阶段：更大
            poseStack.m_85841_(1.5f, 2.0f, 1.5f);
        } else {
            // 正常阶段：缩小
            float scale = 0.666f;
            // The 0.666 factor is applied on all three axes, so a model 1.5 blocks tall renders
            // about one block tall.
            poseStack.m_85841_(scale, scale, scale);
        }
    }
}
