package net.minecraft;

/** Stand-in for Minecraft's StructurePoolElement (class_3784): one element of a jigsaw pool. */
public abstract class class_3784 {
    /**
     * generate(templates, world, accessor, generator, pos, pivot, rotation, box, random, liquids,
     * keepJigsaws): places the element at pos; an element with nothing to place places nothing
     */
    public boolean method_16626(class_3485 structureTemplateManager, class_5281 world, class_5138 structureAccessor,
            class_2794 chunkGenerator, class_2338 pos, class_2338 pivot, class_2470 rotation, class_3341 box,
            class_5819 random, class_9822 liquidSettings, boolean keepJigsaws) {
        // This is abstract in Minecraft; this default places nothing and returns false.
        return false;
    }
}
