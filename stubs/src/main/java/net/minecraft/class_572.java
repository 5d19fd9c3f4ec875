package net.minecraft;

/** Stand-in for Minecraft's BipedEntityModel (class_572): a two-armed model posed each frame. */
public class class_572<T extends class_1309> extends class_583<T> {
    /** rightArm, leftArm */
    public final class_630 field_3401 = new class_630();
    public final class_630 field_27433 = new class_630();
    /** sneaking */
    public boolean field_3400;

    /** setAngles, as the model of a living entity: the biped's own. */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw,
                            float headPitch) {
        method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }

    /** setAngles: the arms swing opposite to each other with the walk, raised a little while sneaking. */
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw,
                             float headPitch) {
        // Only the arms are posed here; the game's model also poses the head and legs, and applies
        // arm poses and the attack swing.
        float swing = (float) Math.cos(limbAngle * 0.6662F) * limbDistance;
        float sneak = field_3400 ? 0.4F : 0.0F;
        field_3401.field_3654 = -swing + sneak;
        field_27433.field_3654 = swing + sneak;
        field_3401.field_3675 = 0.0F;
        field_27433.field_3675 = 0.0F;
        field_3401.field_3674 = 0.0F;
        field_27433.field_3674 = 0.0F;
    }
}
