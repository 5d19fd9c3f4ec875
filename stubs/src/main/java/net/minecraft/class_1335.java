package net.minecraft;

/** Stand-in for Minecraft's MoveControl (class_1335): where a mob was last told to step, which it walks to in a straight line, stepping up a block. */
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

    /**
     * tick: a mob told to move walks horizontally toward the point (speed times its movement speed times the ground's
     * velocity multiplier per tick) and stops there; walking on the ground into a block that stands at most one block
     * above its feet toward a higher point, it steps up onto it (where the game jumps); a falling mob does not
     */
    public void method_6240() {
        if (!moving) {
            return;
        }
        double dx = field_6370 - field_6371.method_23317();
        double dz = field_6367 - field_6371.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        // The mob is shifted directly by this step each tick, rather than given a yaw and forward
        // speed as in the game, so it never turns to face the point.
        double step = field_6372 * field_6371.method_5996(class_5134.field_23719).method_6194() * field_6371.method_23326();
        if (dist <= step) {
            moving = false;
        } else {
            dx = dx / dist * step;
            dz = dz / dist * step;
        }
        double y = field_6371.method_23318(), dy = 0.0;
        class_2338 ahead = class_2338.method_49637(field_6371.method_23317() + dx, y, field_6371.method_23321() + dz);
        class_265 shape = field_6371.method_37908().method_8320(ahead).method_26220(field_6371.method_37908(), ahead);
        if (field_6371.method_24828() && field_6369 > y && !shape.method_1110() && ahead.method_10264() + shape.method_1107().field_1325 <= y + 1.0) {
            dy = ahead.method_10264() + shape.method_1107().field_1325 - y;
        }
        field_6371.method_5784(class_1313.field_6308, new class_243(dx, dy, dz));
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
