package ixveren.java.sand;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8805;
import net.minecraft.class_8812;

/**
 * "Scattered sand" and "Scattered red sand" - coloured falling blocks copying the settings of
 * sand and red sand - together with their slab forms. Each block also gets a block item and is
 * added to a creative tab.
 */
public final class ScatteredSand {

    /**
     * Scattered sand.
     */
    public static class_2248 SCATTERED_SAND;

    /**
     * Scattered red sand.
     */
    public static class_2248 SCATTERED_RED_SAND;

    /**
     * Slab of scattered sand; two of them combine into {@link #SCATTERED_SAND}.
     */
    public static class_2248 SCATTERED_SAND_SLAB;

    /**
     * Slab of scattered red sand; two of them combine into {@link #SCATTERED_RED_SAND}.
     */
    public static class_2248 SCATTERED_RED_SAND_SLAB;

    private ScatteredSand() {
    }

    public static void register() {
        // The full blocks are assigned before the slabs. Each slab's supplier reads its field only
        // when a slab is placed, so both fields must be set by then.
        SCATTERED_SAND = register(
            "scattered_sand",
            new class_8812(new class_8805(14406560), class_4970.class_2251.method_9630(class_2246.field_10102))
        );

        SCATTERED_RED_SAND = register(
            "scattered_red_sand",
            new class_8812(new class_8805(11098145), class_4970.class_2251.method_9630(class_2246.field_10534))
        );

        // The supplier lets the slab find the full block it merges into without holding it at
        // construction time.
        SCATTERED_SAND_SLAB = register(
            "scattered_sand_slab",
            new ScatteredSandSlabBlock(class_4970.class_2251.method_9630(class_2246.field_10102), () -> SCATTERED_SAND)
        );

        SCATTERED_RED_SAND_SLAB = register(
            "scattered_red_sand_slab",
            new ScatteredSandSlabBlock(class_4970.class_2251.method_9630(class_2246.field_10534), () -> SCATTERED_RED_SAND)
        );
    }

    /**
     * Registers the block and a block item under the same id, then adds the block to a creative
     * tab. Each call adds one more listener to that tab's event, so calling it twice for a block
     * lists it twice.
     */
    private static class_2248 register(final String path, final class_2248 block) {
        final class_2960 id = BetterThanWolvesTilling.id(path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743)
            .register(entries -> entries.method_45421(block));

        return block;
    }
}
