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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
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
        for (net.minecraft.class_2378<?> registry : net.minecraft.class_7923.field_41167) {
            bindTags(data, (net.minecraft.class_2370<?>) registry);
        }
        // With the tags bound, each block state caches what it reads from its block (whether it ticks randomly).
        for (net.minecraft.class_2248 block : net.minecraft.class_7923.field_41175) {
            block.method_9595().method_11662().forEach(net.minecraft.class_2680::method_26200);
        }
        for (Object listener : net.fabricmc.fabric.api.resource.ResourceManagerHelper
                .get(net.minecraft.class_3264.field_14190).reloadListeners()) {
            if (listener instanceof net.minecraft.class_4013 synchronous) {
                synchronous.method_14491(data);
            }
        }
    }

    /**
     * The tag part of the data load, as the game's tag loader does it: each {@code tags/<registry>} file of the
     * data folders is a tag of that registry, its values ids, {@code #tag} references or
     * {@code {"id": ..., "required": false}} objects; a tag naming a missing required id or tag is left out with an
     * error, and the tags loaded replace the registry's earlier bindings.
     */
    private static <T> void bindTags(net.minecraft.class_6861 data, net.minecraft.class_2370<T> registry) {
        net.minecraft.class_2960 key = registry.method_30517().method_29177();
        String dir = "tags/" + (key.method_12836().equals("minecraft") ? "" : key.method_12836() + "/") + key.method_12832();
        Map<net.minecraft.class_2960, com.google.gson.JsonArray> files = new HashMap<>();
        data.method_14488(dir, id -> id.method_12832().endsWith(".json")).forEach((file, resource) -> {
            String path = file.method_12832();
            net.minecraft.class_2960 tag = net.minecraft.class_2960.method_60655(file.method_12836(),
                    path.substring(dir.length() + 1, path.length() - ".json".length()));
            try (java.io.Reader reader = resource.method_43039()) {
                files.put(tag, com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values"));
            } catch (Exception e) {
                System.err.println("Couldn't read tag " + tag + " of " + key + ": " + e);
            }
        });
        Map<net.minecraft.class_2960, Optional<List<net.minecraft.class_6880<T>>>> done = new HashMap<>();
        files.keySet().forEach(tag -> resolve(registry, files, tag, done, new HashSet<>()));
        Map<net.minecraft.class_6862<T>, List<net.minecraft.class_6880<T>>> bound = new HashMap<>();
        done.forEach((tag, entries) -> entries.ifPresent(e ->
                bound.put(net.minecraft.class_6862.method_40092(registry.method_30517(), tag), e)));
        registry.method_40257(bound);
    }

    /** The entries of {@code tag} with its references followed; empty when a required id or tag is missing. */
    private static <T> Optional<List<net.minecraft.class_6880<T>>> resolve(net.minecraft.class_2370<T> registry,
            Map<net.minecraft.class_2960, com.google.gson.JsonArray> files, net.minecraft.class_2960 tag,
            Map<net.minecraft.class_2960, Optional<List<net.minecraft.class_6880<T>>>> done, Set<net.minecraft.class_2960> visiting) {
        if (done.containsKey(tag)) return done.get(tag);
        // An unknown tag, or one met again while its own values are resolved (a cycle), is missing.
        if (!files.containsKey(tag) || !visiting.add(tag)) return Optional.empty();
        List<net.minecraft.class_6880<T>> entries = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (com.google.gson.JsonElement value : files.get(tag)) {
            com.google.gson.JsonObject object = value.isJsonObject() ? value.getAsJsonObject() : null;
            String id = object != null ? object.get("id").getAsString() : value.getAsString();
            boolean required = object == null || !object.has("required") || object.get("required").getAsBoolean();
            Optional<List<net.minecraft.class_6880<T>>> found = id.startsWith("#")
                    ? resolve(registry, files, net.minecraft.class_2960.method_60654(id.substring(1)), done, visiting)
                    : registry.method_55841(net.minecraft.class_2960.method_60654(id)).map(e -> List.<net.minecraft.class_6880<T>>of(e));
            if (found.isEmpty()) {
                if (required) missing.add(id);
                continue;
            }
            found.get().stream().filter(e -> !entries.contains(e)).forEach(entries::add);
        }
        visiting.remove(tag);
        if (!missing.isEmpty()) {
            System.err.println("Couldn't load tag " + tag + " of " + registry.method_30517().method_29177()
                    + " as it is missing following references: " + String.join(", ", missing));
        }
        Optional<List<net.minecraft.class_6880<T>>> result = missing.isEmpty() ? Optional.of(entries) : Optional.empty();
        done.put(tag, result);
        return result;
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
