package net.minecraft;

/** Stand-in for Minecraft's AbstractHorseEntity (class_1496): a horse-like rideable animal. */
public abstract class class_1496 extends class_1429 {
    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
        super(type, world);
    }

    private boolean tame;

    /** isTame */
    public boolean method_6727() {
        return tame;
    }

    private int temper;

    /** getTemper */
    public int method_6729() {
        return temper;
    }

    /** getMaxTemper */
    public int method_6755() {
        return 100;
    }

    /** addTemper(difference): the new temper, kept within 0..max */
    public int method_6745(int difference) {
        temper = Math.max(0, Math.min(method_6755(), temper + difference));
        return temper;
    }
}
