package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for brigadier's CommandDispatcher: keeps the registered commands by name and runs command lines. */
public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new LinkedHashMap<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // A repeated literal replaces the earlier command here; brigadier merges it into the
        // existing node.
        commands.put(command.getLiteral(), command);
        return command;
    }

    /** The registered command names, in registration order. */
    public java.util.Set<String> getCommandNames() {
        return commands.keySet();
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Brigadier itself does not strip a leading slash.
        String line = input.startsWith("/") ? input.substring(1) : input;
        StringReader reader = new StringReader(line);
        String name = reader.readUnquotedString();
        LiteralArgumentBuilder<S> command = commands.get(name);
        if (command == null) {
            throw new CommandSyntaxException("Unknown command '" + name + "'");
        }
        return command.execute(reader, source, new HashMap<>());
    }
}
