/*
 * Registers repair on two lifecycle events: server start, and the end of each data pack reload
 * that reports success. repair walks every recipe holder and lists each recipe's ingredients. It
 * asks each ingredient for its matching stacks and tallies totals for the log line and the return
 * value.
 */
package ixveren.java;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

/**
 * Rebuilds recipe ingredient caches once the server has started and after every data pack
 * reload, so each ingredient's matching stacks are worked out against the tags now bound
 * (modded items in tags included) before anyone asks for them. Logs how many were rebuilt and
 * how many match nothing.
 */
public final class IngredientCacheRepair {

    private IngredientCacheRepair() {}

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTED.register(IngredientCacheRepair::repair);
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resources, success) -> {
            if (success) repair(server);
        });
    }

    /**
     * Asks every ingredient of every recipe for its matching stacks.
     *
     * @return {ingredients rebuilt, of which empty}
     */
    public static int[] repair(MinecraftServer server) {
        int rebuilt = 0;
        int empty = 0;
        for (class_8786<?> holder : server.method_3772().method_8126()) {
            class_1860<?> recipe = holder.comp_1933();
            // The try wraps the whole recipe, so if an exception is thrown midway, the counts
            // already added for that recipe stay.
            try {
                // Counted once per entry in each recipe's list, so an ingredient listed three
                // times adds three.
                for (class_1856 ing : recipe.method_8117()) {
                    rebuilt++;
                    // Calling method_8105 is what does the rebuilding; an empty result marks an
                    // ingredient that no item matches.
                    if (ing.method_8105().length == 0) empty++;
                }
            } catch (RuntimeException e) {
                // A recipe that cannot list its ingredients is left as it is.
                BetterThanWolvesTilling.LOGGER.warn("[{}] Ingredients of {} could not be rebuilt.",
                        BetterThanWolvesTilling.MOD_ID, holder.comp_1932(), e);
            }
        }
        BetterThanWolvesTilling.LOGGER.info("[{}] Ingredient caches rebuilt: {} ingredients, {} match nothing.",
                BetterThanWolvesTilling.MOD_ID, rebuilt, empty);
        // Index 0 is the total and index 1 the empty count, e.g. {420, 3}.
        return new int[]{rebuilt, empty};
    }
}
