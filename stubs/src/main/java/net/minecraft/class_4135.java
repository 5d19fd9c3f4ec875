package net.minecraft;

/** Stand-in for Minecraft's PrioritizedGoal (class_4135): a goal with its priority in a goal selector. */
public class class_4135 {
    private final int priority;
    private final class_1352 goal;

    public class_4135(int priority, class_1352 goal) {
        this.priority = priority;
        this.goal = goal;
    }

    private boolean running;

    /** isRunning */
    public boolean method_19056() {
        return running;
    }

    /** start */
    public void method_6269() {
        // Unlike Minecraft, a repeat start or stop is not ignored here: it reaches the goal again.
        running = true;
        goal.method_6269();
    }

    /** stop */
    public void method_6270() {
        running = false;
        goal.method_6270();
    }

    /** getGoal */
    public class_1352 method_19058() {
        return goal;
    }

    /** getPriority */
    public int method_19057() {
        return priority;
    }
}
