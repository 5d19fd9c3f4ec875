package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

/** Stand-in for Minecraft's GoalSelector (class_1355): the prioritized goals of a mob (each tick: stops goals that should not continue, starts those that can and whose controls are free, ticks the running ones). */
public class class_1355 {
    private final Set<class_4135> goals = new LinkedHashSet<>();

    /** add(priority, goal) */
    public void method_6277(int priority, class_1352 goal) {
        goals.add(new class_4135(priority, goal));
    }

    /** getGoals */
    public Set<class_4135> method_35115() {
        return goals;
    }

    /** tick */
    public void method_6275() {
        for (class_4135 g : goals) {
            if (g.method_19056() && !g.method_19058().method_6266()) {
                g.method_6270();
            }
        }
        goals.stream().filter(g -> !g.method_19056())
                .sorted(java.util.Comparator.comparingInt(class_4135::method_19057))
                .forEach(g -> {
                    if (free(g) && g.method_19058().method_6264()) {
                        // Lower-priority running goals that share a control are always stopped
                        // here. The game also needs their canStop, and it honours disabled
                        // controls, which this stub does not.
                        goals.stream().filter(o -> o.method_19056() && o.method_19057() > g.method_19057()
                                && !java.util.Collections.disjoint(o.method_19058().method_6271(), g.method_19058().method_6271()))
                                .forEach(class_4135::method_6270);
                        g.method_6269();
                    }
                });
        for (class_4135 g : goals) {
            if (g.method_19056()) {
                g.method_19058().method_6268();
            }
        }
    }

    /** No running goal of the same or a higher priority holds one of this goal's controls. */
    private boolean free(class_4135 g) {
        return goals.stream().noneMatch(o -> o.method_19056() && o.method_19057() <= g.method_19057()
                && !java.util.Collections.disjoint(o.method_19058().method_6271(), g.method_19058().method_6271()));
    }

    /** clear(predicate): removes every goal the predicate matches */
    public void method_35113(Predicate<class_1352> predicate) {
        goals.removeIf(g -> {
            if (!predicate.test(g.method_19058())) {
                return false;
            }
            if (g.method_19056()) {
                g.method_6270();
            }
            return true;
        });
    }
}
