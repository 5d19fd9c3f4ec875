/*
 * Holds the oven fuel table in one static map keyed by item. Package code writes it through
 * putOven, and readers get burn ticks per stack or a read-only view. The view wraps the live map,
 * so later puts show through it.
 */
package ixveren.java.fuel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Burn times, in ticks, of the fuels the brick oven and brick smoker accept. The table is filled
 * by {@link FuelTables#register()} and read by the oven feed hook and the REI oven tabs.
 */
public final class FuelValues {

    /**
     * Insertion order keeps ovenTable in the order FuelTables added the fuels. A replaced key
     * keeps its first position.
     */
    private static final Map<class_1792, Integer> OVEN = new LinkedHashMap<>();

    private FuelValues() {}

    /** Every oven fuel and its burn time in ticks, in the order added; read-only. */
    public static Map<class_1792, Integer> ovenTable() {
        return Collections.unmodifiableMap(OVEN);
    }

    /** Burn time of {@code stack} in the oven, 0 when it is no oven fuel. */
    public static int ovenBurnTicks(class_1799 stack) {
        // An empty stack and an unlisted item both give 0, which isOvenFuel reads as no fuel.
        return stack.method_7960() ? 0 : OVEN.getOrDefault(stack.method_7909(), 0);
    }

    /** Whether the oven burns {@code stack}. */
    public static boolean isOvenFuel(class_1799 stack) {
        return ovenBurnTicks(stack) > 0;
    }

    /** Adds or replaces one oven fuel; a time of zero or less is ignored. */
    static void putOven(class_1792 item, int ticks) {
        if (item != null && ticks > 0) {
            OVEN.put(item, ticks);
        }
    }
}
