/*
 * register() hooks server entity loads and passes each dropped item entity to replace. replace
 * swaps the stack only when its item id is sturdy_trees:dust_saw and bwt:saw_dust exists in the
 * item registry. Both items are matched by id, so the class runs with either mod missing; in that
 * case no stack matches or the swap is skipped.
 */
package ixveren.java.sturdytrees;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * With sturdy_trees installed, its sawdust (sturdy_trees:dust_saw) dropped into the world becomes
 * bwt:saw_dust, same count, so mining gives the one sawdust the rest of the game uses.
 */
public final class SturdyTreesDustSawLootFix {
    public static final class_2960 DUST_SAW = class_2960.method_60655("sturdy_trees", "dust_saw");
    public static final class_2960 SAW_DUST = class_2960.method_60655("bwt", "saw_dust");

    private SturdyTreesDustSawLootFix() {}

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1542 drop) {
                replace(drop);
            }
        });
    }

    /** Swaps a dust_saw stack for saw_dust; true if it did. Nothing happens while bwt is absent. */
    public static boolean replace(class_1542 drop) {
        class_1799 stack = drop.method_6983();
        if (!DUST_SAW.equals(class_7923.field_41178.method_10221(stack.method_7909()))) return false;
        // Without bwt:saw_dust registered, the dust_saw drop is kept as it is.
        if (!class_7923.field_41178.method_10250(SAW_DUST)) return false;
        class_1792 sawDust = class_7923.field_41178.method_10223(SAW_DUST);
        // The new stack carries only the item and the count, so 3 dust_saw become 3 saw_dust and
        // nothing else from the old stack is copied over.
        drop.method_6979(new class_1799(sawDust, stack.method_7947()));
        BetterThanWolvesTilling.LOGGER.debug("[{}] dust_saw x{} -> bwt:saw_dust", BetterThanWolvesTilling.MOD_ID, stack.method_7947());
        return true;
    }
}
