/*
 * Registers the Soul Catcher block, with strength 2 and the other settings built here, and its
 * block item under the same id. It then lists the item in the natural blocks tab. Both are kept in
 * static fields that stay null until register() runs.
 */
package ixveren.java.soulcatcher;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The Soul Catcher block and its item, both under {@code better-than-ocelots:soul_catcher}. The
 * block is not opaque (the client draws it in the cutout layer) and the item carries the
 * {@code tooltip.better-than-ocelots.soul_catcher} tooltip on the client.
 */
public final class SoulCatcher {

    /**
     * Null until register() runs, as is ITEM.
     */
    public static class_2248 BLOCK;
    public static class_1792 ITEM;

    private SoulCatcher() {}

    public static void register() {
        // The block comes first, because the item is built from it.
        BLOCK = class_2378.method_10230(class_7923.field_41175, BetterThanWolvesTilling.id("soul_catcher"),
                new class_2248(class_4970.class_2251.method_9637()
                        .method_9632(2.0f)
                        .method_22488()));
        ITEM = class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id("soul_catcher"),
                new class_1747(BLOCK, new class_1792.class_1793()));
        // The lambda reads ITEM when the tab is built, not when the listener is registered.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> entries.method_45421(ITEM));
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered Soul Catcher.", "better-than-ocelots");
    }
}
