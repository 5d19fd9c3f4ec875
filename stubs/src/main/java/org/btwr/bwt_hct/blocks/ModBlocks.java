package org.btwr.bwt_hct.blocks;

import com.bwt.blocks.MechPowerBlockBase;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import org.btwr.bwt_hct.entity.block.ModernMillStoneBE;

/** Stand-in for the BWT Hardcore Tweaks add-on's ModBlocks: its blocks with their items, registered under "bwt_hct". */
public final class ModBlocks {
    public static final class_2248 modernMillStoneBlock = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_60655("bwt_hct", "modern_mill_stone"), new MillStone(class_4970.class_2251.method_9637()));

    static {
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("bwt_hct", "modern_mill_stone"),
                new class_1747(modernMillStoneBlock, new class_1792.class_1793()));
    }

    private ModBlocks() {
    }

    /** The mill stone: a block that is mechanically powered or not, with its block entity. */
    private static final class MillStone extends class_2248 implements MechPowerBlockBase, class_2343 {
        MillStone(class_4970.class_2251 settings) {
            super(settings);
            method_9590(method_9564().method_11657(MECH_POWERED, false));
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(MECH_POWERED);
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new ModernMillStoneBE(pos, state);
        }
    }
}
