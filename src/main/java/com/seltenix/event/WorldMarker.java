/*
 * Keeps empty marker files in the world root, where a file's existence is the only stored fact.
 * create makes the parent folders, creates the file only if it is absent, and logs any I/O error
 * without throwing, so callers carry on.
 */
package com.seltenix.event;

import com.seltenix.VerityMod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

public final class WorldMarker {

    private WorldMarker() {
    }

    public static boolean exists(MinecraftServer server, String fileName) {
        return Files.exists(path(server, fileName));
    }

    public static void create(MinecraftServer server, String fileName) {
        Path path = path(server, fileName);
        try {
            Files.createDirectories(path.getParent());
            if (!Files.exists(path)) {
                Files.createFile(path);
            }
        } catch (IOException e) {
            VerityMod.LOGGER.warn("Failed to write world marker {}", path, e);
        }
    }

    private static Path path(MinecraftServer server, String fileName) {
        return server.getWorldPath(LevelResource.ROOT).resolve(fileName);
    }
}
