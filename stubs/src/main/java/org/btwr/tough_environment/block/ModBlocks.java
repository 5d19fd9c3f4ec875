package org.btwr.tough_environment.block;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import org.btwr.tough_environment.block.blocks.MortarReceiverBlock;

/** Stand-in for Tough Environment's ModBlocks: the loose stones the mod names, registered under "tough_environment". */
public final class ModBlocks {
    public static final class_2248 TUFF_LOOSE = loose("tuff_loose");
    public static final class_2248 BLACKSTONE_LOOSE = loose("blackstone_loose");
    public static final class_2248 END_STONE_LOOSE = loose("end_stone_loose");
    public static final class_2248 CALCITE_LOOSE = loose("calcite_loose");
    public static final class_2248 BASALT_LOOSE = loose("basalt_loose");

    private ModBlocks() {
    }

    private static class_2248 loose(String path) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("tough_environment", path),
                new MortarReceiverBlock(class_4970.class_2251.method_9637().method_9632(0.8F)));
    }
}
