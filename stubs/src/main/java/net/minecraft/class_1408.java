package net.minecraft;

/**
 * Stand-in for Minecraft's EntityNavigation (class_1408): a mob's path following (no pathfinding: every path is the
 * straight line to its target, walked on the mob's own level).
 */
public class class_1408 {
    protected final class_1308 field_6684;
    private boolean moving;

    public class_1408(class_1308 mob) {
        this.field_6684 = mob;
    }

    /** stop */
    public void method_6340() {
        moving = false;
    }

    /** isIdle */
    public boolean method_6357() {
        return !moving;
    }

    private class_243 target;
    private double speed;

    /** startMovingTo(x, y, z, distance, speed): no pathfinding here; the mob is marked moving toward the point */
    public boolean method_58160(double x, double y, double z, int distance, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
        this.moving = true;
        return true;
    }

    /** The point last asked for and its speed (stand-in accessors). */
    public class_243 target() {
        return target;
    }

    public double speed() {
        return speed;
    }

    /** findPathTo(target, distance): no obstacle search here; the straight path reaches the target */
    public class_11 method_6348(class_2338 target, int distance) {
        return new class_11(target, true);
    }

    /**
     * tick: a moving mob steps straight toward the target (horizontally, speed times its movement speed per tick)
     * and stops there.
     */
    public void method_6360() {
        if (!moving) {
            return;
        }
        double dx = target.field_1352 - field_6684.method_23317();
        double dz = target.field_1350 - field_6684.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = speed * field_6684.method_5996(class_5134.field_23719).method_6194();
        if (dist <= step) {
            field_6684.method_5814(target.field_1352, field_6684.method_23318(), target.field_1350);
            moving = false;
        } else {
            field_6684.method_5814(field_6684.method_23317() + dx / dist * step, field_6684.method_23318(),
                    field_6684.method_23321() + dz / dist * step);
        }
    }

    /** startMovingTo(x, y, z, speed): no pathfinding here; the mob is marked moving toward the point */
    public boolean method_6337(double x, double y, double z, double speed) {
        return method_58160(x, y, z, 1, speed);
    }

    /** startMovingAlong(path, speed): no path following here; the mob is marked moving toward the path's end */
    public boolean method_6334(class_11 path, double speed) {
        if (path == null) {
            return false;
        }
        class_2338 end = path.method_48();
        return method_58160(end.method_10263() + 0.5, end.method_10264(), end.method_10260() + 0.5, 0, speed);
    }

    /** startMovingTo(entity, speed): no pathfinding here; the mob is marked moving toward the entity's position */
    public boolean method_6335(class_1297 entity, double speed) {
        return method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
    }
}
