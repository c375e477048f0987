// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the logical client or server.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
