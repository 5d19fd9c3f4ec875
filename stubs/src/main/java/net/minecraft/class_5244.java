package net.minecraft;

/** Stand-in for Minecraft's ScreenTexts (class_5244): shared button texts. */
public final class class_5244 {
    private class_5244() {
    }

    /** OFF */
    public static final class_2561 field_24333 = class_2561.method_43471("options.off");
    /** DONE */
    public static final class_2561 field_24334 = class_2561.method_43471("gui.done");
}
