/*
 * Provides two checks for other rules: whether an entity carries the beast attachment, which reads
 * as false when absent, and whether a stack is the wolf chop item, looked up in the item registry
 * by id on every call. register only logs and keeps no state.
 */
package ixveren.java;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_1802;

/**
 * The beast: an entity marked with {@link ModAttachments#BEAST}. A beast wolf is outside animal
 * hunger and the normal wolf stats, and drops no wolf chops (BWT's {@code bwt:wolf_chop}).
 */
public final class TheBeast {

    /**
     * Kept as an id and resolved inside isWolfChop, so nothing here depends on the item being
     * present when this class loads.
     */
    private static final class_2960 WOLF_CHOP_ID = class_2960.method_60655("bwt", "wolf_chop");

    private TheBeast() {}

    public static void register() {
        // The beast mark is an attachment registered by ModAttachments; the rules that read it
        // live in the hunger code and EntityDropMixin.
        BetterThanWolvesTilling.LOGGER.info("[{}] The beast registered (no hunger, no wolf chop drops).",
                BetterThanWolvesTilling.MOD_ID);
    }

    /** True for an entity marked as the beast; an unmarked entity is not. */
    public static boolean isBeast(class_1297 entity) {
        return entity.getAttachedOrElse(ModAttachments.BEAST, false);
    }

    /** True for a stack of BWT's wolf chop; false when that item is not registered. */
    public static boolean isWolfChop(class_1799 stack) {
        // The registry is queried on each call rather than cached, so the answer follows whatever
        // is registered at that moment.
        class_1792 chop = class_7923.field_41178.method_10223(WOLF_CHOP_ID);
        // A missing id resolves to the default item (air), which is never a wolf chop.
        return chop != class_1802.field_8162 && !stack.method_7960() && stack.method_31574(chop);
    }
}
