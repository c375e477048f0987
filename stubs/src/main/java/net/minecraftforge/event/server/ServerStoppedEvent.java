// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: posted once the server has stopped (on :quit).
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, it carries no server.
 */
public class ServerStoppedEvent extends Event {
}
