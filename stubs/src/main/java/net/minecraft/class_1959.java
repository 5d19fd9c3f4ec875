/*
 * Keeps only a biome's spawn settings, which can be replaced, and a modifiable feature list;
 * Minecraft's Biome holds its spawn settings in a final field.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's Biome (class_1959): a value of the biome registry with its mob spawns
 * and the placed features it generates (no climate or generation steps are modelled).
 */
public final class class_1959 {
    private class_5483 spawnSettings;
    private final List<class_5321<class_6796>> features = new ArrayList<>();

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

    /** Stand-in only: replaces the spawn settings, as Fabric's biome modifications do. */
    public void setSpawnSettings(class_5483 spawnSettings) {
        this.spawnSettings = spawnSettings;
    }

    /** Stand-in only: the placed features a new chunk of this biome generates, in order (modifiable). */
    public List<class_5321<class_6796>> features() {
        return features;
    }
}
