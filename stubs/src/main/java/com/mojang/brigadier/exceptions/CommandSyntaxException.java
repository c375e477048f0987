// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: a command that does not parse.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Brigadier builds this from an exception type and a Message, not from a plain string.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
