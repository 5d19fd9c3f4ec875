package net.minecraft;

/** Stand-in for Minecraft's FeaturePoolElement (class_3776): a jigsaw element that places a placed feature. */
public class class_3776 extends class_3784 {
    private final class_6880<class_6796> feature;

    public class_3776(class_6880<class_6796> feature) {
        this.feature = feature;
    }

    /** generate: the element's placed feature placed at pos */
    @Override
    public boolean method_16626(class_3485 structureTemplateManager, class_5281 world, class_5138 structureAccessor,
            class_2794 chunkGenerator, class_2338 pos, class_2338 pivot, class_2470 rotation, class_3341 box,
            class_5819 random, class_9822 liquidSettings, boolean keepJigsaws) {
        return feature.comp_349().method_39644(world, chunkGenerator, random, pos);
    }
}
