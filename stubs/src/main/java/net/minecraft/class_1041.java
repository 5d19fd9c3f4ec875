package net.minecraft;

/** Stand-in for Minecraft's Window (class_1041): holds the native GLFW window handle. */
public class class_1041 {
    private final long handle;

    /**
     * Takes a ready handle, where Minecraft's Window creates its GLFW window in its constructor.
     */
    public class_1041(long handle) {
        this.handle = handle;
    }

    /** getHandle */
    public long method_4490() {
        return handle;
    }

    /** The title shown (stand-in record; no native window here). */
    public String title;

    /** setTitle */
    public void method_24286(String title) {
        this.title = title;
    }
}
