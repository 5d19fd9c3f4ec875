package net.fabricmc.fabric.api.biome.v1;

/** Stand-in for Fabric API's ModificationPhase: the order in which biome modifications run. */
public enum ModificationPhase {
    ADDITIONS,
    REMOVALS,
    REPLACEMENTS,
    POST_PROCESSING
}
