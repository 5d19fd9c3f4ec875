package net.minecraft;

/** Stand-in for Minecraft's CowEntity (class_1430): a cow. */
public class class_1430 extends class_1429 {
    public class_1430(class_1299<? extends class_1430> type, class_1937 world) {
        super(type, world);
    }
}
