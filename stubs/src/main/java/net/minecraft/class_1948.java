package net.minecraft;

/** Stand-in for Minecraft's SpawnHelper (class_1948): natural spawning is not run by the stand-in host. */
public final class class_1948 {
    private class_1948() {}

    /** Checker: decides whether a spawn may happen (no members used). */
    public interface class_5261 {
    }

    /** Runner: told about each spawned entity (no members used). */
    public interface class_5259 {
    }
}
