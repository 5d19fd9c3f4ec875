package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

/** Stand-in for brigadier's StringArgumentType: a single word. */
public final class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {}

    /**
     * Brigadier also offers quoted and greedy kinds; only word exists here.
     */
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) {
        return reader.readUnquotedString();
    }
}
