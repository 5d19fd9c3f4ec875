package net.minecraft;

/** Stand-in for Minecraft's BlockStateProvider (class_4651): picks the block state a feature places at a position. */
public abstract class class_4651 {
    /** get(random, pos) */
    public abstract class_2680 method_23455(class_5819 random, class_2338 pos);

    /** of(state): always that state */
    public static class_4651 method_38433(class_2680 state) {
        return new class_4651() {
            @Override
            public class_2680 method_23455(class_5819 random, class_2338 pos) {
                return state;
            }
        };
    }

    /** of(block): always the block's default state */
    public static class_4651 method_38432(class_2248 block) {
        return method_38433(block.method_9564());
    }
}
