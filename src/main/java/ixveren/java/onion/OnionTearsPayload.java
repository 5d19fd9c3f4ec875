package ixveren.java.onion;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Empty payload sent to the player who crafted chopped onions; the client handles the tears.
 */
public record OnionTearsPayload() implements class_8710 {

    /**
     * TYPE is used for registration, the canSend check and sending, so all three share this id.
     */
    public static final class_8710.class_9154<OnionTearsPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("better-than-ocelots", "onion_tears"));
    /**
     * The payload has no fields, so the codec is built around one shared instance.
     */
    public static final class_9139<class_9129, OnionTearsPayload> CODEC =
            class_9139.method_56431(new OnionTearsPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
