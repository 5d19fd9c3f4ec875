package net.minecraft;

/** Stand-in for Minecraft's Framebuffer (class_276): where the frame is drawn; records binds. */
public class class_276 {
    /** Times beginWrite was called (stand-in record). */
    public int writes;

    /** beginWrite(setViewport) */
    public void method_1235(boolean setViewport) {
        // Binds nothing and ignores setViewport; only counts.
        writes++;
    }
}
