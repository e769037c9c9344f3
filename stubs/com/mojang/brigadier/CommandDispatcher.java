// Stand-in for Brigadier's CommandDispatcher: the root literal.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class CommandDispatcher<S> extends LiteralArgumentBuilder<S> {
    public CommandDispatcher() {
        super("");
    }

    public void register(LiteralArgumentBuilder<S> command) {
        then(command);
    }

    /**
     * Matches whole lines exactly, whereas Brigadier parses tokens and throws
     * CommandSyntaxException.
     */
    public int execute(String input, S source) {
        if (!commands.containsKey(input)) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return commands.get(input).applyAsInt(() -> source);
    }
}
