/*
 * Registers the fletching menu type and a block-use hook that opens FletchingMenu on the vanilla
 * fletching table. register() first stores the menu type in FLETCHING_MENU and then adds the hook.
 * The hook passes on spectators, on other blocks, and on sneaking players who hold a block item.
 * In every other case it opens the menu on the server only, with a context bound to the clicked
 * table's position.
 */
package ixveren.java.fletching;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_747;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * Gives the vanilla fletching table a use: its menu type, and the hook that opens
 * {@link FletchingMenu} when a player uses the table.
 */
public final class FletchingRegistry {

    /**
     * Null until register() runs, then holds the registered menu type.
     */
    public static class_3917<FletchingMenu> FLETCHING_MENU;

    private FletchingRegistry() {}

    /** Registers the menu type ("fletching") and the table's use hook. Call once. */
    public static void register() {
        FLETCHING_MENU = class_2378.method_10230(class_7923.field_41187,
                BetterThanWolvesTilling.id("fletching"),
                new class_3917<>(FletchingMenu::new, class_7701.field_40182));

        // The hook runs for every block use; the pass result leaves the use to other handlers and
        // to vanilla.
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
            if (player.method_7325() || !level.method_8320(hit.method_17777()).method_27852(class_2246.field_16331)) {
                return class_1269.field_5811;
            }
            // Sneaking with a block in hand places the block against the table instead.
            if (player.method_5715() && player.method_5998(hand).method_7909() instanceof class_1747) {
                return class_1269.field_5811;
            }
            // Only the server opens the menu; the client just reports the use as handled.
            if (!level.method_8608()) {
                // Binds the menu to this world and the table's position.
                class_3914 context = class_3914.method_17392(level, hit.method_17777());
                player.method_17355(new class_747((syncId, inventory, p) -> new FletchingMenu(syncId, inventory, context),
                        class_2561.method_43471("container.better-than-ocelots.fletching")));
            }
            // The result depends on the side, so client and server each report the use as handled.
            return class_1269.method_29236(level.method_8608());
        });
        BetterThanWolvesTilling.LOGGER.info("[{}] Fletching table menu registered.", BetterThanWolvesTilling.MOD_ID);
    }
}
