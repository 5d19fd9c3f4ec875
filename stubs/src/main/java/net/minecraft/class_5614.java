package net.minecraft;

/** Stand-in for Minecraft's BlockEntityRendererFactory (class_5614): makes a block entity renderer. */
@FunctionalInterface
public interface class_5614<T extends class_2586> {
    /** create(context) */
    class_827<T> create(class_5615 context);

    /** Stand-in for BlockEntityRendererFactory.Context (class_5615): what a renderer is made with. */
    class class_5615 {
        /**
         * A new, empty loader for each context; Minecraft passes the game's loaded one.
         */
        private final class_5599 layerRenderer = new class_5599();

        /** getLayerRenderer: the entity model loader */
        public class_5599 method_32140() {
            return layerRenderer;
        }
    }
}
