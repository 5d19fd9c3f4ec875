package net.fabricmc.loader.impl;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the game's server start as Fabric API sees it: loads the data, makes the server, fires the
 * lifecycle events, builds the command tree through CommandRegistrationCallback, ticks the server
 * (firing the tick events), runs command lines from the console and stops the server.
 */
public final class ServerHost {
    private static final int CONSOLE_PERMISSION = 4;

    private ServerHost() {}

    /** Starts a server and runs {@code ticks} ticks. */
    public static MinecraftServer start(int ticks) {
        // The item registry is frozen after the mods' initializers ran: default item components take their changes.
        net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents.applyAll();
        MinecraftServer server = new MinecraftServer();
        reloadData();
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(),
                new class_7157() {}, class_2170.class_5364.values()[0]);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        for (int i = 0; i < ticks; i++) {
            tick(server);
        }
        return server;
    }

    /**
     * The server's data load: every server-data reload listener a mod registered rereads the data
     * folders of the class path (the mod's own data pack).
     */
    public static void reloadData() {
        net.minecraft.class_6861 data = new net.minecraft.class_6861(Thread.currentThread().getContextClassLoader(),
                net.minecraft.class_3264.field_14190);
        for (Object listener : net.fabricmc.fabric.api.resource.ResourceManagerHelper
                .get(net.minecraft.class_3264.field_14190).reloadListeners()) {
            if (listener instanceof net.minecraft.class_4013 synchronous) {
                synchronous.method_14491(data);
            }
        }
    }

    /** One server tick: the worlds tick, then the end-of-tick listeners run. */
    public static void tick(MinecraftServer server) {
        server.method_3748(() -> true);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
    }

    /** Runs one command line as the console; returns its feedback, or the error it gave. */
    public static String dispatch(MinecraftServer server, String command) {
        class_2168 console = new class_2168(server, server.method_30002(), CONSOLE_PERMISSION);
        try {
            int result = server.method_3734().method_9235().execute(command, console);
            List<class_2561> messages = console.messages();
            String feedback = messages.stream().map(class_2561::getString).collect(Collectors.joining("\n"));
            return "result " + result + (feedback.isEmpty() ? "" : "\n" + feedback);
        } catch (CommandSyntaxException e) {
            return "error: " + e.getMessage();
        }
    }

    /** Stops the server, firing the stop events. */
    public static void stop(MinecraftServer server) {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        server.method_3747(false);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
    }
}
