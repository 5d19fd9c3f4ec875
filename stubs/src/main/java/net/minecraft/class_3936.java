package net.minecraft;

/** Stand-in for Minecraft's ScreenHandlerProvider (class_3936): a screen showing a menu. */
public interface class_3936<T extends class_1703> {
    /** getScreenHandler */
    T method_17577();
}
