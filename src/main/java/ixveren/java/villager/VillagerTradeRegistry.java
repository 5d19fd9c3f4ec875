/*
 * Registers one menu type under the mod's btw_trade id and keeps it in a static field. The type
 * creates class_1728 menus and is built with class_7701.field_40182.
 */
package ixveren.java.villager;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1728;
import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * Registers the BTW trading menu type; the client pairs it with its trade screen.
 */
public final class VillagerTradeRegistry {

    public static class_3917<class_1728> BTW_TRADE_MENU;

    private VillagerTradeRegistry() {}

    /** Must run before anything reads BTW_TRADE_MENU, which stays null until then. */
    public static void register() {
        // method_10230 registers the value and returns it, so the field holds the registered
        // instance.
        BTW_TRADE_MENU = class_2378.method_10230(class_7923.field_41187,
                BetterThanWolvesTilling.id("btw_trade"),
                new class_3917<>(class_1728::new, class_7701.field_40182));
        BetterThanWolvesTilling.LOGGER.info("[{}] BTW trade menu registered for {} professions.",
                BetterThanWolvesTilling.MOD_ID, BtwVillagerLogic.ALLOWED_PROFESSIONS.size());
    }
}
