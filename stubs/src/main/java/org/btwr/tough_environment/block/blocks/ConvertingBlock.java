package org.btwr.tough_environment.block.blocks;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_8567;

/**
 * Stand-in for Tough Environment's ConvertingBlock: a stone that cracks step by step, its step kept in BREAK_LEVEL.
 * Each crack a chisel makes chips off one rock of the stone's stratum; when the last crack breaks the block it drops
 * its stone's loose block ({@code tough_environment:<stone>_loose}) where there is one. A break of it drops nothing
 * itself: tough_environment's break handler drops the rock and the loose block.
 */
public class ConvertingBlock extends class_2248 {
    /** how far the block has cracked (stand-in range 0..7) */
    public static final class_2758 BREAK_LEVEL = class_2758.method_11867("break_level", 0, 7);

    private final String stone;
    private final String rock;

    /** A converting block of {@code stone} (a path, such as "tuff") whose cracks chip off {@code tough_environment:<rock>}. */
    public ConvertingBlock(class_4970.class_2251 settings, String stone, String rock) {
        super(settings);
        this.stone = stone;
        this.rock = rock;
        method_9590(method_9564().method_11657(BREAK_LEVEL, 0));
    }

    /** The rock one crack chips off. */
    public class_1799 getChip() {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("tough_environment", rock)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(BREAK_LEVEL);
    }

    /** The stone's loose block (empty when it has none), which the last crack drops. */
    public class_1799 getLoose() {
        return new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("tough_environment", stone + "_loose")));
    }

    /** getDroppedStacks: nothing; each crack is a break, and the handler drops what it gives. */
    @Override
    protected java.util.List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        return java.util.List.of();
    }
}
