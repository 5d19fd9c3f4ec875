/*
 * Registers two items and lists them in the class_7706.field_41061 tab. The oven-ready one is a
 * plain item, and CARROT_CAKE carries CARROT_CAKE_FOOD. isCarrotCake lets callers test a stack
 * against the registered cake. Each call to register() also adds another tab listener, so it is
 * meant to run once.
 */
package ixveren.java;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Carrot Cake: the Oven Ready Carrot Cake item and the finished, edible
 * {@link #CARROT_CAKE}.
 */
public final class CarrotCake {

    public static class_1792 OVEN_READY_CARROT_CAKE;
    public static class_1792 CARROT_CAKE;

    private CarrotCake() {}

    /** Carrot Cake food: 2 hunger / 0.3 saturation. */
    public static final class_4174 CARROT_CAKE_FOOD = new class_4174.class_4175()
            .method_19238(2)
            .method_19237(0.3f)
            .method_19242();

    public static void register() {
        OVEN_READY_CARROT_CAKE = class_2378.method_10230(class_7923.field_41178, id("oven_ready_carrot_cake"),
                new class_1792(new class_1792.class_1793()));
        // CARROT_CAKE_FOOD is a static initializer, so it is already built by the time this
        // registration reads it.
        CARROT_CAKE = class_2378.method_10230(class_7923.field_41178, id("carrot_cake"),
                new class_1792(new class_1792.class_1793().method_19265(CARROT_CAKE_FOOD)));

        // The tab entries are hooked inside register() itself instead of in a separate
        // registerCreativeTab method.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(OVEN_READY_CARROT_CAKE);
            entries.method_45421(CARROT_CAKE);
        });

        BetterThanWolvesTilling.LOGGER.info("[{}] Carrot Cake registered - bake the Oven Ready one in a "
                        + "self_sustainable oven; the finished cake feeds a player one shank and breeds "
                        + "horses, donkeys and mules.",
                "better-than-ocelots");
    }

    public static boolean isCarrotCake(class_1799 stack) {
        // Before register() runs, CARROT_CAKE is null, and this returns false instead of calling
        // method_31574 with null.
        return CARROT_CAKE != null && stack.method_31574(CARROT_CAKE);
    }

    /**
     * This is the same "better-than-ocelots" namespace helper used by the other registration
     * classes.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
