package net.minecraft;

/** Stand-in for Minecraft's BlockModelRenderer (class_778): draws a block model; here it only records the pose of each. */
public class class_778 {
    /** render(entry, consumer, state, model, red, green, blue, light, overlay) */
    public void method_3367(class_4587.class_4665 entry, class_4588 consumer, class_2680 state, class_1087 model,
                            float red, float green, float blue, int light, int overlay) {
        drawnPoses.add(new org.joml.Matrix4f(entry.method_23761()));
    }

    /** The pose matrix of each model drawn with render, in order (stand-in view). */
    public final java.util.List<org.joml.Matrix4f> drawnPoses = new java.util.ArrayList<>();
}
