/*
 * Registers the Infernal Enchanter block, its block item, block entity type and menu type under
 * one shared id, then logs once. The block exists as soon as the class loads, while the block
 * entity and menu type fields stay null until register() runs, so any code reading them must run
 * after it.
 */
package ixveren.java.enchanter;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/** Infernal Enchanter registration. */
public final class EnchanterRegistry {

    private EnchanterRegistry() {}

    public static final InfernalEnchanterBlock INFERNAL_ENCHANTER_BLOCK = new InfernalEnchanterBlock(
            class_4970.class_2251.method_9630(class_2246.field_10485));

    /**
     * Null until register() stores the value the registry returns.
     */
    public static class_2591<InfernalEnchanterBlockEntity> INFERNAL_ENCHANTER_BE;

    public static class_3917<InfernalEnchanterMenu> INFERNAL_ENCHANTER_MENU;

    public static void register() {
        class_2378.method_10230(class_7923.field_41175, id("infernal_enchanter"),
                INFERNAL_ENCHANTER_BLOCK);
        class_2378.method_10230(class_7923.field_41178, id("infernal_enchanter"),
                new class_1747(INFERNAL_ENCHANTER_BLOCK, new class_1792.class_1793()));

        // The builder binds this type to the single block instance above, so only that block can
        // host the entity.
        INFERNAL_ENCHANTER_BE = class_2378.method_10230(class_7923.field_41181,
                id("infernal_enchanter"),
                class_2591.class_2592.method_20528(InfernalEnchanterBlockEntity::new, INFERNAL_ENCHANTER_BLOCK).method_11034(null));

        INFERNAL_ENCHANTER_MENU = class_2378.method_10230(class_7923.field_41187,
                id("infernal_enchanter"),
                new class_3917<>(InfernalEnchanterMenu::new, class_7701.field_40182));

        BetterThanWolvesTilling.LOGGER.info("[{}] Infernal Enchanter registered.", "better-than-ocelots");
    }

    /**
     * Every registration shares this namespace, so each entry here differs only by path.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
