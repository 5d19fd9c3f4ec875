package net.minecraft;

/** Stand-in for Minecraft's ChickenEntity (class_1428): a chicken. */
public class class_1428 extends class_1429 {
    public class_1428(class_1299<? extends class_1428> type, class_1937 world) {
        super(type, world);
    }

    /** isBreedingItem: wheat seeds */
    @Override
    public boolean method_6481(class_1799 stack) {
        // Only wheat seeds; the game also accepts other seeds.
        return stack.method_31574(class_1802.field_8317);
    }
}
