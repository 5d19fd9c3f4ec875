package net.minecraft;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Minecraft's LivingEntityRenderer (class_922): each frame the model is animated and posed for the entity,
 * then drawn with the entity's texture; nothing is drawn here, the texture each entity was last drawn with is kept.
 */
public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> {
    /** model */
    protected M field_4737;
    /** The texture each entity was last drawn with (stand-in record). */
    public final Map<class_1297, class_2960> textures = new WeakHashMap<>();

    protected class_922(M model) {
        this.field_4737 = model;
    }

    /** getModel */
    public M method_4038() {
        return field_4737;
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        float age = entity.field_6012 + tickDelta;
        // Limb swing and head yaw are zero here; Minecraft passes the entity's limb animation and
        // its head-minus-body yaw.
        field_4737.method_2816(entity, 0.0F, 0.0F, tickDelta);
        field_4737.method_2819(entity, 0.0F, 0.0F, age, 0.0F, entity.method_36455());
        textures.put(entity, method_3931(entity));
    }
}
