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

    /** startMovingTo(x, y, z, distance, speed): no pathfinding here; the mob is marked moving toward the point, or the end of the straight path short of it */
    public boolean method_58160(double x, double y, double z, int distance, double speed) {
        class_11 path = method_6348(class_2338.method_49637(x, y, z), distance);
        this.target = path.method_21655() ? new class_243(x, y, z) : class_243.method_24955(path.method_48());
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

    /**
     * findPathTo(target, distance): no search here; the straight line of blocks from the mob to the target, which
     * stops short of the first solid block on the way at the mob's feet or head (an incomplete path)
     */
    public class_11 method_6348(class_2338 target, int distance) {
        class_2338 from = field_6684.method_24515();
        int dx = target.method_10263() - from.method_10263(), dy = target.method_10264() - from.method_10264();
        int dz = target.method_10260() - from.method_10260();
        int steps = Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz)));
        class_2338 last = from;
        for (int i = 1; i < steps; i++) {
            class_2338 at = from.method_10069(Math.round((float) dx * i / steps), Math.round((float) dy * i / steps),
                    Math.round((float) dz * i / steps));
            class_1937 world = field_6684.method_37908();
            if (world.method_8320(at).method_26212(world, at) || world.method_8320(at.method_10084()).method_26212(world, at.method_10084())) {
                return new class_11(last, false);
            }
            last = at;
        }
        return new class_11(target, true);
    }

    /** tick: a moving mob is steered straight toward the target through its move control, until it stands there */
    public void method_6360() {
        if (!moving) {
            return;
        }
        double dx = target.field_1352 - field_6684.method_23317();
        double dz = target.field_1350 - field_6684.method_23321();
        if (dx * dx + dz * dz < 1.0E-6) {
            moving = false;
        } else {
            field_6684.method_5962().method_6239(target.field_1352, target.field_1351, target.field_1350, speed);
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
