package net.minecraft;

/** Stand-in for Minecraft's PigEntity (class_1452): a pig. */
public class class_1452 extends class_1429 {
    public class_1452(class_1299<? extends class_1452> type, class_1937 world) {
        super(type, world);
    }

    /** isBreedingItem: pig food (carrots, potatoes and beetroots) */
    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_8179) || stack.method_31574(class_1802.field_8567)
                || stack.method_31574(class_1802.field_8186);
    }
}
