package net.minecraft;

/** Stand-in for Minecraft's Formatting (class_124): text colours, each with its formatting code. */
public enum class_124 {
    /** DARK_GRAY */
    field_1063('8'),
    /** GRAY */
    field_1080('7'),
    /** GOLD */
    field_1065('6'),
    /** RED */
    field_1061('c'),
    /** GREEN */
    field_1060('a'),
    /** WHITE */
    field_1068('f');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** byName: the formatting with this name, or null; no name matches here, as the constants keep no names. */
    public static class_124 method_539(String name) {
        // Null even for "red", which Minecraft's byName maps to RED.
        return null;
    }
}
