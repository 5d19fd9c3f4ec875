/*
 * Starts, drives and stops a server for Fabric API code without the game. start() reads tags and
 * reload listeners, worldgen, recipes and loot tables from the class path's server data folders
 * into a new server, then fires the lifecycle and command-registration events, records the server
 * as the integrated one and ticks it. tick(), dispatch() and stop() work on that server, and
 * stop() clears the record.
 */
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
        // The other loaded mods' initializers have run by now: their content is registered.
        StandInMods.initialize();
        // The item registry is frozen after the mods' initializers ran: default item components take their changes.
        net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents.applyAll();
        MinecraftServer server = new MinecraftServer();
        OTHER_MODS_CONTENT.forEach((mod, content) -> {
            if (net.fabricmc.loader.api.FabricLoader.getInstance().isModLoaded(mod)) {
                try {
                    Class.forName(content, true, ServerHost.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        reloadData();
        loadWorldgen(server);
        loadRecipes(server.method_3772());
        loadLootTables(server.method_30611().method_30530(net.minecraft.class_7924.field_50079));
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        // The registry access passed here is an empty implementation that overrides nothing,
        // unlike the game's, which is built from the server's registries. The environment is
        // whichever constant comes first in this enum, while the game passes the dedicated or the
        // integrated one depending on the kind of server.
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(),
                new class_7157() {}, class_2170.class_5364.values()[0]);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        integrated = server;
        net.minecraft.class_310.joinIntegrated(server);
        for (int i = 0; i < ticks; i++) {
            tick(server);
        }
        return server;
    }

    private static MinecraftServer integrated;

    /** The running server, the single-player game's integrated server, or null. */
    public static MinecraftServer integrated() {
        return integrated;
    }

    /** The other mods' stand-in content that their initializers register (recipe types and serializers), by mod id. */
    private static final Map<String, String> OTHER_MODS_CONTENT = Map.of(
            "btwr_sl", "org.btwr.shared_library.recipe.CraftingShapelessExtendedRecipe",
            "self_sustainable", "org.btwr.self_sustainable.recipe.cooking.OvenCookingRecipe");

    /**
     * The recipe part of the data load: each {@code recipe/<path>.json} of the data folders is the recipe
     * {@code <namespace>:<path>}, read by the serializer its "type" names; a file that fails to read is left out
     * with an error, and the recipes read replace the manager's.
     */
    public static void loadRecipes(net.minecraft.class_1863 manager) {
        net.minecraft.class_6861 data = new net.minecraft.class_6861(Thread.currentThread().getContextClassLoader(),
                net.minecraft.class_3264.field_14190);
        List<net.minecraft.class_8786<?>> recipes = new ArrayList<>();
        data.method_14488("recipe", id -> id.method_12832().endsWith(".json")).forEach((file, resource) -> {
            if (StandInMods.absent(file.method_12836())) return;
            String path = file.method_12832();
            net.minecraft.class_2960 id = net.minecraft.class_2960.method_60655(file.method_12836(),
                    path.substring("recipe/".length(), path.length() - ".json".length()));
            try (java.io.Reader reader = resource.method_43039()) {
                Map<String, Object> json = new com.google.gson.Gson().fromJson(reader, Map.class);
                net.minecraft.class_1865<?> serializer = net.minecraft.class_7923.field_41189
                        .method_10223(net.minecraft.class_2960.method_60654((String) json.get("type")));
                if (serializer == null) throw new IllegalArgumentException("Unknown recipe serializer " + json.get("type"));
                recipes.add(new net.minecraft.class_8786<>(id, serializer.method_53736().decodeFrom(json)));
            } catch (Exception e) {
                System.err.println("Parsing error loading recipe " + id + ": " + e);
            }
        });
        manager.method_20702(recipes);
    }

    /** The loot table part of the data load: each {@code loot_table/<path>.json} is the table {@code <namespace>:<path>}. */
    public static void loadLootTables(net.minecraft.class_2378<net.minecraft.class_52> registry) {
        new net.minecraft.class_6861(Thread.currentThread().getContextClassLoader(), net.minecraft.class_3264.field_14190)
                .method_14488("loot_table", id -> id.method_12832().endsWith(".json")).forEach((file, resource) -> {
                    String path = file.method_12832();
                    net.minecraft.class_2960 id = net.minecraft.class_2960.method_60655(file.method_12836(),
                            path.substring("loot_table/".length(), path.length() - ".json".length()));
                    try (java.io.Reader reader = resource.method_43039()) {
                        net.minecraft.class_2378.method_10230(registry, id,
                                net.minecraft.class_52.fromData(new com.google.gson.Gson().fromJson(reader, Map.class)));
                    } catch (Exception e) {
                        System.err.println("Couldn't parse loot table " + id + ": " + e);
                    }
                });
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
        // Only synchronous reload listeners are run here. Listeners of any other kind are skipped,
        // whereas a game reload runs every registered server-data listener.
        for (Object listener : net.fabricmc.fabric.api.resource.ResourceManagerHelper
                .get(net.minecraft.class_3264.field_14190).reloadListeners()) {
            if (listener instanceof net.minecraft.class_4013 synchronous) {
                synchronous.method_14491(data);
            }
        }
    }

    /**
     * The worldgen part of the data load, into the server's registries: each {@code worldgen/structure}
     * file (its type {@code minecraft:desert_pyramid} makes a desert pyramid, any other a plain
     * structure), {@code worldgen/configured_feature} (a registered feature and its config, read by
     * the feature's codec), {@code worldgen/placed_feature} (its configured feature and placement
     * modifiers) and {@code worldgen/biome} (its {@code spawners} lists and the placed features of its
     * {@code features} steps, in order); then their tags. Then
     * Fabric's biome modifications are applied to each biome, and the overworld is made of plains.
     */
    private static void loadWorldgen(MinecraftServer server) {
        // The vanilla entity types are registered before any data is read, as the game's bootstrap does.
        java.util.Objects.requireNonNull(net.minecraft.class_1299.field_6051);
        net.minecraft.class_6861 data = new net.minecraft.class_6861(Thread.currentThread().getContextClassLoader(),
                net.minecraft.class_3264.field_14190);
        net.minecraft.class_5455 registries = server.method_30611();
        net.minecraft.class_2378<net.minecraft.class_3195> structures = registries.method_30530(net.minecraft.class_7924.field_41246);
        readWorldgen(data, "structure", (id, json) -> net.minecraft.class_2378.method_10230(structures, id,
                json.get("type").getAsString().equals("minecraft:desert_pyramid") ? new net.minecraft.class_3006()
                        : new net.minecraft.class_3195() {}));
        net.minecraft.class_2378<net.minecraft.class_2975<?, ?>> configured = registries.method_30530(net.minecraft.class_7924.field_41239);
        readWorldgen(data, "configured_feature", (id, json) -> net.minecraft.class_2378.method_10230(configured, id,
                configure(net.minecraft.class_7923.field_41144.method_10223(net.minecraft.class_2960.method_60654(json.get("type").getAsString())),
                        plain(json.get("config")))));
        net.minecraft.class_2378<net.minecraft.class_6796> placed = registries.method_30530(net.minecraft.class_7924.field_41245);
        readWorldgen(data, "placed_feature", (id, json) -> net.minecraft.class_2378.method_10230(placed, id,
                new net.minecraft.class_6796(configured.method_40290(net.minecraft.class_5321.method_29179(
                        net.minecraft.class_7924.field_41239, net.minecraft.class_2960.method_60654(json.get("feature").getAsString()))),
                        placement(json))));
        net.minecraft.class_2378<net.minecraft.class_1959> biomes = registries.method_30530(net.minecraft.class_7924.field_41236);
        readWorldgen(data, "biome", (id, json) -> {
            net.minecraft.class_5483.class_5496 spawns = new net.minecraft.class_5483.class_5496();
            json.getAsJsonObject("spawners").entrySet().forEach(group -> group.getValue().getAsJsonArray().forEach(e -> {
                com.google.gson.JsonObject entry = e.getAsJsonObject();
                spawns.method_31011(net.minecraft.class_1311.valueOf(SPAWN_GROUPS.get(group.getKey())),
                        new net.minecraft.class_5483.class_1964(net.minecraft.class_7923.field_41177.method_40290(
                                net.minecraft.class_5321.method_29179(net.minecraft.class_7924.field_41266,
                                        net.minecraft.class_2960.method_60654(entry.get("type").getAsString()))).comp_349(),
                                entry.get("weight").getAsInt(), entry.get("minCount").getAsInt(), entry.get("maxCount").getAsInt()));
            }));
            net.minecraft.class_1959 biome = new net.minecraft.class_1959(spawns.method_31007());
            if (json.has("features")) json.getAsJsonArray("features").forEach(step -> step.getAsJsonArray().forEach(feature ->
                    biome.features().add(net.minecraft.class_5321.method_29179(net.minecraft.class_7924.field_41245,
                            net.minecraft.class_2960.method_60654(feature.getAsString())))));
            net.minecraft.class_2378.method_10230(biomes, id, biome);
        });
        for (net.minecraft.class_2378<?> registry : List.of(structures, configured, placed, biomes)) {
            bindTags(data, (net.minecraft.class_2370<?>) registry);
        }
        for (net.minecraft.class_1959 biome : biomes) {
            modifyBiome(biomes.method_40290(biomes.method_29113(biome).orElseThrow()), placed);
        }
        server.method_30002().setBiome(biomes.method_40290(net.minecraft.class_5321.method_29179(
                net.minecraft.class_7924.field_41236, net.minecraft.class_2960.method_60656("plains"))));
    }

    /** A placed feature's {@code placement} modifiers, as plain data. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> placement(com.google.gson.JsonObject json) {
        return json.has("placement") ? (List<Map<String, Object>>) plain(json.get("placement")) : List.of();
    }

    /** The spawn group of each key of a biome's {@code spawners}. */
    private static final Map<String, String> SPAWN_GROUPS = Map.of("monster", "field_6302", "creature", "field_6294",
            "ambient", "field_6303", "water_creature", "field_6300");

    /** Reads each {@code worldgen/<kind>} file of the data folders and hands its id and object on. */
    private static void readWorldgen(net.minecraft.class_6861 data, String kind,
            java.util.function.BiConsumer<net.minecraft.class_2960, com.google.gson.JsonObject> into) {
        String dir = "worldgen/" + kind;
        data.method_14488(dir, id -> id.method_12832().endsWith(".json")).forEach((file, resource) -> {
            String path = file.method_12832();
            try (java.io.Reader reader = resource.method_43039()) {
                into.accept(net.minecraft.class_2960.method_60655(file.method_12836(),
                        path.substring(dir.length() + 1, path.length() - ".json".length())),
                        com.google.gson.JsonParser.parseReader(reader).getAsJsonObject());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }

    private static <FC extends net.minecraft.class_3037> net.minecraft.class_2975<FC, ?> configure(
            net.minecraft.class_3031<FC> feature, Object config) {
        return new net.minecraft.class_2975<>(feature, feature.method_28627().decodePlain(config));
    }

    /** A JSON value as the plain data tree the codecs read. */
    private static Object plain(com.google.gson.JsonElement json) {
        if (json.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), plain(e.getValue())));
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(plain(e)));
            return list;
        }
        com.google.gson.JsonPrimitive value = json.getAsJsonPrimitive();
        return value.isBoolean() ? value.getAsBoolean() : value.isNumber() ? value.getAsNumber() : value.getAsString();
    }

    /**
     * Fabric's biome modifications run on one biome: its spawn lists and features changed in place;
     * a placed feature missing from the registry is reported and left out.
     */
    private static void modifyBiome(net.minecraft.class_6880.class_6883<net.minecraft.class_1959> biome,
            net.minecraft.class_2378<net.minecraft.class_6796> placed) {
        net.minecraft.class_1959 value = biome.comp_349();
        Map<net.minecraft.class_1311, List<net.minecraft.class_5483.class_1964>> spawns = new java.util.EnumMap<>(net.minecraft.class_1311.class);
        for (net.minecraft.class_1311 group : net.minecraft.class_1311.values()) {
            spawns.put(group, new ArrayList<>(value.method_30966().method_31004(group).method_34994()));
        }
        net.fabricmc.fabric.api.biome.v1.BiomeModifications.apply(new net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext() {
            public net.minecraft.class_5321<net.minecraft.class_1959> getBiomeKey() {
                return biome.method_40237();
            }

            public net.minecraft.class_1959 getBiome() {
                return value;
            }

            public boolean hasTag(net.minecraft.class_6862<net.minecraft.class_1959> tag) {
                return biome.method_40220(tag);
            }
        }, new net.fabricmc.fabric.api.biome.v1.BiomeModificationContext() {
            public SpawnSettingsContext getSpawnSettings() {
                return new SpawnSettingsContext() {
                    public void addSpawn(net.minecraft.class_1311 group, net.minecraft.class_5483.class_1964 entry) {
                        spawns.get(group).add(entry);
                    }

                    public boolean removeSpawnsOfEntityType(net.minecraft.class_1299<?> type) {
                        boolean removed = false;
                        for (List<net.minecraft.class_5483.class_1964> list : spawns.values()) {
                            removed |= list.removeIf(e -> e.field_9389 == type);
                        }
                        return removed;
                    }
                };
            }

            public GenerationSettingsContext getGenerationSettings() {
                // The generation step is ignored, and every accepted feature goes into the biome's
                // single list. The game keeps a separate feature list for each generation step.
                return (step, feature) -> {
                    if (placed.method_29107(feature) != null) {
                        value.features().add(feature);
                    } else {
                        System.err.println("Biome " + biome.method_40237().method_29177() + ": unknown placed feature "
                                + feature.method_29177());
                    }
                };
            }
        });
        net.minecraft.class_5483.class_5496 rebuilt = new net.minecraft.class_5483.class_5496();
        spawns.forEach((group, list) -> list.forEach(e -> rebuilt.method_31011(group, e)));
        value.setSpawnSettings(rebuilt.method_31007());
    }

    /**
     * The tag part of the data load, as the game's tag loader does it: each {@code tags/<registry>} file of the
     * data folders is a tag of that registry, its values ids, {@code #tag} references or
     * {@code {"id": ..., "required": false}} objects, the values of one tag's files in every data folder joined; a
     * tag naming a missing required id or tag is left out with an
     * error, and the tags loaded replace the registry's earlier bindings.
     */
    private static <T> void bindTags(net.minecraft.class_6861 data, net.minecraft.class_2370<T> registry) {
        net.minecraft.class_2960 key = registry.method_30517().method_29177();
        String dir = "tags/" + (key.method_12836().equals("minecraft") ? "" : key.method_12836() + "/") + key.method_12832();
        Map<net.minecraft.class_2960, com.google.gson.JsonArray> files = new HashMap<>();
        data.method_41265(dir, id -> id.method_12832().endsWith(".json")).forEach((file, resources) -> {
            if (StandInMods.absent(file.method_12836())) return;
            String path = file.method_12832();
            net.minecraft.class_2960 tag = net.minecraft.class_2960.method_60655(file.method_12836(),
                    path.substring(dir.length() + 1, path.length() - ".json".length()));
            for (net.minecraft.class_3298 resource : resources) {
                try (java.io.Reader reader = resource.method_43039()) {
                    files.computeIfAbsent(tag, t -> new com.google.gson.JsonArray())
                            .addAll(com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values"));
                } catch (Exception e) {
                    System.err.println("Couldn't read tag " + tag + " of " + key + ": " + e);
                }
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

    /**
     * Runs one command line as the console; returns its feedback, or the error it gave. A command that throws is
     * caught as the game does: the console gets the failure message and the result is 0.
     */
    public static String dispatch(MinecraftServer server, String command) {
        class_2168 console = new class_2168(server, server.method_30002(), CONSOLE_PERMISSION);
        try {
            int result = server.method_3734().method_9235().execute(command, console);
            List<class_2561> messages = console.messages();
            String feedback = messages.stream().map(class_2561::getString).collect(Collectors.joining("\n"));
            return "result " + result + (feedback.isEmpty() ? "" : "\n" + feedback);
        } catch (CommandSyntaxException e) {
            return "error: " + e.getMessage();
        } catch (Exception e) {
            System.err.println("Command exception: /" + command + ": " + e);
            console.method_9213(class_2561.method_43471("command.failed"));
            return "result 0\n" + console.messages().stream().map(class_2561::getString).collect(Collectors.joining("\n"));
        }
    }

    /** Stops the server, firing the stop events. */
    public static void stop(MinecraftServer server) {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        server.method_3747(false);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        if (integrated == server) integrated = null;
    }
}
