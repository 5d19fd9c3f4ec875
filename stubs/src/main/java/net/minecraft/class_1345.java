package net.minecraft;

import java.util.EnumSet;

/** Stand-in for Minecraft's EatGrassGoal (class_1345): now and then a mob eats the grass block it stands on. */
public class class_1345 extends class_1352 {
    private final class_1308 mob;
    private int timer;

    public class_1345(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
                class_1352.class_4134.field_18407));
    }

    /** canStart: one chance in 1000 (50 for a baby) while standing on a grass block */
    @Override
    public boolean method_6264() {
        if (mob.method_59922().method_43048(mob.method_6109() ? 50 : 1000) != 0) {
            return false;
        }
        return mob.method_37908().method_8320(mob.method_24515().method_10074()).method_27852(class_2246.field_10219);
    }

    @Override
    public void method_6269() {
        timer = 40;
        mob.method_5942().method_6340();
    }

    @Override
    public boolean method_6266() {
        return timer > 0;
    }

    @Override
    public void method_6270() {
        timer = 0;
    }

    /** tick: when the time is up the grass block under the mob turns to dirt */
    @Override
    public void method_6268() {
        timer = Math.max(0, timer - 1);
        // The game acts with four ticks left, obeys the mob-griefing rule and calls the mob's
        // eating hook; none of that happens here.
        if (timer == 0) {
            class_2338 below = mob.method_24515().method_10074();
            if (mob.method_37908().method_8320(below).method_27852(class_2246.field_10219)) {
                mob.method_37908().method_8652(below, class_2246.field_10566.method_9564(), 2);
            }
        }
    }
}
