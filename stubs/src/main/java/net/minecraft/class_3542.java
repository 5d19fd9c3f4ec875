package net.minecraft;

/** Stand-in for Minecraft's StringIdentifiable (class_3542): a value with a lowercase name. */
public interface class_3542 {
    /** asString */
    String method_15434();
}
