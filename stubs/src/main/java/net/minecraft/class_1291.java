package net.minecraft;

/** Stand-in for Minecraft's StatusEffect (class_1291): a kind of status effect, beneficial or not. */
public class class_1291 {
    private final boolean beneficial;

    public class_1291(boolean beneficial) {
        this.beneficial = beneficial;
    }

    /** isBeneficial */
    public boolean method_5573() {
        return beneficial;
    }
}
