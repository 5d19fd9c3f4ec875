package net.minecraft;

/** Stand-in for Minecraft's MuleEntity (class_1500): a mule. */
public class class_1500 extends class_1492 {
    public class_1500(class_1299<? extends class_1500> type, class_1937 world) {
        super(type, world);
    }
}
