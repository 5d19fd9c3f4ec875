package net.minecraft;

/** Stand-in for Minecraft's NamedScreenHandlerFactory (class_3908): makes a menu and names its screen. */
public interface class_3908 extends class_1270 {
    /** getDisplayName */
    class_2561 method_5476();
}
