package net.minecraft;

/** Stand-in for Minecraft's DispenserBehavior (class_2357): what a dispenser does with an item stack. */
@FunctionalInterface
public interface class_2357 {
    /** Dispenses from the stack and returns what is left in the slot. */
    class_1799 dispense(class_2342 pointer, class_1799 stack);
}
