/*
 * Lets sniffers treat weedy farmland as food. canGrazeWeeds tells whether a sniffer may graze a
 * block state. eatWeeds then sets that block's weeds level to 0, leaving the farmland in place,
 * and adds one to the sniffer's eaten-weeds count.
 */
package ixveren.java.hunger;

import ixveren.java.ModAttachments;
import ixveren.java.Weeds;

import net.minecraft.class_1429;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;
import net.minecraft.class_8153;

/**
 * Sniffers graze weeds: farmland whose {@link Weeds#WEEDS} level is above 0 is food for a sniffer,
 * and eating it pulls the weeds (level back to 0) and counts one more in
 * {@link ModAttachments#SNIFFER_WEEDS_EATEN}.
 */
public final class SnifferHunger {

    private SnifferHunger() {}

    public static boolean isSniffer(class_1429 animal) {
        return animal instanceof class_8153;
    }

    /** Farmland with weeds in it. */
    public static boolean isWeedyFarmland(class_2680 state) {
        return state.method_26204() instanceof class_2344
                && state.method_28498(Weeds.WEEDS) && state.method_11654(Weeds.WEEDS) > 0;
    }

    /** A sniffer can graze this block when it is weedy farmland. */
    public static boolean canGrazeWeeds(class_1429 animal, class_2680 state) {
        return isSniffer(animal) && isWeedyFarmland(state);
    }

    /**
     * Eats the weeds at {@code pos}: the farmland stays, its weeds go back to 0. The hunger gain and
     * the break effect are handled by the caller ({@link AnimalGrazing#grazeBlock}).
     */
    public static void eatWeeds(class_1429 animal, class_1937 level, class_2338 pos, class_2680 state) {
        // The given state is checked again, so a non-weedy state changes and counts nothing.
        if (!isWeedyFarmland(state)) {
            return;
        }
        level.method_8652(pos, state.method_11657(Weeds.WEEDS, 0), 3);
        // The count starts from 0 for a sniffer that has never eaten weeds.
        animal.setAttached(ModAttachments.SNIFFER_WEEDS_EATEN,
                animal.getAttachedOrElse(ModAttachments.SNIFFER_WEEDS_EATEN, 0) + 1);
    }
}
