/*
 * Listens to every entity load on the server and passes dropped item entities to redirect. When a
 * drop's item id equals BTW_KNIT, redirect replaces the stack with SUSTAINABLE_KNIT at the same
 * count. redirect can also be called directly, and it reports whether it swapped.
 */
package ixveren.java.knitting;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * With btwknitting installed: its plain knit (btwknitting:wool_knit) is redirected to
 * self_sustainable's white wool knit, the knit this mod's knitting completes into, whenever one
 * is dropped into the world.
 */
public final class BtwKnittingLootFix {
    public static final class_2960 BTW_KNIT = class_2960.method_60655("btwknitting", "wool_knit");
    public static final class_2960 SUSTAINABLE_KNIT = class_2960.method_60655("self_sustainable", "white_wool_knit");

    private BtwKnittingLootFix() {}

    public static void register() {
        // Fires for every entity load, including drops read back from saved chunks, so knits
        // already lying in the world are swapped as well.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_1542 drop) {
                redirect(drop);
            }
        });
    }

    /** Swaps a btwknitting knit for the self_sustainable one; true if it did. */
    public static boolean redirect(class_1542 drop) {
        class_1799 stack = drop.method_6983();
        // Comparing registry ids means only that exact item is touched; any other drop returns
        // false unchanged.
        if (!BTW_KNIT.equals(class_7923.field_41178.method_10221(stack.method_7909()))) return false;
        // When the target item is not registered, the drop keeps its original knit.
        if (!class_7923.field_41178.method_10250(SUSTAINABLE_KNIT)) return false;
        class_1792 knit = class_7923.field_41178.method_10223(SUSTAINABLE_KNIT);
        // The new stack is built from the item and count only.
        drop.method_6979(new class_1799(knit, stack.method_7947()));
        return true;
    }
}
