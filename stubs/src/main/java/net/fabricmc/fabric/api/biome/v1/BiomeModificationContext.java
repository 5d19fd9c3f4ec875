package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_5483;

/** Stand-in for Fabric API's BiomeModificationContext: the parts of a biome a modifier may change. */
public interface BiomeModificationContext {
    /** The biome's mob spawn settings. */
    SpawnSettingsContext getSpawnSettings();

    /** The biome's generation settings. */
    GenerationSettingsContext getGenerationSettings();

    /** Stand-in for Fabric API's BiomeModificationContext.GenerationSettingsContext. */
    interface GenerationSettingsContext {
        /** Adds a placed feature to the given generation step. */
        void addFeature(net.minecraft.class_2893.class_2895 step, net.minecraft.class_5321<net.minecraft.class_6796> placedFeatureKey);
    }

    /** Stand-in for Fabric API's BiomeModificationContext.SpawnSettingsContext. */
    interface SpawnSettingsContext {
        /** Adds a spawn entry to the given spawn group. */
        void addSpawn(class_1311 spawnGroup, class_5483.class_1964 spawnEntry);

        /** Removes every spawn entry of the given entity type; true if any was removed. */
        boolean removeSpawnsOfEntityType(class_1299<?> entityType);
    }
}
