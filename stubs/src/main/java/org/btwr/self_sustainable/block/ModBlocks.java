package org.btwr.self_sustainable.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/** Stand-in for Self Sustainable's ModBlocks: the blocks the mod names (its brick oven and smoker, the hamper), each with its item. */
public final class ModBlocks {
    public static final class_2248 OVEN_BRICK = register("oven_brick");
    public static final class_2248 SMOKER_BRICK = register("smoker_brick");
    public static final class_2248 HAMPER = register("hamper");

    private ModBlocks() {
    }

    private static class_2248 register(String path) {
        class_2960 id = class_2960.method_60655("self_sustainable", path);
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id, new class_2248(class_4970.class_2251.method_9637()));
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }
}
