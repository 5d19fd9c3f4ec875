package net.minecraft;

/**
 * Stand-in for Minecraft's FireChargeItem (class_1778): used on a block it lights what can be lit (a campfire, candle
 * or candle cake with an unlit LIT property) or sets fire on the face it hit, and is spent when it did either.
 */
public class class_1778 extends class_1792 {
    public class_1778(class_1792.class_1793 settings) {
        super(settings);
    }

    /** useOnBlock */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        class_2338 lit;
        class_2680 litState;
        // Lights any block that has an unlit LIT property and is not waterlogged. Minecraft lights
        // only campfires, candles and candle cakes.
        if (state.method_28498(class_2741.field_12548) && !state.method_11654(class_2741.field_12548)
                && !(state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508))) {
            lit = pos;
            litState = state.method_11657(class_2741.field_12548, true);
        } else {
            lit = pos.method_10093(context.method_8038());
            // AbstractFireBlock.canPlaceAt: an empty spot with a solid face below
            if (!world.method_8320(lit).method_26215()
                    || !world.method_8320(lit.method_10074()).method_26206(world, lit.method_10074(), class_2350.field_11036)) {
                return class_1269.field_5814;
            }
            litState = class_4770.method_24416(world, lit);
        }
        world.method_8396(null, lit, class_3417.field_15013, class_3419.field_15245, 1.0F, 1.0F);
        world.method_8652(lit, litState, 11);
        context.method_8041().method_7934(1);
        return class_1269.method_29236(world.method_8608());
    }
}
