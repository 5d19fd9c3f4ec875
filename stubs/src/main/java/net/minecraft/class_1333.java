package net.minecraft;

/** Stand-in for Minecraft's LookControl (class_1333): the point a mob was last told to look at. */
public class class_1333 {
    /** entity */
    protected final class_1308 field_6359;
    /** x */
    protected double field_6352;
    /** y */
    protected double field_6351;
    /** z */
    protected double field_6350;
    private boolean lookAtTimer;

    public class_1333(class_1308 entity) {
        this.field_6359 = entity;
    }

    /** lookAt(x, y, z) */
    public void method_20248(double x, double y, double z) {
        this.field_6352 = x;
        this.field_6351 = y;
        this.field_6350 = z;
        this.lookAtTimer = true;
    }

    /** getLookX */
    public double method_6225() {
        return field_6352;
    }

    /** getLookY */
    public double method_6227() {
        return field_6351;
    }

    /** getLookZ */
    public double method_6228() {
        return field_6350;
    }

    /** Whether a look target was set (stand-in accessor). */
    public boolean hasTarget() {
        return lookAtTimer;
    }

    /** lookAt(entity, maxYawChange, maxPitchChange): looks at the entity's eyes */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        // The turn limits are ignored and the head never turns, whereas the game keeps them for
        // its turning tick.
        method_20248(entity.method_23317(), entity.method_23320(), entity.method_23321());
    }
}
