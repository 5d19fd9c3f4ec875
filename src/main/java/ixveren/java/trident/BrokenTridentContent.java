/*
 * Registers the Broken Trident block and a block item for it under the "better-than-ocelots"
 * namespace, adds the item to a creative tab and logs a line. The item wraps the block, so the
 * block must exist first. Both static fields stay null until register() runs.
 */
package ixveren.java.trident;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The Broken Trident: its block, its item and its creative tab entry.
 * Lightning turns it into a real trident, see {@link BrokenTridentLightning}.
 */
public final class BrokenTridentContent {

    /**
     * BrokenTridentLightning skips its scan while this is still null.
     */
    public static class_2248 BROKEN_TRIDENT_BLOCK;
    public static class_1792 BROKEN_TRIDENT_ITEM;

    private BrokenTridentContent() {}

    public static void register() {
        // Registered before the item, because the item below is built from this block.
        BROKEN_TRIDENT_BLOCK = class_2378.method_10230(
            class_7923.field_41175,
            id("broken_trident"),
            new BrokenTridentBlock(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16026)
                .method_9618()
                .method_9634()
                .method_22488()
                .method_9626(class_2498.field_11533)
                .method_50012(class_3619.field_15971))
        );

        // Uses the same id as the block, in the item registry, so block and item share one name.
        BROKEN_TRIDENT_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            id("broken_trident"),
            new class_1747(BROKEN_TRIDENT_BLOCK, new class_1792.class_1793())
        );

        // The lambda reads the static field each time the event fires, not at registration.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
            .register(entries -> entries.method_45421(BROKEN_TRIDENT_ITEM));

        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Broken Trident registered - MonumentTreasureRetrofit replaces the gold in every ocean monument the player loads, new world or old.",
            "better-than-ocelots");
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
