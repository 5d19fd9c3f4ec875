package net.minecraft;

/** Stand-in for Minecraft's ItemEntity (class_1542): an item stack lying in the world. */
public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        method_6979(stack);
    }

    /** getStack */
    public class_1799 method_6983() {
        return stack;
    }

    /** setStack */
    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    private int pickupDelay;

    /** setToDefaultPickupDelay */
    public void method_6988() {
        pickupDelay = 10;
    }

    /** setPickupDelay */
    public void method_6982(int ticks) {
        pickupDelay = ticks;
    }

    /** cannotPickup */
    public boolean method_6977() {
        return pickupDelay > 0;
    }

    private int itemAge;

    /** getItemAge */
    public int method_6985() {
        return itemAge;
    }

    /** tick: the pickup delay runs down and the item ages; at 6000 ticks it despawns */
    @Override
    public void method_5773() {
        super.method_5773();
        // The delay always runs down here; Minecraft treats 32767 as a delay that never ends.
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        // Age always rises here; Minecraft keeps an age of -32768 fixed, so that item never
        // despawns.
        if (++itemAge >= 6000 && !method_37908().method_8608()) {
            method_31472();
        }
    }

    /** setCovetedItem: the age goes back so the item lasts longer before despawning */
    public void method_35190() {
        itemAge = -6000;
    }
}
