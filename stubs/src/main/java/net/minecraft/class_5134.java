package net.minecraft;

/** Stand-in for Minecraft's EntityAttributes (class_5134): the vanilla attributes, as direct entries. */
public final class class_5134 {
    /** MAX_HEALTH */
    public static final class_6880<class_1320> field_23716 = of("max_health", 20.0);
    /** FOLLOW_RANGE */
    public static final class_6880<class_1320> field_23717 = of("follow_range", 32.0);
    /** KNOCKBACK_RESISTANCE */
    public static final class_6880<class_1320> field_23718 = of("knockback_resistance", 0.0);
    /** MOVEMENT_SPEED */
    public static final class_6880<class_1320> field_23719 = of("movement_speed", 0.7);
    /** ATTACK_DAMAGE */
    public static final class_6880<class_1320> field_23721 = of("attack_damage", 2.0);

    private class_5134() {
    }

    private static class_6880<class_1320> of(String name, double fallback) {
        // Unregistered direct entries with a default but no min or max; Minecraft registers
        // clamped attributes.
        return class_6880.method_40223(new class_1320("attribute.name.generic." + name, fallback));
    }
}
