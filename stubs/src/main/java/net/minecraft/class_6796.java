package net.minecraft;

/**
 * Stand-in for Minecraft's PlacedFeature (class_6796): a configured feature placed at the origin it
 * is given (no placement modifiers are modelled).
 */
public final class class_6796 {
    private final class_6880<class_2975<?, ?>> feature;

    public class_6796(class_6880<class_2975<?, ?>> feature) {
        this.feature = feature;
    }

    /** generateUnregistered(world, generator, random, pos): the configured feature placed at pos */
    public boolean method_39644(class_5281 world, class_2794 chunkGenerator, class_5819 random, class_2338 pos) {
        return feature.comp_349().method_12862(world, chunkGenerator, random, pos);
    }
}
