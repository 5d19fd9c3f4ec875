package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;

/**
 * Stand-in for Minecraft's FleeEntityGoal (class_1338): a mob runs from the nearest entity of a kind (no pathfinding:
 * the flee point is straight away from the threat).
 */
public class class_1338<T extends class_1309> extends class_1352 {
    /** How far from the threat the flee point lies, in blocks. */
    private static final double FLEE_STEP = 16.0;

    /** mob */
    protected final class_1314 field_6391;
    /** targetEntity */
    protected T field_6390;
    private final Class<T> classToFleeFrom;
    private final float fleeDistance;
    private final double slowSpeed;
    private final double fastSpeed;
    private class_243 fleeTo;

    public class_1338(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed) {
        this.field_6391 = mob;
        this.classToFleeFrom = fleeFromType;
        this.fleeDistance = distance;
        this.slowSpeed = slowSpeed;
        this.fastSpeed = fastSpeed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    /** canStart: the nearest living, non-spectator entity of the kind within the flee distance, and a point away from it */
    @Override
    public boolean method_6264() {
        // Unlike the game, this search needs no line of sight and skips only spectators, where the
        // game also skips creative players.
        field_6390 = field_6391.method_37908()
                .method_8390(classToFleeFrom, field_6391.method_5829().method_1009(fleeDistance, 3.0, fleeDistance),
                        e -> e != field_6391 && e.method_5805() && !e.method_7325())
                .stream()
                .filter(e -> field_6391.method_5858(e) <= (double) fleeDistance * fleeDistance)
                .min(Comparator.comparingDouble(field_6391::method_5858))
                .orElse(null);
        if (field_6390 == null) {
            return false;
        }
        double dx = field_6391.method_23317() - field_6390.method_23317();
        double dz = field_6391.method_23321() - field_6390.method_23321();
        double len = Math.sqrt(dx * dx + dz * dz);
        if (len < 1.0e-4) {
            return false;
        }
        // Nothing checks this point for reachability, whereas the game picks a reachable point and
        // fails without a path.
        fleeTo = new class_243(field_6391.method_23317() + dx / len * FLEE_STEP, field_6391.method_23318(),
                field_6391.method_23321() + dz / len * FLEE_STEP);
        return true;
    }

    /** shouldContinue: while the mob is still on its way */
    @Override
    public boolean method_6266() {
        return !field_6391.method_5942().method_6357();
    }

    /** start */
    @Override
    public void method_6269() {
        field_6391.method_5942().method_6337(fleeTo.field_1352, fleeTo.field_1351, fleeTo.field_1350, slowSpeed);
    }

    /** stop */
    @Override
    public void method_6270() {
        field_6390 = null;
    }

    /** tick: runs at the fast speed while the threat is within 7 blocks */
    @Override
    public void method_6268() {
        if (field_6390 != null && fleeTo != null) {
            double speed = field_6391.method_5858(field_6390) < 49.0 ? fastSpeed : slowSpeed;
            field_6391.method_5942().method_6337(fleeTo.field_1352, fleeTo.field_1351, fleeTo.field_1350, speed);
        }
    }
}
