package net.minecraft;

/** Stand-in for Minecraft's Fluid (class_3611): a kind of fluid with one default state. */
public class class_3611 {
    private final class_3610 defaultState = new class_3610(this);

    /** getDefaultState */
    public final class_3610 method_15785() {
        return defaultState;
    }
}
