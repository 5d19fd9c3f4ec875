package net.minecraft;

/** Stand-in for Minecraft's CatEntity (class_1451): a tameable cat. */
public class class_1451 extends class_1321 {
    public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
        super(type, world);
    }
}
