package net.minecraft;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's Feature (class_3031): places blocks into a world when asked (no world generation runs it here). */
public abstract class class_3031<FC extends class_3037> {
    private final Codec<FC> codec;

    public class_3031(Codec<FC> configCodec) {
        this.codec = configCodec;
    }

    /** getCodec: the codec of the feature's configuration */
    public Codec<FC> method_28627() {
        return codec;
    }

    /** generate(context): whether anything was placed */
    public abstract boolean method_13151(class_5821<FC> context);
}
