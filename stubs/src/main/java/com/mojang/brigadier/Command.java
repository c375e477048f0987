// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: what a command node runs.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

@FunctionalInterface
public interface Command<S> {
    /**
     * Unlike Brigadier, run here declares no CommandSyntaxException.
     */
    int run(CommandContext<S> context);
}
