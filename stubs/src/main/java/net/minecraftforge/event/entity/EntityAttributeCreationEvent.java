// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: posted on the mod bus to give entity types their attributes.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> map;

    public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> map) {
        this.map = map;
    }

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        // Refuses only types already put in this event; Forge also refuses a type that already has
        // vanilla default attributes.
        if (map.putIfAbsent(type, attributes) != null) {
            throw new IllegalStateException("Duplicate attribute registration for " + type);
        }
    }
}
