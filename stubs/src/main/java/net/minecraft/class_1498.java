package net.minecraft;

/** Stand-in for Minecraft's HorseEntity (class_1498): a horse. */
public class class_1498 extends class_1496 {
    public class_1498(class_1299<? extends class_1498> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Only the colour is kept here; Minecraft stores it synced, together with the markings.
     */
    private class_5148 variant = class_5148.field_23816;

    /** getVariant: the coat colour */
    public class_5148 method_27077() {
        return variant;
    }

    /** Sets the coat colour (stand-in setter). */
    public void setVariant(class_5148 variant) {
        this.variant = variant;
    }
}
