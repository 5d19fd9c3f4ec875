/*
 * Registers a default component listener that replaces the food component of four raw meat items
 * with one built by poisoned. poisoned fixes saturation at 0.3 and attaches a Hunger effect at
 * POISON_CHANCE, so only nutrition differs per item.
 */
package ixveren.java;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

/**
 * Raw meat poisoning: raw beef, porkchop, mutton and rabbit get raw chicken's food poisoning
 * (a 30% chance of 30 seconds of Hunger), keeping their vanilla nourishment.
 */
public final class RawMeatPoisoning {

    /** Ticks of Hunger: 30 seconds. */
    public static final int POISON_TICKS = 30 * 20;
    /** Chance of the Hunger effect per item eaten. */
    public static final float POISON_CHANCE = 0.3F;

    private RawMeatPoisoning() {}

    public static void register() {
        DefaultItemComponentEvents.MODIFY.register(context -> {
            // Vanilla nutrition and saturation of each raw meat, with the effect added.
            context.modify(class_1802.field_8046, b -> b.method_57840(class_9334.field_50075, poisoned(3)));
            context.modify(class_1802.field_8389, b -> b.method_57840(class_9334.field_50075, poisoned(3)));
            // The one item given 2 nutrition instead of 3.
            context.modify(class_1802.field_8748, b -> b.method_57840(class_9334.field_50075, poisoned(2)));
            context.modify(class_1802.field_8504, b -> b.method_57840(class_9334.field_50075, poisoned(3)));
        });
        // Both numbers come from the constants: Math.round(0.3F × 100) gives 30 even though 0.3F
        // is not exact, and 600 / 20 gives 30 seconds.
        BetterThanWolvesTilling.LOGGER.info("[{}] Raw meat poisoning registered ({}% chance of {} s Hunger).",
                BetterThanWolvesTilling.MOD_ID, Math.round(POISON_CHANCE * 100), POISON_TICKS / 20);
    }

    /**
     * Builds a new component on each call, so every item gets its own instance.
     */
    private static class_4174 poisoned(int nutrition) {
        // The effect uses amplifier 0, level I; the chance is rolled per item eaten.
        return new class_4174.class_4175()
                .method_19238(nutrition)
                .method_19237(0.3F)
                .method_19239(new class_1293(class_1294.field_5903, POISON_TICKS, 0), POISON_CHANCE)
                .method_19242();
    }
}
