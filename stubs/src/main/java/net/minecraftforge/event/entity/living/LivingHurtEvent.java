// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: posted before a living entity loses health.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingHurtEvent extends LivingEvent {
    /**
     * Forge's event also carries a damage source and lets handlers change the amount.
     */
    private final float amount;

    public LivingHurtEvent(LivingEntity entity, float amount) {
        super(entity);
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }
}
