package net.minecraft;

/** Stand-in for Minecraft's EntityModel (class_583): a model posed for an entity each frame; a plain one has no parts to pose. */
public abstract class class_583<T extends class_1297> {
    /** animateModel(entity, limbAngle, limbDistance, tickDelta) */
    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {
    }

    /** setAngles(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch) */
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw,
                            float headPitch) {
    }
}
