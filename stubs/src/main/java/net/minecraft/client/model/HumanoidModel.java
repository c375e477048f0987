// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: head, hat, body, two arms and two legs.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head;
    public final ModelPart f_102809_;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    public HumanoidModel(ModelPart root) {
        head = root.m_171324_("head");
        f_102809_ = root.m_171324_("hat");
        body = root.m_171324_("body");
        rightArm = root.m_171324_("right_arm");
        leftArm = root.m_171324_("left_arm");
        rightLeg = root.m_171324_("right_leg");
        leftLeg = root.m_171324_("left_leg");
    }

    /** Turns the head to where the entity looks, and swings arms and legs with its walk. */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.f_104204_ = (float) Math.toRadians(netHeadYaw);
        head.f_104203_ = (float) Math.toRadians(headPitch);
        f_102809_.f_104204_ = head.f_104204_;
        f_102809_.f_104203_ = head.f_104203_;
        // ageInTicks is ignored here, so the arms get no idle sway. Minecraft's humanoid model
        // bobs the arms with it, and also poses them for crouching, riding and attacks.
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        rightArm.f_104203_ = -swing;
        leftArm.f_104203_ = swing;
        rightLeg.f_104203_ = swing * 1.4F;
        leftLeg.f_104203_ = -swing * 1.4F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (ModelPart part : List.of(head, f_102809_, body, rightArm, leftArm, rightLeg, leftLeg)) {
            part.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
