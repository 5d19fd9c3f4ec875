package net.minecraft;

/** Stand-in for Minecraft's RegistryWrapper (class_7225): read-only views of registries. */
public interface class_7225 {
    /** WrapperLookup: hands out registry views (used here only as a parameter type). */
    interface class_7874 {
    }
}
