/*
 * Reads whether an animal wears a breeding harness from its attachment, and pins such an animal in
 * place. holdInPlace acts once per call. It stops navigation and zeroes horizontal velocity, and
 * keeps vertical velocity so the animal still falls.
 */
package ixveren.java.hunger;

import ixveren.java.ModAttachments;

import net.minecraft.class_1429;
import net.minecraft.class_243;

/**
 * The breeding harness: an animal wearing one ({@link ModAttachments#BREEDING_HARNESS}) is held
 * in place. It does not walk off to graze and does not produce milk while it wears it.
 */
public final class BreedingHarness {

    private BreedingHarness() {}

    /** True while a breeding harness is fitted; an animal never fitted counts as not wearing one. */
    public static boolean isWearing(class_1429 animal) {
        // The false default makes an animal without the attachment count as unharnessed.
        return animal.getAttachedOrElse(ModAttachments.BREEDING_HARNESS, false);
    }

    /** Stops the animal's walking and its sideways motion; falling is left alone. */
    public static void holdInPlace(class_1429 animal) {
        animal.method_5942().method_6340();
        class_243 motion = animal.method_18798();
        // Velocity is written only when there is horizontal motion to cancel.
        if (motion.field_1352 != 0.0D || motion.field_1350 != 0.0D) {
            animal.method_18800(0.0D, motion.field_1351, 0.0D);
        }
    }
}
