/*
 * Defines only a MapCodec that rebuilds the block from settings through its constructor, returned
 * by method_53969, and one fixed SHAPE returned for every state and position. It has no properties
 * or behaviour of its own; other classes place it and react to it.
 */
package ixveren.java.trident;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * The Broken Trident as a placed block: the treasure that replaces an ocean monument's gold
 * (see {@code MonumentTreasureRetrofit}). It does nothing by itself; a lightning strike near it
 * turns it into a real trident ({@link BrokenTridentLightning}).
 */
public class BrokenTridentBlock extends class_2248 {
    /**
     * The codec takes only settings, matching the one constructor.
     */
    public static final MapCodec<BrokenTridentBlock> CODEC = method_54094(BrokenTridentBlock::new);

    /** A thin upright shaft in the middle of the cell: 6 to 10 across and 14 high. */
    private static final class_265 SHAPE = class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 14.0, 10.0);

    public BrokenTridentBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
}
