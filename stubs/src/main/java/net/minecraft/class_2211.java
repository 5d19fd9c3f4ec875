/*
 * Unlike the game's bamboo, it has no age or leaves property and never grows. It takes bamboo or a
 * block passing method_26212 as footing, where the game reads a plantable tag.
 */
package net.minecraft;

/** Stand-in for Minecraft's BambooBlock (class_2211): a bamboo stalk block with a growth stage. */
public class class_2211 extends class_2248 {
    /** STAGE */
    public static final class_2758 field_9916 = class_2758.method_11867("stage", 0, 1);

    public class_2211(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_9916);
    }

    /** canPlaceAt: on more bamboo or on a solid block */
    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2680 below = world.method_8320(pos.method_10074());
        return below.method_26204() instanceof class_2211 || below.method_26212(world, pos.method_10074());
    }

    /** getStateForNeighborUpdate: a stalk that lost its footing breaks on its next scheduled tick */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        if (!state.method_26184(world, pos)) {
            world.method_39279(pos, this, 1);
        }
        return state;
    }

    /** scheduledTick: breaks, dropping itself, when it cannot stay */
    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!state.method_26184(world, pos)) {
            world.method_22352(pos, true);
        }
    }
}
