/*
 * Declares a single path node kind of the game's many.
 */
package net.minecraft;

/** Stand-in for Minecraft's PathNodeType (class_7): the kinds of path cell, each with its default penalty. */
public enum class_7 {
    /** the cells next to cactus and berry bushes (vanilla name assumed: DANGER_OTHER) */
    field_5(8.0F);

    /** the penalty a mob has for this kind of cell until it is set */
    final float defaultPenalty;

    class_7(float defaultPenalty) {
        this.defaultPenalty = defaultPenalty;
    }
}
