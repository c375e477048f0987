// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: makes an entity renderer from the baked layers.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final Map<ModelLayerLocation, ModelPart> layers;

        /**
         * Holds only baked layers, unlike Minecraft's context, which also carries the dispatchers,
         * managers and font.
         */
        public Context(Map<ModelLayerLocation, ModelPart> layers) {
            this.layers = layers;
        }

        /** Fails for a layer nobody registered, as the game does. */
        public ModelPart m_174023_(ModelLayerLocation location) {
            ModelPart part = layers.get(location);
            if (part == null) {
                throw new IllegalArgumentException("No model for layer " + location);
            }
            return part;
        }
    }
}
