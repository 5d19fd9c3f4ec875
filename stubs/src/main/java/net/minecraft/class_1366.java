package net.minecraft;

import java.util.EnumSet;

/**
 * Stand-in for Minecraft's MeleeAttackGoal (class_1366): a mob with a living target walks to it and, within reach,
 * attacks it once every 20 ticks.
 */
public class class_1366 extends class_1352 {
    /** mob */
    protected final class_1314 field_6503;
    private final double speed;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    /** canStart: the mob has a living target */
    @Override
    public boolean method_6264() {
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805();
    }

    /** shouldContinue: as canStart */
    @Override
    public boolean method_6266() {
        return method_6264();
    }

    /** stop */
    @Override
    public void method_6270() {
        field_6503.method_5942().method_6340();
    }

    /** tick: walks to the target and attacks it when in reach and the cooldown is over */
    @Override
    public void method_6268() {
        class_1309 target = field_6503.method_5968();
        if (target == null) {
            return;
        }
        field_6503.method_5942().method_6335(target, speed);
        cooldown = Math.max(cooldown - 1, 0);
        if (cooldown == 0 && field_6503.method_42150(target)) {
            cooldown = 20;
            field_6503.method_6121(target);
        }
    }
}
