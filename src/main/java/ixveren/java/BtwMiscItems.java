/*
 * Registers six items under the "better-than-ocelots" namespace. Four of them use default
 * settings, and the two mystery meats carry food components taken from BtwFoods.
 * registerCreativeTab lists all six in the class_7706.field_41062 tab. The fields stay null until
 * register() runs, and other classes such as BtwMobDrops read them.
 */
package ixveren.java;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class BtwMiscItems {

    public static class_1792 ANCIENT_MANUSCRIPT;
    public static class_1792 MYSTERIOUS_GLAND;
    public static class_1792 BAT_WING;
    public static class_1792 WITCH_WART;

    public static class_1792 MYSTERY_MEAT;
    public static class_1792 COOKED_MYSTERY_MEAT;

    private BtwMiscItems() {}

    public static void register() {
        // These four items have no component beyond the default class_1793 settings.
        ANCIENT_MANUSCRIPT = class_2378.method_10230(class_7923.field_41178, id("ancient_manuscript"),
                new class_1792(new class_1792.class_1793()));
        MYSTERIOUS_GLAND = class_2378.method_10230(class_7923.field_41178, id("mysterious_gland"),
                new class_1792(new class_1792.class_1793()));
        BAT_WING = class_2378.method_10230(class_7923.field_41178, id("bat_wing"),
                new class_1792(new class_1792.class_1793()));
        WITCH_WART = class_2378.method_10230(class_7923.field_41178, id("witch_wart"),
                new class_1792(new class_1792.class_1793()));

        MYSTERY_MEAT = class_2378.method_10230(class_7923.field_41178, id("mystery_meat"),
                new class_1792(new class_1792.class_1793().method_19265(BtwFoods.RAW_MEAT)));
        COOKED_MYSTERY_MEAT = class_2378.method_10230(class_7923.field_41178, id("cooked_mystery_meat"),
                new class_1792(new class_1792.class_1793().method_19265(BtwFoods.COOKED_MEAT)));

        // The number six in this message is a literal and must be edited by hand if items change.
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered 6 misc BTW items.", "better-than-ocelots");
    }

    public static void registerCreativeTab() {
        // The lambda reads the static fields when the event fires, and the order of the
        // method_45421 calls sets the order of the entries added to the tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(ANCIENT_MANUSCRIPT);
            entries.method_45421(MYSTERIOUS_GLAND);
            entries.method_45421(BAT_WING);
            entries.method_45421(WITCH_WART);
            entries.method_45421(MYSTERY_MEAT);
            entries.method_45421(COOKED_MYSTERY_MEAT);
        });
    }

    /**
     * This builds the same namespaced ids as the helper in BtwMiscBlocks.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
