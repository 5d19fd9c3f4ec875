package net.minecraft;

/** Stand-in for Minecraft's ConfiguredFeature (class_2975): a feature with its configuration. */
public record class_2975<FC extends class_3037, F extends class_3031<FC>>(F comp_332, FC comp_333) {
    /** generate(world, generator, random, origin): the feature placed from the origin */
    public boolean method_12862(class_5281 world, class_2794 chunkGenerator, class_5819 random, class_2338 origin) {
        // Skips Minecraft's isValidForSetBlock check on the origin.
        return comp_332.method_13151(new class_5821<>(world, chunkGenerator, random, origin, comp_333));
    }
}
