package net.minecraft;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's Feature (class_3031): places blocks into a world when asked (by a placed feature). */
public abstract class class_3031<FC extends class_3037> {
    private final Codec<FC> codec;

    public class_3031(Codec<FC> configCodec) {
        this.codec = configCodec;
    }

    /** getCodec: the codec of the feature's configuration */
    public Codec<FC> method_28627() {
        // Returns the configuration codec; Minecraft's getCodec returns a map codec of the whole
        // configured feature built on it.
        return codec;
    }

    /** generate(context): whether anything was placed */
    public abstract boolean method_13151(class_5821<FC> context);

    /** The vanilla features that the stand-in's data names, registered with the registry. */
    static <R extends class_2378<class_3031<?>>> R registerVanilla(R registry) {
        class_2378.method_10230(registry, class_2960.method_60656("monster_room"), new class_3103(class_3111.field_24893));
        class_2378.method_10230(registry, class_2960.method_60656("simple_block"), new class_3173(class_3175.CODEC));
        class_2378.method_10230(registry, class_2960.method_60656("block_pile"), new class_3805(class_4634.CODEC));
        return registry;
    }
}
