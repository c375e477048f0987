// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: one vertex buffer per texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

/**
 * Takes a texture, not a RenderType as in Minecraft.
 */
public interface MultiBufferSource {
    VertexConsumer getBuffer(ResourceLocation texture);
}
