// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the command tree and its parser.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // A second root with the same literal replaces the first here, whereas Brigadier merges
        // their children into one node.
        roots.put(command.getLiteral(), command);
        return command;
    }

    /** Walks the literals of the input; an unknown word, a refused requirement or a node without a command fails. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split("\\s+");
        LiteralArgumentBuilder<S> node = roots.get(words[0]);
        for (int i = 1; node != null && i < words.length; i++) {
            node = node.canUse(source) ? node.getChild(words[i]) : null;
        }
        if (node == null || !node.canUse(source) || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.getCommand().run(new CommandContext<>(source));
    }
}
