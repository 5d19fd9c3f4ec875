package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's EntityRenderDispatcher (class_898): the renderer of each entity type (the game's entity
 * renderers for the types the stand-in has; players by the player renderer), asked whether an entity is drawn and to
 * draw it. Records the entities drawn.
 */
public class class_898 {
    /** The entities drawn, in order (stand-in view). */
    public final List<class_1297> drawn = new ArrayList<>();
    /** renderers */
    private final Map<class_1299<?>, class_897<?>> field_4696 = new HashMap<>();
    /** playerRenderer */
    private final class_1007 playerRenderer = new class_1007();

    public class_898() {
        field_4696.put(class_1299.field_6085, new class_884());
        field_4696.put(class_1299.field_6143, new class_926());
        field_4696.put(class_1299.field_6093, new class_932());
        field_4696.put(class_1299.field_6132, new class_882());
        field_4696.put(class_1299.field_6139, new class_910());
        field_4696.put(class_1299.field_6115, new class_941());
        field_4696.put(class_1299.field_30052, new class_6256());
        field_4696.put(class_1299.field_6074, new class_921());
        field_4696.put(class_1299.field_47754, new class_9084());
        field_4696.put(class_1299.field_16281, new class_929());
        field_4696.put(class_1299.field_42622, new class_8190());
        field_4696.put(class_1299.field_40116, new class_7763());
        field_4696.put(class_1299.field_6140, new class_939());
        field_4696.put(class_1299.field_6146, new class_931());
        field_4696.put(class_1299.field_6067, new class_883());
        field_4696.put(class_1299.field_6081, new class_927<class_3701, class_582<class_3701>>(new class_582<>()) {
            @Override
            public class_2960 method_3931(class_3701 entity) {
                return class_2960.method_60656("textures/entity/cat/ocelot.png");
            }
        });
    }

    /** getRenderer(entity): the player renderer for players, else its type's, or null for a type without one here. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) {
        // One renderer serves every player here; Minecraft picks one by the player's skin model,
        // wide or slim.
        return entity instanceof class_1657 ? (class_897<? super T>) (class_897<?>) playerRenderer
                : (class_897<? super T>) field_4696.get(entity.method_5864());
    }

    /** shouldRender(entity, frustum, x, y, z): its renderer says so. */
    public <E extends class_1297> boolean method_3950(E entity, class_4604 frustum, double x, double y, double z) {
        class_897<? super E> renderer = method_3953(entity);
        return renderer != null && renderer.method_3933(entity, frustum, x, y, z);
    }

    /** render(entity, x, y, z, yaw, tickDelta, matrices, vertexConsumers, light): its renderer draws it. */
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
                                                  class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Every entity is recorded, even one with no renderer here; Minecraft also draws its
        // shadow, its fire and, when enabled, its hitbox around the renderer's drawing.
        drawn.add(entity);
        class_897<? super E> renderer = method_3953(entity);
        if (renderer != null) {
            renderer.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        }
    }
}
