/*
 * Keeps the Empty Scroll item in a static field. register creates it and registers it under this
 * mod's id, and registerCreativeTab appends that field to the ingredients tab when the tab is
 * filled, so register has to come first.
 */
package ixveren.java.lectern;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * An Empty Scroll, a blank scroll that a lectern copies an Arcane Scroll onto: its item and its creative tab entry.
 */
public final class EmptyScroll {

    /**
     * LecternScrolls.announce reports this field as a registered flag by testing it against null.
     */
    public static class_1792 EMPTY_SCROLL;

    private EmptyScroll() {}

    /** Registers the item; {@link #EMPTY_SCROLL} stays null until this runs. */
    public static void register() {
        // Built with default item settings, unlike Quill and Ink and Empty Quill and Ink; the
        // field keeps the instance the registry returns.
        EMPTY_SCROLL = class_2378.method_10230(class_7923.field_41178, BetterThanWolvesTilling.id("empty_scroll"),
                new class_1792(new class_1792.class_1793()));
    }

    /** Adds the item to the ingredients tab, next to the Arcane Scrolls. */
    public static void registerCreativeTab() {
        // The lambda reads the field when the tab is filled, so register() must have run by then.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> entries.method_45421(EMPTY_SCROLL));
    }
}
