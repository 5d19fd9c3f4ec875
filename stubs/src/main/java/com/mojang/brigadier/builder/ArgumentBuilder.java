package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for brigadier's ArgumentBuilder. The built tree is the builders themselves: each node
 * matches one word (a literal or an argument), may carry a command and a requirement, and has
 * children.
 */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;
    private Predicate<S> requirement = s -> true;

    protected abstract T getThis();

    public T then(ArgumentBuilder<S, ?> argument) {
        children.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    public Predicate<S> getRequirement() {
        return requirement;
    }

    /** Reads this node's word; returns false if it does not match. */
    protected abstract boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

    /** Parses the rest of the line from this node down and runs the command found at its end. */
    public int execute(StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (!requirement.test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command (no permission)");
        }
        reader.skipWhitespace();
        if (!reader.canRead()) {
            if (command == null) throw new CommandSyntaxException("Unknown or incomplete command");
            return command.run(new CommandContext<>(source, arguments));
        }
        CommandSyntaxException last = null;
        // Children are tried in order and the first to parse and run wins. Brigadier's
        // ArgumentBuilder has no execute: its build() gives a CommandNode tree, and a
        // CommandDispatcher parses that tree before running a command.
        for (ArgumentBuilder<S, ?> child : children) {
            StringReader attempt = new StringReader(reader.getRemaining());
            Map<String, Object> parsed = new HashMap<>(arguments);
            try {
                if (child.parse(attempt, parsed)) {
                    return child.execute(attempt, source, parsed);
                }
            } catch (CommandSyntaxException e) {
                last = e;
            }
        }
        throw last != null ? last : new CommandSyntaxException("Incorrect argument for command at '" + reader.getRemaining() + "'");
    }
}
