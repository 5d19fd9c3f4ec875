package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_2960;

/** Stand-in for Fabric API's BiomeModification: a named list of (phase, selector, modifier) steps. */
public class BiomeModification {
    private final class_2960 id;
    private final List<Step> steps = new ArrayList<>();

    BiomeModification(class_2960 id) {
        this.id = id;
    }

    /** Adds a modifier that runs in the given phase for the biomes the selector accepts. */
    public BiomeModification add(ModificationPhase phase, Predicate<BiomeSelectionContext> selector,
                                 Consumer<BiomeModificationContext> modifier) {
        steps.add(new Step(phase, selector, modifier));
        return this;
    }

    /** The modification's id. */
    public class_2960 getId() {
        return id;
    }

    /** The steps added so far (for the stand-in host and tests). */
    public List<Step> steps() {
        return List.copyOf(steps);
    }

    /** One step of a modification. */
    public record Step(ModificationPhase phase, Predicate<BiomeSelectionContext> selector,
                       Consumer<BiomeModificationContext> modifier) {
    }
}
