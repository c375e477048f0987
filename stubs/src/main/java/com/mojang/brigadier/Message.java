// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a text a command can show.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
