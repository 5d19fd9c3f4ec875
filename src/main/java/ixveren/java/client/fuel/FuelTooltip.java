/*
 * Registers one tooltip listener that asks FuelValues and BlastFurnaceFuel for every stack's burn
 * ticks and appends a line for each positive value. An item that is not a fuel gets no lines, and
 * one that burns in both gets two, the oven line first.
 */
package ixveren.java.client.fuel;

import ixveren.java.blastfurnace.BlastFurnaceFuel;
import ixveren.java.fuel.FuelValues;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;

/**
 * Client-only. Adds burn-time lines to the tooltips of fuels: how long an item burns in the brick
 * oven ({@link FuelValues}) and in the brick blast furnace ({@link BlastFurnaceFuel}), in seconds.
 */
@Environment(EnvType.CLIENT)
public final class FuelTooltip {
    /**
     * Translation keys that each take the seconds string as their one argument.
     */
    public static final String OVEN = "tooltip.better-than-ocelots.oven_fuel";
    public static final String BLAST_FURNACE = "tooltip.better-than-ocelots.blast_furnace_fuel";

    private FuelTooltip() {}

    /**
     * Call this once during client setup: each call adds another listener, and the lines then
     * appear more than once.
     */
    public static void register() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            int oven = FuelValues.ovenBurnTicks(stack);
            if (oven > 0) {
                lines.add(class_2561.method_43469(OVEN, seconds(oven)).method_27692(class_124.field_1080));
            }
            int blast = BlastFurnaceFuel.burnTicks(stack);
            if (blast > 0) {
                lines.add(class_2561.method_43469(BLAST_FURNACE, seconds(blast)).method_27692(class_124.field_1080));
            }
        });
    }

    /** Ticks as seconds, e.g. 1600 gives "80" and 100 gives "5". */
    static String seconds(int ticks) {
        // Whole seconds print with no decimals. Any other value prints one decimal in the root
        // locale, so 130 ticks gives "6.5" with a dot in every locale, and 30 gives "1.5".
        return ticks % 20 == 0 ? Integer.toString(ticks / 20) : String.format(java.util.Locale.ROOT, "%.1f", ticks / 20.0);
    }
}
