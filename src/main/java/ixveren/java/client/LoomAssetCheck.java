/*
 * Runs once when the client starts. It maps the loom's HEMP and FABRIC ids to item model paths,
 * asks the client's resource manager (method_1478) for each one, and logs either an info line or a
 * warning that lists the missing paths. missing and modelOf hold no state, so the check can be run
 * against any class_3300.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.loom.LoomMachine;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

/**
 * Client-only. Once the client has started, checks that the item models of what the mechanical
 * loom ({@link LoomMachine}) takes and makes, hemp and fabric, are among the loaded assets, and
 * logs a warning naming each one that is missing (the loom would then show missing models).
 */
@Environment(EnvType.CLIENT)
public final class LoomAssetCheck {

    private LoomAssetCheck() {}

    public static void register() {
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
            List<class_2960> missing = missing(client.method_1478());
            if (missing.isEmpty()) {
                BetterThanWolvesTilling.LOGGER.info("[{}] Loom assets present.", BetterThanWolvesTilling.MOD_ID);
            } else {
                BetterThanWolvesTilling.LOGGER.warn("[{}] Loom assets missing: {}", BetterThanWolvesTilling.MOD_ID, missing);
            }
        });
    }

    /** The item model files of hemp and fabric that {@code resources} does not hold. */
    public static List<class_2960> missing(class_3300 resources) {
        // The result keeps the order HEMP then FABRIC, and an empty list means both lookups found
        // something. Example: a resource manager holding only the hemp model gives a one-element
        // list with the fabric model path.
        return List.of(LoomMachine.HEMP, LoomMachine.FABRIC).stream()
                .map(LoomAssetCheck::modelOf)
                .filter(model -> resources.method_14486(model).isEmpty())
                .toList();
    }

    /** {@code ns:path} becomes {@code ns:models/item/path.json}. */
    private static class_2960 modelOf(class_2960 item) {
        // The item's own namespace is kept, so a model is looked for under the namespace of that
        // item's id and not under this mod's.
        return class_2960.method_60655(item.method_12836(), "models/item/" + item.method_12832() + ".json");
    }
}
