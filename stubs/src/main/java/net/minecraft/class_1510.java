package net.minecraft;

/** Stand-in for Minecraft's EnderDragonEntity (class_1510): the dragon of the End, a mob with health that dies over its death ticks. */
public class class_1510 extends class_1308 {
    public class_1510(class_1299<? extends class_1510> type, class_1937 world) {
        super(type, world);
    }

    /** ticksSinceDeath */
    public int field_7031;

    /**
     * updatePostDeath: the dragon dies over 200 ticks; on a server, every fifth tick after the 150th, 8% of its
     * experience (500: no End fight here counts a first kill) comes out as orbs where it is, the last 20% at the 200th,
     * when it is removed
     */
    @Override
    protected void method_6108() {
        // The dragon neither rises nor spins and shows no explosions here, unlike Minecraft's
        // death animation.
        field_7031++;
        if (method_37908() instanceof class_3218 level) {
            int experience = 500;
            if (field_7031 > 150 && field_7031 % 5 == 0) {
                class_1303.method_31493(level, method_19538(), (int) (experience * 0.08F));
            }
            if (field_7031 == 200) {
                class_1303.method_31493(level, method_19538(), (int) (experience * 0.2F));
                method_5650(class_5529.field_26998);
            }
        }
    }
}
