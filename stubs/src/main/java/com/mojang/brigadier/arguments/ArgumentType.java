package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for brigadier's ArgumentType: parses one argument from the reader. */
public interface ArgumentType<T> {
    /**
     * Brigadier's default suggestion and example methods are absent.
     */
    T parse(StringReader reader) throws CommandSyntaxException;
}
