/*
 * Fills the oven fuel table once through FuelValues.putOven. It adds the fixed fuels first, then
 * scans the item registry for wood. The scan only sees items registered when it runs, so items
 * added later never enter the table. The hook in OvenFeedHandler reads this table, so it depends
 * on this having run.
 */
package ixveren.java.fuel;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Fills the brick oven's fuel table ({@link FuelValues#ovenTable()}) at start-up: coal, charcoal,
 * coal blocks, blaze rods, sticks, and every registered plank, log and wood, each with the burn
 * time a furnace gives it.
 */
public final class FuelTables {

    /** Furnace burn times, in ticks. */
    public static final int COAL_TICKS = 1600;
    public static final int COAL_BLOCK_TICKS = 16000;
    public static final int BLAZE_ROD_TICKS = 2400;
    public static final int WOOD_TICKS = 300;
    public static final int STICK_TICKS = 100;

    private FuelTables() {}

    /** Builds the oven table from the items registered so far. Call once, after vanilla items exist. */
    public static void register() {
        FuelValues.putOven(class_1802.field_8713, COAL_TICKS);
        FuelValues.putOven(class_1802.field_8665, COAL_TICKS);
        FuelValues.putOven(class_1802.field_8797, COAL_BLOCK_TICKS);
        FuelValues.putOven(class_1802.field_8894, BLAZE_ROD_TICKS);
        FuelValues.putOven(class_1802.field_8600, STICK_TICKS);
        // Planks, logs and wood of every kind, matched by the path of their id.
        for (class_1792 item : class_7923.field_41178) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            // Items without an id are skipped so the scan continues.
            if (id == null) {
                continue;
            }
            String path = id.method_12832();
            if (path.endsWith("_planks") || path.endsWith("_log") || path.endsWith("_wood")) {
                FuelValues.putOven(item, WOOD_TICKS);
            }
        }
        BetterThanWolvesTilling.LOGGER.info("[{}] Fuel tables registered - the brick oven burns {} fuels.",
                BetterThanWolvesTilling.MOD_ID, FuelValues.ovenTable().size());
    }
}
