package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

/** Stand-in for Minecraft's TemptGoal (class_1391): a mob follows a nearby player who holds an item it likes. */
public class class_1391 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    /** foodPredicate */
    private final Predicate<class_1799> field_6622;
    /**
     * Stored but unused here. In the game, it can end the goal when a close player moves or turns.
     */
    private final boolean canBeScared;
    private class_1657 closestPlayer;

    public class_1391(class_1314 mob, double speed, Predicate<class_1799> foodPredicate, boolean canBeScared) {
        this.mob = mob;
        this.speed = speed;
        this.field_6622 = foodPredicate;
        this.canBeScared = canBeScared;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    /** canStart: a player within 10 blocks holds a tempting item in either hand */
    @Override
    public boolean method_6264() {
        closestPlayer = mob.method_37908().method_18460(mob, 10.0);
        return closestPlayer != null && isTemptedBy(closestPlayer);
    }

    private boolean isTemptedBy(class_1309 entity) {
        return field_6622.test(entity.method_6047()) || field_6622.test(entity.method_6079());
    }

    @Override
    public boolean method_6266() {
        return method_6264();
    }

    /** tick: walks toward the player until within 2.5 blocks */
    @Override
    public void method_6268() {
        if (closestPlayer == null) {
            return;
        }
        if (mob.method_5858(closestPlayer) < 6.25) {
            mob.method_5942().method_6340();
        } else {
            mob.method_5942().method_6337(closestPlayer.method_23317(), closestPlayer.method_23318(),
                    closestPlayer.method_23321(), speed);
        }
    }

    @Override
    public void method_6270() {
        // No 100-tick cooldown is set, unlike the game, so the goal can start again on the next
        // check.
        closestPlayer = null;
        mob.method_5942().method_6340();
    }
}
