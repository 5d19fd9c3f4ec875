package net.minecraft;

/** Stand-in for Minecraft's EntityAttribute (class_1320): a named attribute with a default value. */
public class class_1320 {
    private final String translationKey;
    private final double fallback;

    protected class_1320(String translationKey, double fallback) {
        this.translationKey = translationKey;
        this.fallback = fallback;
    }

    /** getDefaultValue */
    public double method_26829() {
        return fallback;
    }
}
