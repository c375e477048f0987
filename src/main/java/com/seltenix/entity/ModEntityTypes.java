/*
 * Creates one registry entry named verity_dweller under the verity namespace when the class loads,
 * and exposes it as a constant. registerAttributes gives that constant and
 * VerityDwellerEntity.createAttributes() to Fabric's default attribute registry.
 */
package com.seltenix.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModEntityTypes {

    /**
     * The two 0.875 values are set on the builder before register builds the final object from it.
     */
    public static final class_1299<VerityDwellerEntity> VERITY_DWELLER = register(
        "verity_dweller",
        class_1299.class_1300.<VerityDwellerEntity>method_5903(VerityDwellerEntity::new, class_1311.field_6294)
            .method_17687(0.875f, 0.875f)
    );

    private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
        // The key combines the verity namespace with the given name, for example
        // verity:verity_dweller. The same key goes both to the builder and to the registry, so the
        // two always match.
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("verity", name));
        return class_2378.method_39197(class_7923.field_41177, key, builder.method_5905(key));
    }

    public static void registerAttributes() {
        FabricDefaultAttributeRegistry.register(VERITY_DWELLER, VerityDwellerEntity.createAttributes());
    }
}
