// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: one entity's value of an attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public void m_22100_(double value) {
        this.baseValue = value;
    }

    public double getValue() {
        // Base value only; Minecraft applies modifiers.
        return baseValue;
    }
}
