/*
 * Sets up the onion content in one pass through register(). The crop block is registered first,
 * then five items, with the seeds item built around the block that was just registered. After that
 * it fills in compost chances, creative tab listings, the tears hooks and the hunger pip
 * component. The public fields stay null until register() runs, and the callbacks registered in
 * this file read them later, when their events fire. So register() has to run before any of those
 * events.
 */
package ixveren.java.onion;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1798;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_3962;
import net.minecraft.class_4174;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

/**
 * Registers the onion crop, its items, their food values, compost chances and creative tab entries.
 */
public final class Onions {

    private Onions() {
    }

    /**
     * The builder takes nutrition in hunger points first and the saturation modifier second; a raw
     * onion gives 1 point and 0.3.
     */
    private static final class_4174 ONION_FOOD = new class_4174.class_4175().method_19238(1).method_19237(0.3F).method_19242();
    private static final class_4174 ROASTED_FOOD = new class_4174.class_4175().method_19238(2).method_19237(0.25F).method_19242();
    // no nourishment of its own: ChoppedOnionItem or granular hunger's pips feed instead
    private static final class_4174 CHOPPED_FOOD = new class_4174.class_4175().method_19238(0).method_19237(0.0F).method_19242();
    /**
     * Soup is the most filling of the four, at 4 points with a 0.5 modifier.
     */
    private static final class_4174 SOUP_FOOD = new class_4174.class_4175().method_19238(4).method_19237(0.5F).method_19242();
    /** Stack size of onion soup. */
    public static final int SOUP_STACK = 16;

    /**
     * Null until register() assigns it; OnionBlock reads ONION_SEEDS as its seed item through this
     * class.
     */
    public static OnionBlock ONIONS;
    public static class_1792 ONION;
    public static class_1792 ONION_SEEDS;
    public static class_1792 ROASTED_ONION;
    public static class_1792 CHOPPED_ONIONS;
    public static class_1792 ONION_SOUP;

    /** Granular hunger's hunger pips component. */
    private static final class_2960 HUNGER_PIPS_ID = class_2960.method_60655("granular_hunger", "hunger_pips");

    /** Gives chopped onions hunger pips if granular hunger has registered that component. */
    private static void registerHungerPips() {
        // The component lookup runs inside the callback, when default components are modified. So
        // the outcome depends on whether granular hunger has registered its component by then, not
        // at this call.
        DefaultItemComponentEvents.MODIFY.register(context -> {
            @SuppressWarnings("rawtypes")
            class_9331 raw = class_7923.field_49658.method_10223(HUNGER_PIPS_ID);
            // Without that mod the lookup gives null, and chopped onions keep only their
            // zero-value food.
            if (raw != null) {
                // The unchecked narrowing relies on the pips component holding an Integer.
                @SuppressWarnings("unchecked")
                class_9331<Integer> pips = raw;
                context.modify(CHOPPED_ONIONS, b -> b.method_57840(pips, ChoppedOnionItem.GRANULAR_POINTS));
            }
        });
    }

    /** Registers the onion crop, its items, the food properties and the creative tab entries. */
    public static void register() {
        // Registered before the seeds item, whose constructor takes ONIONS and would otherwise
        // receive null.
        ONIONS = class_2378.method_10230(
                class_7923.field_41175,
                BetterThanWolvesTilling.id("onions"),
                new OnionBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16004).method_9634()
                        .method_9640().method_9618().method_9626(class_2498.field_17580).method_50012(class_3619.field_15971)));

        ONION = class_2378.method_10230(
                class_7923.field_41178,
                BetterThanWolvesTilling.id("onion"),
                new class_1792(new class_1792.class_1793().method_19265(ONION_FOOD)));

        ONION_SEEDS = class_2378.method_10230(
                class_7923.field_41178,
                BetterThanWolvesTilling.id("onion_seeds"),
                new class_1798(ONIONS, new class_1792.class_1793()));

        ROASTED_ONION = class_2378.method_10230(
                class_7923.field_41178,
                BetterThanWolvesTilling.id("roasted_onion"),
                new class_1792(new class_1792.class_1793().method_19265(ROASTED_FOOD)));

        CHOPPED_ONIONS = class_2378.method_10230(
                class_7923.field_41178,
                BetterThanWolvesTilling.id("chopped_onions"),
                new ChoppedOnionItem(new class_1792.class_1793().method_19265(CHOPPED_FOOD)));

        ONION_SOUP = class_2378.method_10230(
                class_7923.field_41178,
                BetterThanWolvesTilling.id("onion_soup"),
                new OnionSoupItem(new class_1792.class_1793().method_19265(SOUP_FOOD).method_7889(SOUP_STACK)));

        // Each onion put into a composter has a 0.65 chance to raise its fill level.
        class_3962.field_17566.put(ONION, 0.65F);
        class_3962.field_17566.put(ONION_SEEDS, 0.3F);
        class_3962.field_17566.put(CHOPPED_ONIONS, 0.3F);

        // The food items go into one creative tab and the seeds into another. Each is added
        // through a callback that runs when the tab's entries are built.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(ONION);
            entries.method_45421(ROASTED_ONION);
            entries.method_45421(CHOPPED_ONIONS);
            entries.method_45421(ONION_SOUP);
        });

        // Registers the tears payload type, the server tick that converts obsidian, and the
        // clearing of pending conversions on server stop.
        OnionTears.register();

        registerHungerPips();

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> entries.method_45421(ONION_SEEDS));

        BetterThanWolvesTilling.LOGGER.info("[{}] Onions registered", "better-than-ocelots");
    }
}
