package org.btwr.tough_environment.item;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import org.btwr.tough_environment.item.items.ChiselItem;
import org.btwr.tough_environment.tag.ModTags;

/** Stand-in for Tough Environment's ModItems: the items it registers that the mod names. */
public final class ModItems {
    /** the diamond chisel's tier (stand-in numbers) */
    private static final class_1832 DIAMOND_CHISEL_TIER = new class_1832() {
        @Override
        public int method_8025() {
            return 400;
        }

        @Override
        public float method_8027() {
            return 8.0F;
        }

        @Override
        public float method_8028() {
            return 3.0F;
        }

        @Override
        public class_6862<class_2248> method_58419() {
            return ModTags.Blocks.INCORRECT_FOR_DIAMOND_CHISEL;
        }

        @Override
        public int method_8026() {
            return 10;
        }

        @Override
        public class_1856 method_8023() {
            return class_1856.method_8091(class_1802.field_8477);
        }
    };

    public static final class_1792 CHISEL_DIAMOND = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655("tough_environment", "chisel_diamond"), new ChiselItem(DIAMOND_CHISEL_TIER, new class_1792.class_1793()));

    /** the rock items, registered under the ids the mod names */
    public static final class_1792 ROCK_STONE = rock("rock_stone");
    public static final class_1792 ROCK_TUFF = rock("rock_tuff");
    public static final class_1792 ROCK_DEEPSLATE = rock("rock_deepslate");

    private static class_1792 rock(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("tough_environment", path),
                new class_1792(new class_1792.class_1793()));
    }

    private ModItems() {
    }
}
