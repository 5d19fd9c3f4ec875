package net.minecraft;

/** Stand-in for Minecraft's PlacedFeature (class_6796): only its type is used here (as a registry key's type; no placement is modelled). */
public final class class_6796 {
    private class_6796() {
    }
}
