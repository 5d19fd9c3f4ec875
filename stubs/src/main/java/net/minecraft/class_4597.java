package net.minecraft;

/** Stand-in for Minecraft's VertexConsumerProvider (class_4597): where rendered geometry goes (nothing here). */
public interface class_4597 {

    /** Stand-in for VertexConsumerProvider.Immediate (class_4597.class_4598): a provider drawn at once (nothing here). */
    class class_4598 implements class_4597 {
    }

    /** getBuffer(layer): a consumer that drops what it is given. */
    default class_4588 getBuffer(class_1921 layer) {
        return new class_4588() {
        };
    }
}
