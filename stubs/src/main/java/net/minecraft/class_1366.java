package net.minecraft;

import java.util.EnumSet;

/**
 * Stand-in for Minecraft's MeleeAttackGoal (class_1366): a mob with a living target walks to it (finding its path anew
 * on a delay, when the target moved) and, within reach, attacks it once every 20 ticks.
 */
public class class_1366 extends class_1352 {
    /** mob */
    protected final class_1314 field_6503;
    private final double speed;
    private int cooldown;
    /** Ticks until the path to the target may be found anew (the game's updateCountdownTicks). */
    private int updateCountdown;
    /** Where the target stood when the path was last found (none yet: null). */
    private class_243 pathedTo;

    /**
     * pauseWhenMobIdle is ignored here. The game keeps it to decide whether the goal goes on once
     * navigation is idle.
     */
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

    /** start: the next tick finds the path */
    @Override
    public void method_6269() {
        updateCountdown = 0;
        pathedTo = null;
    }

    /** stop */
    @Override
    public void method_6270() {
        field_6503.method_5942().method_6340();
    }

    /**
     * tick: walks to the target, finding the path anew only once the update countdown is over and the target has moved
     * a block since (or, now and then, at random), then waiting 4 to 10 ticks; attacks it when in reach and the
     * cooldown is over
     */
    @Override
    public void method_6268() {
        class_1309 target = field_6503.method_5968();
        if (target == null) {
            return;
        }
        updateCountdown = Math.max(updateCountdown - 1, 0);
        if (updateCountdown == 0 && (pathedTo == null || target.method_5707(pathedTo) >= 1.0
                || field_6503.method_59922().method_43057() < 0.05F)) {
            pathedTo = target.method_19538();
            updateCountdown = 4 + field_6503.method_59922().method_43048(7);
            field_6503.method_5942().method_6335(target, speed);
        }
        cooldown = Math.max(cooldown - 1, 0);
        // Unlike the game, this does not check line of sight and does not swing the hand before
        // the attack.
        if (cooldown == 0 && field_6503.method_42150(target)) {
            cooldown = 20;
            field_6503.method_6121(target);
        }
    }
}
