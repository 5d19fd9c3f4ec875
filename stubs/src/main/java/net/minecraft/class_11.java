package net.minecraft;

/** Stand-in for Minecraft's Path (class_11): a found route's end point and whether it reaches the target. */
public class class_11 {
    private final class_2338 target;
    private final boolean reachesTarget;

    public class_11(class_2338 target, boolean reachesTarget) {
        this.target = target;
        this.reachesTarget = reachesTarget;
    }

    /** reachesTarget */
    public boolean method_21655() {
        return reachesTarget;
    }

    /** getTarget */
    public class_2338 method_48() {
        return target;
    }
}
