package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

/** Stand-in for Minecraft's MinecraftServer: its worlds (overworld, nether, end), player list and tick count. */
public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private int ticks;
    private boolean running = true;
    private final net.minecraft.class_31 saveProperties = new net.minecraft.class_31(net.minecraft.class_1267.field_5802, false);

    public MinecraftServer() {
        for (class_5321<class_1937> key : java.util.List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(this, key));
        }
    }

    /** getSaveProperties */
    public net.minecraft.class_5219 method_27728() {
        return saveProperties;
    }

    /** setDifficulty(difficulty, forceUpdate): a locked difficulty changes only when forced */
    public void method_3776(net.minecraft.class_1267 difficulty, boolean forceUpdate) {
        if (forceUpdate || !saveProperties.method_197()) {
            // Stores the difficulty as given, even in hardcore, where Minecraft's stores hard, and
            // sends it to no player.
            saveProperties.method_208(difficulty);
            for (net.minecraft.class_3218 world : worlds.values()) {
                world.setDifficulty(difficulty);
            }
        }
    }

    /** setDifficultyLocked */
    public void method_19467(boolean locked) {
        saveProperties.method_186(locked);
    }

    /** getWorld(key) */
    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    /** getOverworld */
    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    /** getWorlds */
    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    /** getWorldRegistryKeys */
    public java.util.Set<class_5321<class_1937>> method_29435() {
        return worlds.keySet();
    }

    /** getPlayerManager */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** getTicks */
    public int method_3780() {
        return ticks;
    }

    /** isRunning */
    public boolean method_3806() {
        return running;
    }

    /** stop(wait) */
    public void method_3747(boolean waitForShutdown) {
        // Ignores waitForShutdown; Minecraft's also waits for the server thread to end when it is
        // true.
        running = false;
    }

    /** tick(shouldKeepTicking): counts the tick and ticks every world */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        // Minecraft's tick also autosaves, runs functions and ticks connections and players; this
        // only counts and ticks worlds.
        ticks++;
        for (class_3218 world : worlds.values()) {
            world.method_18765(shouldKeepTicking);
        }
    }

    private java.nio.file.Path runDirectory = java.nio.file.Path.of(".");
    private final net.minecraft.class_1863 recipeManager = new net.minecraft.class_1863();

    /** getRunDirectory */
    public java.nio.file.Path method_3831() {
        return runDirectory;
    }

    /** Stand-in only: sets the directory the server runs in. */
    public void setRunDirectory(java.nio.file.Path directory) {
        this.runDirectory = directory;
    }

    /** getRecipeManager */
    public net.minecraft.class_1863 method_3772() {
        return recipeManager;
    }

    private final net.minecraft.class_5455 registryManager = new net.minecraft.class_5455.Simple();

    /** getRegistryManager */
    public net.minecraft.class_5455 method_30611() {
        return registryManager;
    }

    private final net.minecraft.class_3485 structureTemplateManager = new net.minecraft.class_3485();

    /** getStructureTemplateManager */
    public net.minecraft.class_3485 method_27727() {
        return structureTemplateManager;
    }

    private final net.minecraft.class_2170 commandManager = new net.minecraft.class_2170();

    /** getCommandManager */
    public net.minecraft.class_2170 method_3734() {
        return commandManager;
    }

    /** getReloadableRegistries: data-pack values are read from this server's registry manager */
    public net.minecraft.class_9383.class_9385 method_58576() {
        return new net.minecraft.class_9383.class_9385(method_30611());
    }
}
