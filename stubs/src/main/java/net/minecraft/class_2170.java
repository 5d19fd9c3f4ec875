package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

/** Stand-in for Minecraft's CommandManager (class_2170): the server's command dispatcher and the builder helpers. */
public class class_2170 {
    /**
     * The dispatcher starts empty, unlike Minecraft's CommandManager, which registers the vanilla
     * commands when built.
     */
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** literal */
    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher */
    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    /** Stand-in for Minecraft's CommandManager.RegistrationEnvironment (class_5364). */
    public enum class_5364 {
        field_25419,
        field_25420,
        field_25421
    }
}
