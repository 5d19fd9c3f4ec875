package net.minecraft;

/** Stand-in for Minecraft's TameableEntity (class_1321): an animal that can be tamed. */
public abstract class class_1321 extends class_1429 {
    private boolean tamed;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    /** isTamed */
    public boolean method_6181() {
        return tamed;
    }

    /** setTamed(tamed, updateAttributes) */
    public void method_6173(boolean tamed, boolean updateAttributes) {
        // This ignores updateAttributes; the game then also updates the tamed attributes.
        this.tamed = tamed;
    }
}
