/*
 * Works out how long an input takes at each brick station. fasterStationFor sorts a stack into the
 * blast furnace, the smoker, or neither. ovenTicksFor doubles that station's time and clamps it to
 * OVEN_MIN_TICKS, so the oven is always the slowest choice.
 */
package ixveren.java.fuel;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9334;

/**
 * Cook times of the brick stations. The brick oven bakes everything; food also cooks in the
 * faster brick smoker (800 ticks) and raw iron, gold and copper in the brick blast furnace (6400
 * ticks). The oven takes twice as long as an input's faster station, and never less than 1600
 * ticks.
 */
public final class CookTimes {

    /** Shortest oven bake, in ticks. */
    public static final int OVEN_MIN_TICKS = 1600;

    /** The faster brick station an input can go to instead of the oven, with its cook time. */
    public enum FasterStation {
        /**
         * A zero time makes ovenTicksFor fall back to OVEN_MIN_TICKS.
         */
        NONE(0),
        SMOKER(800),
        BLAST_FURNACE(6400);

        private final int ticks;

        FasterStation(int ticks) {
            this.ticks = ticks;
        }

        /** Cook time at this station in ticks; 0 for NONE. */
        public int ticks() {
            return ticks;
        }
    }

    private CookTimes() {}

    /** Raw iron, gold and copper go to the blast furnace; food goes to the smoker. */
    public static FasterStation fasterStationFor(class_1799 stack) {
        if (stack.method_7960()) {
            return FasterStation.NONE;
        }
        // Ores are checked before the food component, so a stack matching both goes to the blast
        // furnace.
        if (isBlastFurnaceOre(stack)) {
            return FasterStation.BLAST_FURNACE;
        }
        if (stack.method_57826(class_9334.field_50075)) {
            return FasterStation.SMOKER;
        }
        return FasterStation.NONE;
    }

    /** The only inputs the brick blast furnace takes. */
    public static boolean isBlastFurnaceOre(class_1799 stack) {
        return stack.method_31574(class_1802.field_33400) || stack.method_31574(class_1802.field_33402)
                || stack.method_31574(class_1802.field_33401);
    }

    /** Oven bake time of one input: twice its faster station's time, at least 1600 ticks. */
    public static int ovenTicksFor(class_1799 stack) {
        // Raw iron gives max(1600, 2 × 6400) = 12800 ticks. Food gives max(1600, 2 × 800) = 1600.
        // A plain block gives max(1600, 0) = 1600.
        return Math.max(OVEN_MIN_TICKS, 2 * fasterStationFor(stack).ticks());
    }
}
