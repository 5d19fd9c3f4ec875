package net.minecraft;

/** Stand-in for Minecraft's Activity (class_4168): a named state a brain can be in. */
public class class_4168 {
    /** IDLE */
    public static final class_4168 field_18595 = new class_4168("idle");

    private final String id;

    public class_4168(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
