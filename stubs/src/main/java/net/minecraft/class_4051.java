package net.minecraft;

import java.util.function.Predicate;

/** Stand-in for Minecraft's TargetPredicate (class_4051): the rules an entity must pass to be picked as a target. */
public class class_4051 {
    private final boolean attackable;
    private double baseMaxDistance = -1.0;
    private boolean respectsVisibility = true;
    private Predicate<class_1309> predicate;

    private class_4051(boolean attackable) {
        this.attackable = attackable;
    }

    /** createAttackable */
    public static class_4051 method_36625() {
        return new class_4051(true);
    }

    /** createNonAttackable */
    public static class_4051 method_36626() {
        return new class_4051(false);
    }

    /** setBaseMaxDistance */
    public class_4051 method_18418(double baseMaxDistance) {
        this.baseMaxDistance = baseMaxDistance;
        return this;
    }

    /** ignoreVisibility */
    public class_4051 method_36627() {
        this.respectsVisibility = false;
        return this;
    }

    /** setPredicate */
    public class_4051 method_18420(Predicate<class_1309> predicate) {
        this.predicate = predicate;
        return this;
    }

    /**
     * test(tester, target): the target is not the tester, is alive, is no spectator (nor, to attack, a creative
     * player), passes the predicate and, with a base max distance set, is within it (no line-of-sight check here).
     */
    public boolean method_18419(class_1309 tester, class_1309 target) {
        // Unlike Minecraft, an attackable test here skips the tester's canTarget and team checks.
        if (target == tester || !target.method_5805() || target.method_7325()
                || attackable && target instanceof class_1657 player && player.method_7337()) {
            return false;
        }
        if (predicate != null && !predicate.test(target)) {
            return false;
        }
        if (tester != null && baseMaxDistance > 0.0) {
            // Minecraft raises this range to at least 2 blocks; this stub does not.
            double max = baseMaxDistance * target.method_18390(tester);
            return tester.method_5858(target) <= max * max;
        }
        return true;
    }
}
