package net.minecraft;

/** Stand-in for Minecraft's Biome (class_1959): a value of the biome registry (no climate is modelled). */
public final class class_1959 {
    private final class_5483 spawnSettings;

    public class_1959() {
        this(new class_5483.class_5496().method_31007());
    }

    /** A biome with the given mob spawn settings. */
    public class_1959(class_5483 spawnSettings) {
        this.spawnSettings = spawnSettings;
    }

    /** getSpawnSettings */
    public class_5483 method_30966() {
        return spawnSettings;
    }
}
