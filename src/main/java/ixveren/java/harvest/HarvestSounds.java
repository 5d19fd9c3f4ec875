/*
 * Plays extra sounds after a block is broken, by comparing the state from before the break with
 * the one now at the position. A crack sound plays when a block of the ConvertingBlock class
 * family appears or changes state there, unless ChiselStrata.notEffective reports the tool as not
 * effective on the old state. Separately, when HarvestTable gives the old block a status other
 * than FULL for the tool, a wood sound plays, or a metal sound for metal sound groups in block tag
 * field_33715.
 */
package ixveren.java.harvest;

/**
 * Extra sounds played after a block break, chosen by the harvest table and
 * the block's sound group.
 */
public final class HarvestSounds {
    private HarvestSounds() {}

    /**
     * Sound groups treated as wood; membership is by the group object itself, so groups outside
     * this set never get the wood sound.
     */
    private static final java.util.Set<net.minecraft.class_2498> WOOD = java.util.Set.of(
            net.minecraft.class_2498.field_11547, net.minecraft.class_2498.field_40315,
            net.minecraft.class_2498.field_40314, net.minecraft.class_2498.field_42766,
            net.minecraft.class_2498.field_41085);

    /**
     * Sound groups eligible for the metal sound, which also needs the field_33715 block tag.
     */
    private static final java.util.Set<net.minecraft.class_2498> METAL = java.util.Set.of(
            net.minecraft.class_2498.field_11533, net.minecraft.class_2498.field_27204,
            net.minecraft.class_2498.field_47085, net.minecraft.class_2498.field_47086,
            net.minecraft.class_2498.field_24119, net.minecraft.class_2498.field_11531,
            net.minecraft.class_2498.field_17734, net.minecraft.class_2498.field_22150,
            net.minecraft.class_2498.field_49834);

    private static final net.minecraft.class_6862<net.minecraft.class_1792> AXES_MAKE_PLANKS =
            net.minecraft.class_6862.method_40092(net.minecraft.class_7924.field_41197,
                    net.minecraft.class_2960.method_60655("c", "axes_make_planks"));

    /**
     * Called after a break: plays a crack sound when a converting block cracks,
     * and, for blocks the held tool doesn't fully harvest, a wood or metal sound.
     */
    public static void afterBreak(net.minecraft.class_3218 level, net.minecraft.class_2338 pos,
                                  net.minecraft.class_2680 before, net.minecraft.class_1799 tool,
                                  boolean harvested) {
        // Nothing plays for a null old state or one method_26215 reports as empty.
        if (before == null || before.method_26215()) return;
        net.minecraft.class_2680 after = level.method_8320(pos);
        // A converting block that newly appeared or changed state.
        if (isCracked(after)
                && !(isCracked(before) && after.equals(before))) {
            // Reached only when the block now at pos is converting and is not the same state as
            // before, so a converting block left in an identical state stays silent.
            if (!ixveren.java.ChiselStrata.notEffective(before, tool)) {
                level.method_8396(null, pos, net.minecraft.class_3417.field_14833,
                        net.minecraft.class_3419.field_15245, 0.5f,
                        1.75f + level.field_9229.method_43057() * 0.25f);
            }
        }
        // '\0' means the block has no table entry and FULL means the tool fully harvests it; both
        // end the method here.
        char status = HarvestTable.status(before.method_26204(), tool);
        if (status == '\0' || status == HarvestTable.FULL) return;
        net.minecraft.class_2498 sound = before.method_26231();
        if (WOOD.contains(sound)) {
            // The wood sound is skipped only when the break counted as harvested and btwrDsPlaysIt
            // holds.
            if (harvested && btwrDsPlaysIt(before, tool)) return;
            level.method_8396(null, pos, net.minecraft.class_3417.field_14742,
                    net.minecraft.class_3419.field_15245, 0.25f,
                    1.0f + level.field_9229.method_43057() * 0.25f);
        } else if (METAL.contains(sound) && before.method_26164(net.minecraft.class_3481.field_33715)) {
            // Any sound group in neither set plays nothing.
            level.method_8396(null, pos, net.minecraft.class_3417.field_14833,
                    net.minecraft.class_3419.field_15245, 1.0f,
                    0.75f + level.field_9229.method_43057() * 0.25f);
        }
    }

    /** Whether the block extends tough_environment's ConvertingBlock, matched by class name. */
    private static boolean isCracked(net.minecraft.class_2680 state) {
        // Matches by class name up the superclass chain, so the code needs no compile-time link to
        // that class, and the check just yields false when it is not loaded.
        for (Class<?> c = state.method_26204().getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().equals("org.btwr.tough_environment.block.blocks.ConvertingBlock")) return true;
        }
        return false;
    }

    /** True for wooden blocks broken with a tool outside {@code c:axes_make_planks}. */
    private static boolean btwrDsPlaysIt(net.minecraft.class_2680 before, net.minecraft.class_1799 tool) {
        boolean wood = before.method_26164(net.minecraft.class_3481.field_15471)
                || before.method_26164(net.minecraft.class_3481.field_15468)
                || before.method_26164(net.minecraft.class_3481.field_15502)
                || before.method_26164(net.minecraft.class_3481.field_17619)
                || before.method_26164(net.minecraft.class_3481.field_15491)
                || before.method_26164(net.minecraft.class_3481.field_15494);
        // Wood here means being in any of the six block tags tested above.
        return wood && !tool.method_31573(AXES_MAKE_PLANKS);
    }
}
