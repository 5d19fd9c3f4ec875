package com.mojang.brigadier.exceptions;

/** Stand-in for brigadier's CommandSyntaxException: a command line that does not parse or may not run. */
public class CommandSyntaxException extends Exception {
    /**
     * Brigadier's constructors take an exception type and a Message, not a String.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
