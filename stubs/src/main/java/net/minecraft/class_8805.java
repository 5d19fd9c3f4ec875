package net.minecraft;

/** Stand-in for Minecraft's ColorCode (class_8805): an ARGB colour. */
public final class class_8805 {
    final int rgba;

    public class_8805(int rgba) {
        this.rgba = rgba;
    }
}
