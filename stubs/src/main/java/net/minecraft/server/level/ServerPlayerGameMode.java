// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private GameType gameType = GameType.SURVIVAL;

    public GameType m_9290_() {
        return gameType;
    }

    public boolean changeGameModeForPlayer(GameType gameType) {
        if (this.gameType == gameType) {
            return false;
        }
        this.gameType = gameType;
        return true;
    }
}
