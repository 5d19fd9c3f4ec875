package net.minecraft;

/** Stand-in for Minecraft's TridentEntity (class_1685): a thrown trident carrying its item stack. */
public class class_1685 extends class_1665 {
    private class_1799 stack = class_1799.field_8037;

    public class_1685(class_1299<? extends class_1685> type, class_1937 world) {
        super(type, world);
    }

    public class_1685(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6127, world);
        method_5814(x, y, z);
        this.stack = stack.method_7972();
    }
}
