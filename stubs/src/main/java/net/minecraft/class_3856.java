package net.minecraft;

/** Stand-in for Minecraft's FlyingItemEntity (class_3856): a projectile that shows an item. */
public interface class_3856 {
    /** getStack */
    class_1799 method_7495();
}
