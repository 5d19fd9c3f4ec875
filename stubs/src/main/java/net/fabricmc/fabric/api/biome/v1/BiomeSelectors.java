package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_6862;

/** Stand-in for Fabric API's BiomeSelectors: common biome predicates. */
public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    /** Selects every biome. */
    public static Predicate<BiomeSelectionContext> all() {
        return context -> true;
    }

    /** Selects the biomes that generate in the overworld: here, those in the tag minecraft:is_overworld. */
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        // Fabric API instead asks whether the overworld's biome source can generate the biome; it
        // uses no tag.
        return context -> context.hasTag(net.minecraft.class_6862.method_40092(net.minecraft.class_7924.field_41236,
                net.minecraft.class_2960.method_60656("is_overworld")));
    }

    /** Selects the biomes in the given tag. */
    public static Predicate<BiomeSelectionContext> tag(class_6862<class_1959> tag) {
        return context -> context.hasTag(tag);
    }
}
