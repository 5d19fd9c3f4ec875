package net.minecraft;

/** Stand-in for Minecraft's ArmadilloEntity (class_9069): an animal that rolls up when scared. */
public class class_9069 extends class_1429 {
    /** Whether the armadillo is rolled up. */
    protected boolean rolledUp;

    public class_9069(class_1299<? extends class_9069> type, class_1937 world) {
        super(type, world);
    }

    /** isRolledUp: true while rolled up */
    public boolean method_55723() {
        return rolledUp;
    }
}
