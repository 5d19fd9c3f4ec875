package net.minecraft;

/** Stand-in for Minecraft's Structure (class_3195): a kind of structure; its id lives in the structure registry. */
public abstract class class_3195 {
    /** postPlace(world, accessor, generator, random, box, chunkPos, pieces): after the pieces placed; nothing by default */
    public void method_38694(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random,
            class_3341 box, class_1923 chunkPos, class_6624 pieces) {
    }
}
