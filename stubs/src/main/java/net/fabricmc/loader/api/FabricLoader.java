package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

/**
 * Stand-in for Fabric Loader's FabricLoader: knows which mods are loaded (the mod read from
 * fabric.mod.json plus the mods named by {@code -Dfabric.mods=a,b}), the side, and the folders.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Set<String> loaded = new LinkedHashSet<>();
    /**
     * Starts as SERVER and changes only through setEnvironmentType; Fabric Loader fixes the side
     * when the game launches.
     */
    private EnvType environment = EnvType.SERVER;
    private Path gameDir = Paths.get(System.getProperty("fabric.gameDir", "run"));

    private FabricLoader() {
        for (String id : System.getProperty("fabric.mods", "").split(",")) {
            if (!id.isBlank()) loaded.add(id.trim());
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return loaded.contains(id);
    }

    public Optional<ModContainer> getModContainer(String id) {
        if (!loaded.contains(id)) return Optional.empty();
        return Optional.of(new ModContainer() {
            @Override public String getId() { return id; }
            // With no root path, registerBuiltinResourcePack always returns false for this
            // container; Fabric Loader gives the mod's own folder or jar root.
            @Override public Optional<Path> getRootPath() { return Optional.empty(); }
        });
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    public EnvType getEnvironmentType() {
        return environment;
    }

    /** Host side: marks a mod as loaded, with the mods its fabric.mod.json says it provides. */
    public void addMod(String id) {
        loaded.add(id);
        try (java.io.InputStream in = FabricLoader.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            com.google.gson.JsonObject mod = in == null ? null
                    : com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in)).getAsJsonObject();
            if (mod != null && id.equals(mod.get("id").getAsString()) && mod.has("provides")) {
                mod.getAsJsonArray("provides").forEach(provided -> loaded.add(provided.getAsString()));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Host side: removes a mod, as if it were absent. */
    public void removeMod(String id) {
        loaded.remove(id);
    }

    /** Host side: switches to the client side before the client entrypoints run. */
    public void setEnvironmentType(EnvType type) {
        environment = type;
    }

    /** Host side: points the game folder somewhere else (tests use a temporary folder). */
    public void setGameDir(Path dir) {
        gameDir = dir;
    }
}
