package com.bwt.items;

import com.bwt.blocks.BwtBlocks;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1798;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Stand-in for Better With Time's BwtItems: its items, registered under the "bwt" namespace. */
public final class BwtItems {
    public static final class_1792 windmillItem = register("windmill");
    public static final class_1792 soulUrnItem = register("soul_urn", new SoulUrnItem(new class_1792.class_1793()));
    public static final class_1792 sawDustItem = register("saw_dust");
    public static final class_1792 gearItem = register("gear");
    public static final class_1792 cementBucketItem = register("cement_bucket");
    public static final class_1792 hempSeedsItem = register("hemp_seeds", new class_1798(BwtBlocks.hempCropBlock, new class_1792.class_1793()));
    public static final class_1792 hempItem = register("hemp");
    public static final class_1792 fabricItem = register("fabric");
    public static final class_1792 wolfChopItem = register("wolf_chop");
    public static final class_1792 dungItem = register("dung");
    public static final class_1792 groundNetherrackItem = register("ground_netherrack");
    public static final class_1792 hellfireDustItem = register("hellfire_dust");
    public static final class_1792 netheriteMattockItem = register("netherite_mattock");
    public static final class_1792 netheriteBattleAxeItem = register("netherite_battle_axe");

    static {
        for (class_2248 block : new class_2248[]{BwtBlocks.axleBlock, BwtBlocks.gearBoxBlock, BwtBlocks.urnBlock, BwtBlocks.sawBlock,
                BwtBlocks.bellowsBlock, BwtBlocks.turntableBlock, BwtBlocks.hopperBlock, BwtBlocks.cauldronBlock, BwtBlocks.crucibleBlock}) {
            register(class_7923.field_41175.method_10221(block).method_12832(), new class_1747(block, new class_1792.class_1793()));
        }
    }

    private BwtItems() {
    }

    private static class_1792 register(String id) {
        return register(id, new class_1792(new class_1792.class_1793()));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("bwt", id), item);
    }
}
