package net.minecraft;

import java.util.function.Predicate;

/** Stand-in for Minecraft's Heightmap (class_2902): only its types; a world answers heights by scanning its column. */
public class class_2902 {
    private class_2902() {
    }

    /** Stand-in for Heightmap.Type (class_2903): which blocks count as the top of a column. */
    public enum class_2903 {
        /** WORLD_SURFACE */
        field_13202(state -> !state.method_26215()),
        /** OCEAN_FLOOR */
        field_13200(state -> state.method_26204().field_23155.collidable && !state.method_26215()),
        /** MOTION_BLOCKING */
        field_13197(state -> (state.method_26204().field_23155.collidable && !state.method_26215())
                || !state.method_26227().method_15769()),
        /** MOTION_BLOCKING_NO_LEAVES */
        field_13203(state -> ((state.method_26204().field_23155.collidable && !state.method_26215())
                || !state.method_26227().method_15769()) && !state.method_26164(class_3481.field_15503));

        private final Predicate<class_2680> blockPredicate;

        class_2903(Predicate<class_2680> blockPredicate) {
            this.blockPredicate = blockPredicate;
        }

        /** getBlockPredicate */
        public Predicate<class_2680> method_16402() {
            return blockPredicate;
        }
    }
}
