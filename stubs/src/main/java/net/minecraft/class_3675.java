package net.minecraft;

/** Stand-in for Minecraft's InputUtil (class_3675): kinds of input key. */
public final class class_3675 {
    private class_3675() {
    }

    /** Stand-in for InputUtil.Type (class_3675.class_307). */
    public enum class_307 {
        /** KEYSYM: a keyboard key by key code */
        field_1668,
        /** SCANCODE */
        field_1671,
        /** MOUSE */
        field_1672
    }
}
