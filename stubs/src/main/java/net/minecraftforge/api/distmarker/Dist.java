// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the physical side; the stand-in runs as the client.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
