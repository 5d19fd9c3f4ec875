package net.minecraft;

/**
 * Stand-in for Minecraft's ItemDispenserBehavior (class_2347): by default drops one item out of
 * the front of the dispenser.
 */
public class class_2347 implements class_2357 {
    @Override
    public final class_1799 dispense(class_2342 pointer, class_1799 stack) {
        // No sound or particles follow here, unlike Minecraft's dispense, which plays both.
        return method_10135(pointer, stack);
    }

    /** dispenseSilently: splits one item off the stack and puts it in the level in front. */
    protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        class_2350 facing = pointer.comp_1969().method_11654(class_2315.field_10918);
        class_2338 front = pointer.comp_1968().method_10093(facing);
        class_1799 one = stack.method_7971(1);
        class_1542 item = new class_1542(pointer.comp_1967(), front.method_10263() + 0.5, front.method_10264() + 0.5,
                front.method_10260() + 0.5, one);
        pointer.comp_1967().method_8649(item);
        return stack;
    }
}
