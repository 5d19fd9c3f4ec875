package net.minecraft;

/** Stand-in for Minecraft's BlockModelRenderer (class_778): draws a block model; draws nothing here. */
public class class_778 {
    /** render(entry, consumer, state, model, red, green, blue, light, overlay) */
    public void method_3367(class_4587.class_4665 entry, class_4588 consumer, class_2680 state, class_1087 model,
                            float red, float green, float blue, int light, int overlay) {
    }
}
