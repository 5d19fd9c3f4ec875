/*
 * Stores a sheep's wool colour id in an attachment the first time ensureNaturalColor runs for it.
 * Every later call finds the attachment and leaves it, so a dye applied afterwards never
 * overwrites the stored value.
 */
package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import net.minecraft.class_1472;

/**
 * Keeps each sheep's natural wool colour ({@link ModAttachments#SHEEP_NATURAL_COLOR}): the colour
 * it has the first time it is seen is stored once, so later dyeing does not change it.
 */
public final class HardcoreSheep {

    private HardcoreSheep() {}

    /** Stores the sheep's current colour id as its natural colour, unless one is stored already. */
    public static void ensureNaturalColor(class_1472 sheep) {
        if (!sheep.hasAttached(ModAttachments.SHEEP_NATURAL_COLOR)) {
            sheep.setAttached(ModAttachments.SHEEP_NATURAL_COLOR, sheep.method_6633().method_7789());
        }
    }
}
