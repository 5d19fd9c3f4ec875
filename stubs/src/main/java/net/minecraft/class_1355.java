package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

/** Stand-in for Minecraft's GoalSelector (class_1355): the prioritized goals of a mob (no scheduling). */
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

    /** clear(predicate): removes every goal the predicate matches */
    public void method_35113(Predicate<class_1352> predicate) {
        goals.removeIf(g -> predicate.test(g.method_19058()));
    }
}
