package ixveren.java;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Chisel and stone-strata tags, and the checks that decide whether a chisel
 * works on a block.
 */
public final class ChiselStrata {

    private ChiselStrata() {
    }

    /** Modern chisels: work on strata 1 and 2 stone. */
    public static final class_6862<class_1792> MODERN_CHISELS = itemTag("c", "modern_chisels");

    /** Advanced chisels: also needed for {@link #STONE_STRATA3} stone. */
    public static final class_6862<class_1792> ADVANCED_CHISELS = itemTag("c", "advanced_chisels");

    /**
     * Two tag sets are kept apart. The "c" strata and chisel tags drive chiselWorksHere. CHISELS,
     * STRATA_2_3 and STRATA_3 drive ceLevel and strata. A tag with no entries matches nothing.
     */
    public static final class_6862<class_2248> CONVERTED_STONE = blockTag("tough_environment", "converted_stone_blocks");
    public static final class_6862<class_2248> STONE_STRATA1 = blockTag("c", "stone_strata1");
    public static final class_6862<class_2248> STONE_STRATA2 = blockTag("c", "stone_strata2");
    public static final class_6862<class_2248> STONE_STRATA3 = blockTag("c", "stone_strata3");

    public static boolean isWorkingChisel(class_1799 stack) {
        // An advanced chisel counts as working even if it is not also in MODERN_CHISELS.
        return stack.method_31573(MODERN_CHISELS) || stack.method_31573(ADVANCED_CHISELS);
    }

    public static boolean isAdvancedChisel(class_1799 stack) {
        return stack.method_31573(ADVANCED_CHISELS);
    }

    public static boolean isChiselableStone(class_2680 state) {
        return state.method_26164(STONE_STRATA1) || state.method_26164(STONE_STRATA2)
                || state.method_26164(STONE_STRATA3) || state.method_26164(CONVERTED_STONE);
    }

    public static final class_6862<class_1792> CHISELS = itemTag("tough_environment", "chisels");

    public static final class_6862<class_2248> STRATA_2_3 = blockTag("better-than-ocelots", "strata_2_3_blocks");
    public static final class_6862<class_2248> STRATA_3 = blockTag("better-than-ocelots", "strata_3_blocks");

    /**
     * Chisel grade of a tool: 3 = advanced chisel, 2 = modern chisel, 1 = a
     * tough_environment chisel whose id contains "stone", 0 = any other such
     * chisel, -1 = not a chisel at all.
     */
    public static int ceLevel(class_1799 stack) {
        // Order matters here: a stack in both ADVANCED_CHISELS and MODERN_CHISELS grades 3.
        if (stack == null || stack.method_7960()) return -1;
        if (stack.method_31573(ADVANCED_CHISELS)) return 3;
        if (stack.method_31573(MODERN_CHISELS)) return 2;
        if (!stack.method_31573(CHISELS)) return -1;
        // Only the path is checked, never the namespace. "stone_chisel" gives 1 and "iron_chisel"
        // gives 0, and any path containing "stone" also gives 1.
        return class_7923.field_41178.method_10221(stack.method_7909()).method_12832().contains("stone") ? 1 : 0;
    }

    /** 0 = no stratum membership, 2/3 = strata_2_3 or strata_3 (strata_3 is checked first: it's the more specific tag). */
    public static int strata(class_2680 state) {
        // A block in both tags reports 3.
        if (state.method_26164(STRATA_3)) return 3;
        if (state.method_26164(STRATA_2_3)) return 2;
        return 0;
    }

    /** True when the tool is a chisel whose grade is below the block's stratum. */
    public static boolean notEffective(class_2680 state, class_1799 stack) {
        int level = ceLevel(stack);
        int strata = strata(state);
        // Examples: grade 2 on stratum 3 gives true, and grade 0 on stratum 2 gives true. A
        // non-chisel (-1) or a block with no stratum (0) never gives true.
        return level >= 0 && strata > 0 && level < strata;
    }

    /** True for any chisel on a strata_2_3 block, or wherever {@link #chiselWorksHere} holds. */
    public static boolean teSpeedExempt(class_2680 state, class_1799 stack) {
        // Grade is not compared here, so a chisel that notEffective rejects on a strata_2_3 block
        // is still exempt. A null state falls through to chiselWorksHere, which returns false for
        // it.
        if (state != null && ceLevel(stack) >= 0 && state.method_26164(STRATA_2_3)) return true;
        return chiselWorksHere(state, stack);
    }

    /**
     * Whether the tool is a working chisel on chiselable stone; strata 3 stone
     * needs an advanced chisel.
     */
    public static boolean chiselWorksHere(class_2680 state, class_1799 stack) {
        if (state == null || stack == null || stack.method_7960()) return false;
        if (!isWorkingChisel(stack) || !isChiselableStone(state)) return false;
        // STONE_STRATA3 stone needs an advanced chisel. A modern chisel works on all other
        // chiselable stone, CONVERTED_STONE included.
        return !state.method_26164(STONE_STRATA3) || isAdvancedChisel(stack);
    }

    private static class_6862<class_1792> itemTag(String namespace, String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(namespace, path));
    }

    private static class_6862<class_2248> blockTag(String namespace, String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655(namespace, path));
    }
}
