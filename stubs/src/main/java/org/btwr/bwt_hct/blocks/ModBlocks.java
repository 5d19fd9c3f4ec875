/*
 * Registers the mill stone block and its item; the block's state tracks axle power and fullness,
 * an empty mill takes the held stack into its block entity, and only the server gets a ticker.
 */
package org.btwr.bwt_hct.blocks;

import com.bwt.blocks.MechPowerBlockBase;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2960;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_7923;
import net.minecraft.class_9062;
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

    /** The mill stone: a block that a turning axle powers, full while its block entity holds a stack to grind. */
    private static final class MillStone extends class_2248 implements MechPowerBlockBase, class_2343 {
        MillStone(class_4970.class_2251 settings) {
            super(settings);
            method_9590(method_9564().method_11657(MECH_POWERED, false).method_11657(ModernMillStoneBE.FULL, false));
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(MECH_POWERED, ModernMillStoneBE.FULL);
        }

        @Override
        protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            MechPowerBlockBase.updatePower(state, world, pos);
        }

        /** onUseWithItem: an empty mill stone takes the held stack to grind */
        @Override
        protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
                class_1268 hand, class_3965 hit) {
            if (!(world.method_8321(pos) instanceof ModernMillStoneBE mill) || !mill.method_5442()) return class_9062.field_47731;
            if (!world.method_8608()) {
                mill.method_5447(0, stack.method_7972());
                // The whole held stack moves into the mill, so the player's stack is left empty.
                stack.method_7939(0);
            }
            return class_9062.field_47728;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
            return world.method_8608() || type != ModernMillStoneBE.TYPE ? null
                    : (class_5558<T>) (class_5558<ModernMillStoneBE>) ModernMillStoneBE::tick;
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new ModernMillStoneBE(pos, state);
        }
    }
}
