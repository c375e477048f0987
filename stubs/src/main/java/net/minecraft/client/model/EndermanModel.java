// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a tall thin humanoid, 46 pixels high.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class EndermanModel<T extends LivingEntity> extends HumanoidModel<T> {
    private static final float HEAD_Y = -14.0F;
    public boolean f_102576_;
    public boolean f_102577_;

    public EndermanModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171481_(-4, -8, -4, 8, 8, 8), PartPose.m_171419_(0, HEAD_Y, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-4, -8, -4, 8, 8, 8), PartPose.m_171419_(0, HEAD_Y, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(32, 16).m_171481_(-4, 0, -2, 8, 12, 4), PartPose.m_171419_(0, HEAD_Y, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171481_(-1, -2, -1, 2, 30, 2), PartPose.m_171419_(-5, -12, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171481_(-1, -2, -1, 2, 30, 2), PartPose.m_171419_(5, -12, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171481_(-1, 0, -1, 2, 26, 2), PartPose.m_171419_(-2, -2, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(56, 0).m_171481_(-1, 0, -1, 2, 26, 2), PartPose.m_171419_(2, -2, 0));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /** Carrying holds the arms forward; creepy lifts the head on its long neck. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Limb swings stay at full humanoid size here. Minecraft's enderman model halves and
        // clamps them, and while carrying it also tilts the arms slightly outward.
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        if (f_102576_) {
            rightArm.f_104203_ = -0.5F;
            leftArm.f_104203_ = -0.5F;
        }
        head.f_104201_ = f_102577_ ? HEAD_Y - 5.0F : HEAD_Y;
        f_102809_.f_104201_ = head.f_104201_;
    }
}
