package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command (the server console
 * here), in which world, with which permission level; keeps the feedback it is sent.
 */
public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final int level;
    private final List<class_2561> messages = new ArrayList<>();

    public class_2168(MinecraftServer server, class_3218 world, int level) {
        this.server = server;
        this.world = world;
        this.level = level;
    }

    /** hasPermissionLevel */
    public boolean method_9259(int required) {
        return level >= required;
    }

    /** getServer */
    public MinecraftServer method_9211() {
        return server;
    }

    /** getWorld */
    public class_3218 method_9225() {
        return world;
    }

    /** sendFeedback(text, broadcastToOps) */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // broadcastToOps is ignored and the supplier is always called, while Minecraft can relay
        // feedback to operators.
        messages.add(feedback.get());
    }

    /** sendMessage */
    public void method_45068(class_2561 message) {
        messages.add(message);
    }

    /** sendError */
    public void method_9213(class_2561 message) {
        // Errors are stored like plain feedback, without Minecraft's red styling.
        messages.add(message);
    }

    /** Stand-in only: the feedback sent so far. */
    public List<class_2561> messages() {
        return messages;
    }
}
