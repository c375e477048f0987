// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the server level a spawn happens in.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor {
    ServerLevel getLevel();
}
