// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a baked model part: cubes and children around a pivot.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class ModelPart {
    /** A box, in pixels (sixteenths of a block). */
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }

    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** Moves to the pivot, turns, and gives the eight corners of each cube to the buffer; then the children. */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!f_104207_) {
            return;
        }
        poseStack.pushPose();
        poseStack.translate(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        poseStack.rotateZYX(f_104205_, f_104204_, f_104203_);
        for (Cube cube : cubes) {
            // Each cube gives only its eight corners, with no faces, texture coordinates, normals,
            // light, overlay or colour. Minecraft's ModelPart sends textured quads that carry
            // those values.
            for (int corner = 0; corner < 8; corner++) {
                buffer.vertex(poseStack.last(), ((corner & 1) == 0 ? cube.minX : cube.maxX) / 16.0F,
                    ((corner & 2) == 0 ? cube.minY : cube.maxY) / 16.0F, ((corner & 4) == 0 ? cube.minZ : cube.maxZ) / 16.0F);
            }
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.popPose();
    }
}
