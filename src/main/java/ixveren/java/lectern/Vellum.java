/*
 * Keeps the Vellum item in a static field. register creates it with default settings under this
 * mod's id, and registerCreativeTab adds the field's value to the ingredients tab when the tab is
 * filled, so the order is register first.
 */
package ixveren.java.lectern;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Vellum, the prepared skin an Arcane Scroll is written on: its item and its creative tab entry.
 */
public final class Vellum {

    /**
     * LecternScrolls.announce logs whether this field is non-null.
     */
    public static class_1792 VELLUM;

    private Vellum() {}

    /** Registers the item; {@link #VELLUM} stays null until this runs. */
    public static void register() {
        // Default settings, like Empty Scroll; the field keeps the item instance the registry
        // returns.
        VELLUM = class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id("vellum"),
                new class_1792(new class_1792.class_1793()));
    }

    /** Adds the item to the ingredients tab, next to the Arcane Scrolls. */
    public static void registerCreativeTab() {
        // The lambda reads the field when the tab is filled, so register() must have run by then.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> entries.method_45421(VELLUM));
    }
}
