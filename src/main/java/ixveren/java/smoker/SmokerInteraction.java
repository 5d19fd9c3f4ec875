/*
 * Hooks block use so that using an item on the brick smoker puts one of it into the smoker's first
 * slot. The handler passes for spectators, empty hands, other blocks, block entities that are not
 * inventories, and slots that cannot take the item. Otherwise the server moves the item, and both
 * sides report success.
 */
package ixveren.java.smoker;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Hand-feeding the brick smoker: using an item on self_sustainable's brick smoker puts one of it
 * into the smoker's input slot (slot 0) when that slot is empty or holds the same item with room
 * left. Anything else is left to the smoker's own handling.
 */
public final class SmokerInteraction {
    public static final class_2960 SMOKER = class_2960.method_60655("self_sustainable", "smoker_brick");

    /** Set once the first feed is logged. */
    private static boolean loggedFirst;

    private SmokerInteraction() {
    }

    public static void register() {
        UseBlockCallback.EVENT.register((player, level, hand, hit) -> onUse(player, level, hand, hit.method_17777()));
    }

    private static class_1269 onUse(class_1657 player, class_1937 level, class_1268 hand, class_2338 pos) {
        class_1799 held = player.method_5998(hand);
        // Returning pass lets other use handlers and the block's own behaviour run, so clicks that
        // do not match behave as usual.
        if (player.method_7325() || held.method_7960()
                || !SMOKER.equals(class_7923.field_41175.method_10221(level.method_8320(pos).method_26204()))) {
            return class_1269.field_5811;
        }
        class_2586 be = level.method_8321(pos);
        if (!(be instanceof class_1263 smoker) || smoker.method_5439() == 0) {
            return class_1269.field_5811;
        }
        class_1799 input = smoker.method_5438(0);
        // The item fits when the slot is empty, or when it holds a stack matching the held one
        // that is still below its maximum stack size.
        boolean fits = input.method_7960()
                || (class_1799.method_31577(input, held) && input.method_7947() < input.method_7914());
        if (!fits) {
            return class_1269.field_5811;
        }
        // The client changes nothing but still reports success below; the inventory changes happen
        // on the server only.
        if (!level.method_8608()) {
            if (input.method_7960()) {
                // A one-item copy of the held stack, so any data on the held item carries into the
                // slot.
                smoker.method_5447(0, held.method_7972().method_46651(1));
            } else {
                input.method_7933(1);
            }
            // Marks the block entity as changed so the new slot contents are saved.
            be.method_5431();
            if (!player.method_7337()) {
                held.method_7934(1);
            }
            if (!loggedFirst) {
                loggedFirst = true;
                BetterThanWolvesTilling.LOGGER.info("[{}] First item fed to a brick smoker at {} (logged once per launch).",
                        BetterThanWolvesTilling.MOD_ID, pos);
            }
        }
        return class_1269.method_29236(level.method_8608());
    }
}
