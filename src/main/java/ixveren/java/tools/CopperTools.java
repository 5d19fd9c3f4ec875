/*
 * register() looks the copper pickaxe up by id only to log whether it exists. isCopperPickaxe is
 * the check other rules call on a stack. No item is referenced directly, so both work whether or
 * not the game has the item.
 */
package ixveren.java.tools;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Copper tools: the copper pickaxe mines like a stone-tier pickaxe in this mod's rules (it chips
 * the strata-1 stones and iron ores as stone does, and counts as a copper pick for gilded
 * blackstone and the ce_harvest stone rules). The pickaxe is matched by its id,
 * {@code minecraft:copper_pickaxe}, so nothing breaks when the game has no copper tools.
 */
public final class CopperTools {

    public static final class_2960 COPPER_PICKAXE = class_2960.method_60656("copper_pickaxe");

    private CopperTools() {}

    public static void register() {
        class_1792 pick = class_7923.field_41178.method_10223(COPPER_PICKAXE);
        BetterThanWolvesTilling.LOGGER.info("[{}] Copper tools: copper pickaxe {}.", BetterThanWolvesTilling.MOD_ID,
                pick == class_1802.field_8162 ? "not present - copper rules inactive" : "present - mines as stone tier");
    }

    /** Whether the stack is a copper pickaxe. */
    public static boolean isCopperPickaxe(class_1799 stack) {
        // Null and empty stacks give false before any registry lookup.
        return stack != null && !stack.method_7960()
                && COPPER_PICKAXE.equals(class_7923.field_41178.method_10221(stack.method_7909()));
    }
}
