package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

/** Stand-in for Fabric API's BiomeSelectionContext: what a selector may ask about a biome. */
public interface BiomeSelectionContext {
    /** The biome's registry key. */
    class_5321<class_1959> getBiomeKey();

    /** The biome itself. */
    class_1959 getBiome();

    /** Whether the biome is in the given biome tag. */
    boolean hasTag(class_6862<class_1959> tag);
}
