package net.minecraft;

/** Stand-in for Minecraft's SheepEntity (class_1472): wool colour and sheared state. */
public class class_1472 extends class_1429 {
    /**
     * These are plain fields; Minecraft packs sheared state and colour into one synced byte.
     */
    private boolean sheared;
    private class_1767 color = class_1767.field_7952;

    public class_1472(class_1299<? extends class_1472> type, class_1937 world) {
        super(type, world);
    }

    /** isBreedingItem: wheat */
    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_8861);
    }

    /** isSheared */
    public boolean method_6629() {
        return sheared;
    }

    /** setSheared */
    public void method_6635(boolean sheared) {
        this.sheared = sheared;
    }

    /** getColor */
    public class_1767 method_6633() {
        return color;
    }

    /** setColor */
    public void method_6631(class_1767 color) {
        this.color = color;
    }
}
