package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's BlockEntityRenderDispatcher (class_824): the renderer of each block entity type, made from
 * the factory registered for it, draws a block entity within its reach of the camera. Records the block entities
 * asked for.
 */
public class class_824 {
    /** Every block entity rendered, in order (stand-in record). */
    public final List<class_2586> rendered = new ArrayList<>();
    /** renderers: made on first need here (the game makes them at resource reload) */
    private final Map<class_2591<?>, class_827<?>> renderers = new HashMap<>();

    /** get(blockEntity): the renderer of its type, or null for a type with no registered factory */
    @SuppressWarnings("unchecked")
    public <E extends class_2586> class_827<E> method_3550(E blockEntity) {
        class_5614<?> factory = class_5616.get(blockEntity.method_11017());
        return factory == null ? null
                : (class_827<E>) renderers.computeIfAbsent(blockEntity.method_11017(), type -> factory.create(new class_5614.class_5615()));
    }

    /**
     * render(blockEntity, tickDelta, matrices, vertexConsumers): its renderer, if it has one and the block entity is
     * within 64 blocks of the camera (a renderer's default reach), draws it with the light at its place.
     */
    public <E extends class_2586> void method_3555(E blockEntity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers) {
        rendered.add(blockEntity);
        class_827<E> renderer = method_3550(blockEntity);
        class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();
        // A fixed 64 stands for every renderer, where the game asks each renderer for its own
        // reach; whether the type supports the block's state is not checked here either.
        if (renderer != null && blockEntity.method_11002() && class_243.method_24953(blockEntity.method_11016()).method_24802(camera, 64)) {
            renderer.method_3569(blockEntity, tickDelta, matrices, vertexConsumers,
                    class_761.method_23794(blockEntity.method_10997(), blockEntity.method_11016()), class_4608.field_21444);
        }
    }
}
