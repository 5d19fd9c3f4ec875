/*
 * An experience orb. spawn makes a single orb of the whole amount, whereas the game splits the
 * amount into orb sizes and merges them into nearby orbs.
 */
package net.minecraft;

/** Stand-in for Minecraft's ExperienceOrbEntity (class_1303): an experience orb. */
public class class_1303 extends class_1297 {
    public class_1303(class_1299<? extends class_1303> type, class_1937 world) {
        super(type, world);
    }

    /** amount: the experience this orb gives */
    private int field_6159;
    /** pickingCount: how many orbs of this amount it stands for */
    private int field_27009 = 1;

    /** An orb of {@code amount} experience at x, y, z. */
    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        this(class_1299.field_6044, world);
        method_5814(x, y, z);
        this.field_6159 = amount;
    }

    /** spawn(world, pos, amount): an orb of that much experience at pos, if any */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        if (amount > 0) {
            world.method_8649(new class_1303(world, pos.field_1352, pos.field_1351, pos.field_1350, amount));
        }
    }

    /** getExperienceAmount */
    public int method_5919() {
        return field_6159;
    }
}
