package net.minecraft;

/** Stand-in for Minecraft's HostileEntity (class_1588): a hostile mob. */
public abstract class class_1588 extends class_1314 implements class_1569 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    /** getXpToDrop: a monster gives 5 */
    @Override
    protected int method_6110() {
        return 5;
    }

    /** canSpawnInDark(type, world, reason, pos, random): not in peaceful, dark enough, and the mob's floor rule */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        return world.method_8410().method_8407() != class_1267.field_5801
                && method_20679(world, pos, random)
                && class_1308.method_20636(type, world, reason, pos, random);
    }

    /** isSpawnDark(world, pos, random): sky light under a roll of 32, no block light, and light at most a roll of 0-7 */
    public static boolean method_20679(class_5425 world, class_2338 pos, class_5819 random) {
        class_3218 level = world.method_8410();
        if (level.method_8314(class_1944.field_9284, pos) > random.method_43048(32)
                || level.method_8314(class_1944.field_9282, pos) > 0) {
            return false;
        }
        // The limits are fixed here; Minecraft reads both light limits from the dimension type and
        // lessens sky light in thunderstorms.
        return level.method_22339(pos) <= random.method_43048(8);
    }
}
