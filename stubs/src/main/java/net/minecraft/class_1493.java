package net.minecraft;

/** Stand-in for Minecraft's WolfEntity (class_1493): a tameable wolf that bites its target. */
public class class_1493 extends class_1321 {
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) {
        super(type, world);
    }

    /** initGoals: attacks its target in melee, before an animal's goals */
    @Override
    protected void method_5959() {
        // Only melee is added here; Minecraft's wolf has many more goals.
        field_6201.method_6277(1, new class_1366(this, 1.0, true));
        super.method_5959();
    }
}
