package net.minecraft;

/** Stand-in for Minecraft's Stats (class_3468): the statistic types the mod uses. */
public final class class_3468 {
    private class_3468() {}

    /** USED: items used */
    public static final class_3448<class_1792> field_15372 = new class_3448<>("minecraft:used");
    /** KILLED: entities killed, by type */
    public static final class_3448<class_1299<?>> field_15403 = new class_3448<>("minecraft:killed");
    /** CUSTOM: custom statistics, by id */
    public static final class_3448<class_2960> field_15419 = new class_3448<>("minecraft:custom");
}
