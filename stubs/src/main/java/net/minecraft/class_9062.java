package net.minecraft;

/**
 * Stand-in for Minecraft's ItemActionResult (class_9062): the outcome of using an item on a block
 * (success, consume, consume partial, pass to default block interaction, skip default block
 * interaction, fail).
 */
public enum class_9062 {
    field_47728,
    field_47729,
    field_47730,
    field_47731,
    field_47732,
    field_47733;

    /** Success when the hand swings (client side), consume otherwise. */
    public static class_9062 method_55644(boolean swingHand) {
        return swingHand ? field_47728 : field_47729;
    }
}
