package com.bwt.blocks;

import com.bwt.blocks.axles.AxleBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2465;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/** Stand-in for Better With Time's BwtBlocks: its blocks, registered under the "bwt" namespace. */
public final class BwtBlocks {
    public static final AxleBlock axleBlock = register("axle", new AxleBlock(class_4970.class_2251.method_9637()));
    public static final class_2465 axlePowerSourceBlock = register("axle_power_source",
            new com.bwt.blocks.axles.AxlePowerSourceBlock(class_4970.class_2251.method_9637()));
    public static final GearBoxBlock gearBoxBlock = register("gear_box", new GearBoxBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 urnBlock = register("urn", new class_2248(class_4970.class_2251.method_9637()));

    private BwtBlocks() {
    }

    private static <T extends class_2248> T register(String id, T block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("bwt", id), block);
    }
}
