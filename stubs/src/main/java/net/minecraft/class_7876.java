package net.minecraft;

/** Stand-in for Minecraft's RegistryEntryOwner (class_7876): whatever owns registry entries (a registry). */
public interface class_7876<T> {
    /** ownerEquals */
    default boolean method_46767(class_7876<T> other) {
        return other == this;
    }
}
