package org.btwr.tough_environment.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_7706;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import org.btwr.tough_environment.block.ModBlocks;
import org.btwr.tough_environment.item.items.ChiselItem;
import org.btwr.tough_environment.tag.ModTags;

/** Stand-in for Tough Environment's ModItems: the items it registers that the mod names (chisels, listed in the tools tab, rocks, its blocks' items). */
public final class ModItems {
    public static final class_1792 CHISEL_WOOD = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655("tough_environment", "chisel_wood"),
            new ChiselItem(tier(50, 2.0F, ModTags.Blocks.INCORRECT_FOR_WOOD_CHISEL, class_1802.field_8600), new class_1792.class_1793()));
    public static final class_1792 CHISEL_STONE = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655("tough_environment", "chisel_stone"),
            new ChiselItem(tier(100, 4.0F, ModTags.Blocks.INCORRECT_FOR_STONE_CHISEL, class_1802.field_20412), new class_1792.class_1793()));
    public static final class_1792 CHISEL_IRON = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655("tough_environment", "chisel_iron"),
            new ChiselItem(tier(250, 6.0F, ModTags.Blocks.INCORRECT_FOR_IRON_CHISEL, class_1802.field_8620), new class_1792.class_1793()));
    public static final class_1792 CHISEL_DIAMOND = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655("tough_environment", "chisel_diamond"), new ChiselItem(tier(400, 8.0F, ModTags.Blocks.INCORRECT_FOR_DIAMOND_CHISEL, class_1802.field_8477), new class_1792.class_1793()));

    /** the rock items, registered under the ids the mod names */
    public static final class_1792 ROCK_STONE = rock("rock_stone");
    public static final class_1792 ROCK_TUFF = rock("rock_tuff");
    public static final class_1792 ROCK_DEEPSLATE = rock("rock_deepslate");
    /** the dusts chiselled ores give */
    public static final class_1792 DUST_COAL = rock("dust_coal");
    public static final class_1792 DUST_IRON = rock("dust_iron");
    public static final class_1792 DUST_GOLD = rock("dust_gold");
    public static final class_1792 DUST_COPPER = rock("dust_copper");

    static {
        for (class_2248 block : new class_2248[]{ModBlocks.TUFF_LOOSE, ModBlocks.BLACKSTONE_LOOSE, ModBlocks.END_STONE_LOOSE,
                ModBlocks.CALCITE_LOOSE, ModBlocks.BASALT_LOOSE, ModBlocks.DIRT_LOOSE, ModBlocks.DIRT_PACKED, ModBlocks.SLAB_GRASS,
                ModBlocks.SLAB_DIRT, ModBlocks.SLAB_DIRT_LOOSE, ModBlocks.SLAB_MYCELIUM, ModBlocks.SLAB_BRICKS_LOOSE}) {
            class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block), new class_1747(block, new class_1792.class_1793()));
        }
        // the chisels are listed in the tools tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            for (class_1792 chisel : new class_1792[]{CHISEL_WOOD, CHISEL_STONE, CHISEL_IRON, CHISEL_DIAMOND}) entries.method_45421(chisel);
        });
    }

    /** A chisel tier: its uses, mining speed, the blocks it cannot mine and its repair item. */
    private static class_1832 tier(int uses, float speed, class_6862<class_2248> incorrect, class_1792 repair) {
        return new class_1832() {
            @Override
            public int method_8025() {
                return uses;
            }

            @Override
            public float method_8027() {
                return speed;
            }

            @Override
            public float method_8028() {
                return 1.0F;
            }

            @Override
            public class_6862<class_2248> method_58419() {
                return incorrect;
            }

            @Override
            public int method_8026() {
                return 5;
            }

            @Override
            public class_1856 method_8023() {
                return class_1856.method_8091(repair);
            }
        };
    }

    private static class_1792 rock(String path) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("tough_environment", path),
                new class_1792(new class_1792.class_1793()));
    }

    private ModItems() {
    }
}
