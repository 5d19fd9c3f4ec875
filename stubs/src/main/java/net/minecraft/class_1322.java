package net.minecraft;

/** Stand-in for Minecraft's EntityAttributeModifier (class_1322): an id, an amount and how it is applied. */
public final class class_1322 {
    /**
     * These are package-private fields with no accessors, unlike the game's record.
     */
    final class_2960 id;
    final double value;
    final class_1323 operation;

    public class_1322(class_2960 id, double value, class_1323 operation) {
        this.id = id;
        this.value = value;
        this.operation = operation;
    }

    /** Stand-in for EntityAttributeModifier.Operation (class_1323). */
    public enum class_1323 {
        /** ADD_VALUE: added to the base */
        field_6328,
        /** ADD_MULTIPLIED_BASE: the base times the amount is added */
        field_6330,
        /** ADD_MULTIPLIED_TOTAL: the running total is multiplied by 1 + the amount */
        field_6331
    }
}
