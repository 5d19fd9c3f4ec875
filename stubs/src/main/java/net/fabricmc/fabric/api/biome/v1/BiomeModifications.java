package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2960;
import net.minecraft.class_5483;

/**
 * Stand-in for Fabric API's BiomeModifications: keeps every modification; {@link #apply} runs them on one biome
 * phase by phase, in the order they were added.
 */
public final class BiomeModifications {
    private static final List<BiomeModification> MODIFICATIONS = new ArrayList<>();
    private static int anonymous;

    private BiomeModifications() {
    }

    /** Creates and keeps a new modification with the given id. */
    public static BiomeModification create(class_2960 id) {
        BiomeModification modification = new BiomeModification(id);
        MODIFICATIONS.add(modification);
        return modification;
    }

    /** Adds a mob spawn entry to the selected biomes. */
    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup,
                                class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        create(class_2960.method_60655("fabric", "add_spawn_" + anonymous++))
                .add(ModificationPhase.ADDITIONS, selector, context -> context.getSpawnSettings()
                        .addSpawn(spawnGroup, new class_5483.class_1964(entityType, weight, minGroupSize, maxGroupSize)));
    }

    /** Adds a placed feature to the selected biomes, in the given generation step. */
    public static void addFeature(Predicate<BiomeSelectionContext> selector, net.minecraft.class_2893.class_2895 step,
                                  net.minecraft.class_5321<net.minecraft.class_6796> placedFeatureKey) {
        create(class_2960.method_60655("fabric", "add_feature_" + anonymous++))
                .add(ModificationPhase.ADDITIONS, selector,
                        context -> context.getGenerationSettings().addFeature(step, placedFeatureKey));
    }

    /** The modifications created so far (for the stand-in host and tests). */
    public static List<BiomeModification> modifications() {
        return List.copyOf(MODIFICATIONS);
    }

    /** Runs every modification step whose selector accepts the biome, phase by phase. */
    public static void apply(BiomeSelectionContext selection, BiomeModificationContext context) {
        // Within a phase, steps run in the order their modifications were created, whereas Fabric
        // API sorts a phase's modifications by id.
        for (ModificationPhase phase : ModificationPhase.values()) {
            for (BiomeModification modification : MODIFICATIONS) {
                for (BiomeModification.Step step : modification.steps()) {
                    if (step.phase() == phase && step.selector().test(selection)) {
                        step.modifier().accept(context);
                    }
                }
            }
        }
    }
}
