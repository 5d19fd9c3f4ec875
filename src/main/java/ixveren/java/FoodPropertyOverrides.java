/*
 * Registers a default component listener. For each id in COOKED_MEATS, it resolves the item in the
 * minecraft namespace and replaces its food component with BtwFoods.COOKED_MEAT. The list's order
 * has no effect, and its size feeds the log line.
 */
package ixveren.java;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * Overrides the food properties of the vanilla cooked meats: each gets the shared cooked meat
 * values of {@link BtwFoods#COOKED_MEAT}. Raw meats are left to RawMeatPoisoning.
 */
public final class FoodPropertyOverrides {

    /** Item ids that take the cooked meat values. */
    public static final List<String> COOKED_MEATS = List.of(
            "cooked_beef", "cooked_porkchop", "cooked_mutton", "cooked_chicken", "cooked_rabbit");

    private FoodPropertyOverrides() {}

    public static void register() {
        DefaultItemComponentEvents.MODIFY.register(context -> {
            for (String path : COOKED_MEATS) {
                // Ids are built in the minecraft namespace, so only the vanilla items are changed.
                class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60656(path));
                // Setting the component on the item's default builder replaces the vanilla hunger
                // and saturation for every stack of that item.
                context.modify(item, b -> b.method_57840(class_9334.field_50075, BtwFoods.COOKED_MEAT));
            }
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Food property overrides registered for {} cooked meats.",
                BetterThanWolvesTilling.MOD_ID, COOKED_MEATS.size());
    }
}
