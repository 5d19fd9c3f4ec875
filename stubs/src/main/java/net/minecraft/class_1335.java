package net.minecraft;

/** Stand-in for Minecraft's MoveControl (class_1335): where a mob was last told to step (no movement is simulated). */
public class class_1335 {
    /** entity */
    protected final class_1308 field_6371;
    /** targetX */
    protected double field_6370;
    /** targetY */
    protected double field_6369;
    /** targetZ */
    protected double field_6367;
    /** speed */
    protected double field_6372;
    private boolean moving;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    /** moveTo(x, y, z, speed) */
    public void method_6239(double x, double y, double z, double speed) {
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speed;
        this.moving = true;
    }

    /** isMoving */
    public boolean method_6241() {
        return moving;
    }

    /** getTargetX */
    public double method_6236() {
        return field_6370;
    }

    /** getTargetY */
    public double method_6235() {
        return field_6369;
    }

    /** getTargetZ */
    public double method_6237() {
        return field_6367;
    }
}
