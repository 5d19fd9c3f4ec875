package net.minecraft;

/** Stand-in for Minecraft's HostileEntity (class_1588): a hostile mob. */
public abstract class class_1588 extends class_1314 implements class_1569 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    /** canSpawnInDark(type, world, reason, pos, random): not in peaceful, and the mob's floor rule (no light is modelled) */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        return world.method_8410().method_8407() != class_1267.field_5801 && class_1308.method_20636(type, world, reason, pos, random);
    }
}
