/*
 * Places one block state; a two-tall plant gets no upper half, unlike the game's feature.
 */
package net.minecraft;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's SimpleBlockFeature (class_3173): places its config's block at the origin where it can stand. */
public class class_3173 extends class_3031<class_3175> {
    public class_3173(Codec<class_3175> configCodec) {
        super(configCodec);
    }

    /** generate(context): the provided state, placed when it can stand at the origin */
    @Override
    public boolean method_13151(class_5821<class_3175> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_2680 state = context.method_33656().field_13799.method_23455(context.method_33654(), origin);
        if (!state.method_26184(world, origin)) {
            return false;
        }
        return world.method_8652(origin, state, 2);
    }
}
