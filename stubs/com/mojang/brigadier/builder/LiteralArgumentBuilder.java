// Stand-in for Brigadier's LiteralArgumentBuilder: maps each command line under it to what it runs.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

public class LiteralArgumentBuilder<S> {
    private final String literal;
    public final Map<String, ToIntFunction<CommandContext<S>>> commands = new HashMap<>();

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        // Flattens commands to whole-line keys, so "" with rhenium info trims to "rhenium info",
        // whereas Brigadier builds a node tree.
        child.commands.forEach((line, command) -> commands.put((literal + " " + line).trim(), command));
        return this;
    }

    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        commands.put(literal, command);
        return this;
    }
}
