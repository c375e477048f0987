// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the vanilla model layers, with their definitions.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.EndermanModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171142_ = new ModelLayerLocation(new ResourceLocation("enderman"), "main");

    public static Map<ModelLayerLocation, Supplier<LayerDefinition>> createRoots() {
        // Only the enderman layer is listed here, unlike Minecraft, which defines every vanilla
        // layer.
        Map<ModelLayerLocation, Supplier<LayerDefinition>> roots = new HashMap<>();
        roots.put(f_171142_, EndermanModel::createBodyLayer);
        return roots;
    }
}
