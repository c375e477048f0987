// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: takes the vertices of what is rendered.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
    /**
     * Takes positions only; the game's consumer also takes colour, UV, light and normal, and
     * chains its calls.
     */
    void vertex(Matrix4f pose, float x, float y, float z);
}
