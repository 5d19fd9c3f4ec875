package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's EntityNavigation (class_1408): a mob's path following, walked on the mob's own level, along
 * a plain breadth-first search over the cells it can stand in.
 */
public class class_1408 {
    protected final class_1308 field_6684;
    private boolean moving;

    public class_1408(class_1308 mob) {
        this.field_6684 = mob;
    }

    /** stop */
    public void method_6340() {
        // Only clears the flag. The game drops its current path, and its isIdle turns on a null or
        // finished path.
        moving = false;
    }

    /** isIdle */
    public boolean method_6357() {
        return !moving;
    }

    private class_243 target;
    private double speed;
    private List<class_2338> nodes = List.of();

    /** startMovingTo(x, y, z, distance, speed): the mob follows the path to the point, or to the end of the path short of it */
    public boolean method_58160(double x, double y, double z, int distance, double speed) {
        class_11 path = method_6348(class_2338.method_49637(x, y, z), distance);
        return follow(path, path.method_21655() ? new class_243(x, y, z) : class_243.method_24955(path.nodes().get(path.nodes().size() - 1)), speed);
    }

    private boolean follow(class_11 path, class_243 end, double speed) {
        this.nodes = new ArrayList<>(path.nodes());
        this.target = end;
        this.speed = speed;
        this.moving = true;
        // Always succeeds. In the game, findPathTo can give null and startMovingAlong returns
        // false on a null or empty path.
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
     * findPathTo(target, distance): a breadth-first search from the mob's cell (in the air, the cell it falls to) over cells within its follow range
     * that have a block with a collision shape below and none in the cell or the one above: to the side, one block up
     * (with room overhead), or off an edge down to where the fall lands. The path ends at the first cell within the
     * distance (Manhattan) of the target, or else, incomplete, at the cell found nearest to it. A target inside a
     * block with a collision shape is moved up to the first cell above it without one.
     */
    public class_11 method_6348(class_2338 target, int distance) {
        // The game searches with its A* path node navigator, node types and penalties (water,
        // lava, danger). This search looks only at collision shapes, so the paths can differ.
        class_1937 world = field_6684.method_37908();
        while (!open(world, target)) {
            target = target.method_10084();
        }
        class_2338 start = field_6684.method_24515();
        // a mob in the air paths from the cell it falls to
        for (int y = world.method_31607(); open(world, start) && open(world, start.method_10074()) && start.method_10264() > y; ) {
            start = start.method_10074();
        }
        double range = field_6684.method_5996(class_5134.field_23717).method_6194();
        Map<class_2338, class_2338> parent = new HashMap<>(Map.of(start, start));
        ArrayDeque<class_2338> queue = new ArrayDeque<>(parent.keySet());
        class_2338 best = start;
        boolean reached = false;
        while (!queue.isEmpty() && !reached) {
            class_2338 at = queue.poll();
            reached = at.method_19455(target) <= distance;
            if (reached || at.method_10262(target) < best.method_10262(target)) {
                best = at;
            }
            for (class_2350 side : class_2350.class_2353.field_11062) {
                class_2338 next = step(world, at, at.method_10093(side), start.method_10264() - (int) range);
                if (next != null && next.method_19771(start, range) && parent.putIfAbsent(next, at) == null) {
                    queue.add(next);
                }
            }
        }
        LinkedList<class_2338> nodes = new LinkedList<>(List.of(best));
        while (!nodes.getFirst().equals(start)) {
            nodes.addFirst(parent.get(nodes.getFirst()));
        }
        return new class_11(nodes, target, reached);
    }

    /** The cell a mob in {@code from} gets to by moving into the column of {@code side}, falling as far as it must; or null */
    private static class_2338 step(class_1937 world, class_2338 from, class_2338 side, int lowest) {
        if (open(world, side) && open(world, side.method_10084())) {
            while (open(world, side.method_10074()) && side.method_10264() > lowest) {
                side = side.method_10074();
            }
            return open(world, side.method_10074()) ? null : side;
        }
        return open(world, side.method_10084()) && open(world, side.method_10086(2)) && open(world, from.method_10086(2)) ? side.method_10084() : null;
    }

    private static boolean open(class_1937 world, class_2338 pos) {
        return world.method_8320(pos).method_26220(world, pos).method_1110();
    }

    /**
     * tick: a moving mob is steered through its move control to the middle of the cell after the last cell of the path
     * it stands in (less than a block off its height), and past the path's end to the target, until it stands there
     */
    public void method_6360() {
        // The game also finds a stuck mob and stops it through its timeout checks; nothing like
        // that happens here.
        class_2338 at = field_6684.method_24515();
        for (int i = nodes.size() - 1; i >= 0; i--) {
            class_2338 node = nodes.get(i);
            if (node.method_10263() == at.method_10263() && node.method_10260() == at.method_10260()
                    && Math.abs(field_6684.method_23318() - node.method_10264()) < 1.0) {
                nodes.subList(0, i + 1).clear();
                break;
            }
        }
        class_243 to = nodes.isEmpty() ? target : class_243.method_24955(nodes.get(0));
        if (moving && nodes.isEmpty() && over(target)) {
            moving = false;
        } else if (moving) {
            field_6684.method_5962().method_6239(to.field_1352, to.field_1351, to.field_1350, speed);
        }
    }

    private boolean over(class_243 point) {
        double dx = point.field_1352 - field_6684.method_23317();
        double dz = point.field_1350 - field_6684.method_23321();
        return dx * dx + dz * dz < 1.0E-6;
    }

    /** startMovingTo(x, y, z, speed) */
    public boolean method_6337(double x, double y, double z, double speed) {
        return method_58160(x, y, z, 1, speed);
    }

    /** startMovingAlong(path, speed): the mob follows the path to its end */
    public boolean method_6334(class_11 path, double speed) {
        return path != null && follow(path, class_243.method_24955(path.nodes().get(path.nodes().size() - 1)), speed);
    }

    /** startMovingTo(entity, speed): to the entity's position */
    public boolean method_6335(class_1297 entity, double speed) {
        return method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
    }
}
