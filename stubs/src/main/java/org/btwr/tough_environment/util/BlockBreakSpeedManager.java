package org.btwr.tough_environment.util;

import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Stand-in for Tough Environment's BlockBreakSpeedManager: how hard a block of the stone strata is to break with a
 * tool. Strata 2 stone needs a modern pickaxe and strata 3 an advanced one, else it is a problem to break; strata 3
 * stone without even a modern pickaxe is unfeasible to break.
 */
public class BlockBreakSpeedManager {
    private static final BlockBreakSpeedManager INSTANCE = new BlockBreakSpeedManager();

    /**
     * Stand-in for Tough Environment's hook into the player's block breaking speed: a block unfeasible to break with
     * the stack gets no speed (it never breaks), one that is a problem to break only a bare hand's speed.
     */
    public static float breakSpeed(class_2680 state, class_1799 stack, float speed) {
        return INSTANCE.isUnfeasibleToBreak(state, stack) ? 0.0F : INSTANCE.isProblemToBreak(state, stack) ? Math.min(speed, 1.0F) : speed;
    }

    public boolean isProblemToBreak(class_2680 state, class_1799 stack) {
        return state.method_26164(block("stone_strata2")) && !stack.method_31573(item("modern_pickaxes")) && !stack.method_31573(item("advanced_pickaxes"))
                || state.method_26164(block("stone_strata3")) && !stack.method_31573(item("advanced_pickaxes"));
    }

    public boolean isUnfeasibleToBreak(class_2680 state, class_1799 stack) {
        return state.method_26164(block("stone_strata3")) && !stack.method_31573(item("modern_pickaxes")) && !stack.method_31573(item("advanced_pickaxes"));
    }

    private static class_6862<net.minecraft.class_2248> block(String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", path));
    }

    private static class_6862<net.minecraft.class_1792> item(String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", path));
    }
}
