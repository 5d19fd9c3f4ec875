package net.minecraft;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's BlockPileFeature (class_3805): heaps blocks from its provider (here: one block at the origin). */
public class class_3805 extends class_3031<class_4634> {
    public class_3805(Codec<class_4634> configCodec) {
        super(configCodec);
    }

    /** generate(context): places the provider's block at the origin when that spot is air */
    @Override
    public boolean method_13151(class_5821<class_4634> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        if (!world.method_8320(origin).method_26215()) {
            return false;
        }
        return world.method_8652(origin, context.method_33656().field_21229.method_23455(context.method_33654(), origin), 2);
    }
}
