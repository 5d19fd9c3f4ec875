package net.minecraft;

/** Stand-in for Minecraft's WalkTarget (class_4142): where a brain-driven mob walks, how fast, and how near is enough. */
public class class_4142 {
    private final class_4115 lookTarget;
    private final float speed;
    private final int completionRange;

    public class_4142(class_4115 lookTarget, float speed, int completionRange) {
        this.lookTarget = lookTarget;
        this.speed = speed;
        this.completionRange = completionRange;
    }

    /** getLookTarget */
    public class_4115 method_19094() {
        return lookTarget;
    }

    /** getSpeed */
    public float method_19095() {
        return speed;
    }

    /** getCompletionRange */
    public int method_19096() {
        return completionRange;
    }
}
