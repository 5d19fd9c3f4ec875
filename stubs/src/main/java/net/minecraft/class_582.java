package net.minecraft;

/** Stand-in for Minecraft's OcelotEntityModel (class_582): the ocelot's parts, posed each frame. */
public class class_582<T extends class_1297> extends class_583<T> {
    /** leftHindLeg, rightHindLeg, leftFrontLeg, rightFrontLeg */
    protected final class_630 field_27454 = new class_630();
    protected final class_630 field_27455 = new class_630();
    protected final class_630 field_27456 = new class_630();
    protected final class_630 field_27457 = new class_630();
    /** upperTail, lowerTail, head, body */
    protected final class_630 field_3436 = new class_630();
    protected final class_630 field_3442 = new class_630();
    protected final class_630 field_3435 = new class_630();
    protected final class_630 field_3437 = new class_630();
    /** animationState: 1 walking, 3 sitting */
    protected int field_3434 = 1;

    /** animateModel: the standing pose, legs swinging with the walk. */
    @Override
    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {
        field_3437.field_3654 = 1.5707964F;
        field_3437.field_3656 = 12.0F;
        field_3437.field_3655 = -10.0F;
        field_3435.field_3656 = 15.0F;
        field_3435.field_3655 = -9.0F;
        field_3436.field_3656 = 15.0F;
        field_3436.field_3655 = 8.0F;
        field_3436.field_3654 = 0.9F;
        field_3442.field_3656 = 20.0F;
        field_3442.field_3655 = 14.0F;
        float swing = (float) Math.cos(limbAngle * 0.6662F) * limbDistance;
        class_630[] legs = {field_27454, field_27455, field_27456, field_27457};
        for (int i = 0; i < legs.length; i++) {
            legs[i].field_3654 = i % 3 == 0 ? swing : -swing;
            legs[i].field_3656 = i < 2 ? 18.0F : 13.8F;
            legs[i].field_3655 = i < 2 ? 5.0F : -5.0F;
        }
        // Always 1 here; the game's model takes 0 while sneaking and 2 while sprinting, and poses
        // to match.
        field_3434 = 1;
    }

    /** The body part (stand-in reader). */
    public class_630 body() {
        return field_3437;
    }

    /** The animation state (stand-in reader). */
    public int animationState() {
        return field_3434;
    }
}
