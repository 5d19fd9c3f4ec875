package org.btwr.tough_environment.tag;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** Stand-in for Tough Environment's ModTags: its block and item tags (namespace tough_environment). */
public final class ModTags {
    private ModTags() {
    }

    /** Block tags. */
    public static final class Blocks {
        public static final class_6862<class_2248> INCORRECT_FOR_DIAMOND_CHISEL = of("incorrect_for_diamond_chisel");
        public static final class_6862<class_2248> INCORRECT_FOR_STONE_CHISEL = of("incorrect_for_stone_chisel");
        public static final class_6862<class_2248> INCORRECT_FOR_WOOD_CHISEL = of("incorrect_for_wood_chisel");
        public static final class_6862<class_2248> INCORRECT_FOR_IRON_CHISEL = of("incorrect_for_iron_chisel");

        private Blocks() {
        }

        private static class_6862<class_2248> of(String path) {
            return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("tough_environment", path));
        }
    }

    /** Item tags. */
    public static final class Items {
        public static final class_6862<class_1792> MORTARING_ITEMS = of("mortaring_items");

        private Items() {
        }

        private static class_6862<class_1792> of(String path) {
            return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("tough_environment", path));
        }
    }
}
