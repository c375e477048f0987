// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a stack of transform matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

/**
 * Only a position matrix is kept, whereas the game's entries also carry a normal matrix.
 */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Matrix4f());
    }

    public Matrix4f last() {
        return poses.peek();
    }

    public void pushPose() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(double x, double y, double z) {
        last().translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) {
        last().scale(x, y, z);
    }

    public void rotateZYX(float z, float y, float x) {
        last().rotateZYX(z, y, x);
    }
}
