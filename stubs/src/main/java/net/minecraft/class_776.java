package net.minecraft;

/** Stand-in for Minecraft's BlockRenderManager (class_776): draws block models; draws nothing here. */
public class class_776 {
    private final class_778 modelRenderer = new class_778();

    /** getModelRenderer */
    public class_778 method_3350() {
        return modelRenderer;
    }

    /** getModel(state) */
    public class_1087 method_3349(class_2680 state) {
        // A new model on each call, whatever the state; the game returns the state's baked model.
        return new class_1087();
    }

    /** The block states drawn with renderBlockAsEntity, in order (stand-in view). */
    public final java.util.List<class_2680> drawnStates = new java.util.ArrayList<>();

    /** renderBlockAsEntity(state, matrices, vertexConsumers, light, overlay) */
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        drawnStates.add(state);
    }
}
