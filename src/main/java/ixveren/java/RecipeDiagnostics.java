/*
 * Registers report to run on server start. report makes one pass over the recipe manager's
 * holders. It counts each recipe under its type's registry id and reads the recipe's result with
 * the server's registry access. It then logs the counts and, only if there are any, the failing
 * ids.
 */
package ixveren.java;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_8786;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Logs a summary of the loaded recipes when the server starts: how many there are of each recipe
 * type, and the ids of recipes whose result is empty or cannot be read (a sign of an item that
 * is missing or was renamed).
 */
public final class RecipeDiagnostics {

    private RecipeDiagnostics() {}

    public static void register() {
        ServerLifecycleEvents.SERVER_STARTED.register(RecipeDiagnostics::report);
    }

    /** Counts per recipe type id, and the broken recipes; logs both and returns the broken ids. */
    public static List<String> report(MinecraftServer server) {
        // A TreeMap keeps the logged counts sorted by type id.
        Map<String, Integer> perType = new TreeMap<>();
        List<String> broken = new ArrayList<>();
        for (class_8786<?> holder : server.method_3772().method_8126()) {
            class_1860<?> recipe = holder.comp_1933();
            // merge starts a type at 1 and adds 1 for each later recipe, so three crafting recipes
            // give minecraft:crafting=3.
            perType.merge(String.valueOf(class_7923.field_41188.method_10221(recipe.method_17716())), 1, Integer::sum);
            // The skip comes after the count, so special recipes still appear in the per-type
            // totals.
            if (recipe.method_8118()) continue; // a special recipe has no fixed result by design
            try {
                // A null result, an empty one or one that throws all add the holder's id to the
                // list.
                class_1799 out = recipe.method_8110(server.method_30611());
                if (out == null || out.method_7960()) broken.add(String.valueOf(holder.comp_1932()));
            } catch (RuntimeException e) {
                broken.add(String.valueOf(holder.comp_1932()));
            }
        }
        BetterThanWolvesTilling.LOGGER.info("[{}] Recipes by type: {}", BetterThanWolvesTilling.MOD_ID, perType);
        if (!broken.isEmpty()) {
            BetterThanWolvesTilling.LOGGER.warn("[{}] {} recipes have no result: {}",
                    BetterThanWolvesTilling.MOD_ID, broken.size(), broken);
        }
        // An empty list means every non-special recipe produced a result; callers get the same
        // list that was logged.
        return broken;
    }
}
