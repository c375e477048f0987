// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the source a command runs for.
package com.mojang.brigadier.context;

/**
 * Only the source is kept, whereas Brigadier's context also carries the input and parsed
 * arguments.
 */
public class CommandContext<S> {
    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
