// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: posted on the mod bus for client setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Has no enqueueWork, unlike Forge's.
 */
public class FMLClientSetupEvent extends Event {
}
