package net.minecraft;

import java.util.EnumSet;

/** Stand-in for Minecraft's TrackTargetGoal (class_1405): a goal that picks and keeps a target for its mob. */
public abstract class class_1405 extends class_1352 {
    /** mob */
    protected final class_1308 field_6660;
    /** checkVisibility */
    protected final boolean field_6658;
    private final boolean checkCanNavigate;
    /** target */
    protected class_1309 field_6664;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this(mob, checkVisibility, false);
    }

    public class_1405(class_1308 mob, boolean checkVisibility, boolean checkNavigable) {
        this.field_6660 = mob;
        this.field_6658 = checkVisibility;
        this.checkCanNavigate = checkNavigable;
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    /** getFollowRange */
    protected double method_6326() {
        // Fixed at 16 here; the game reads the mob's follow-range attribute.
        return 16.0;
    }

    /** shouldContinue: while the mob's target is alive and within follow range */
    @Override
    public boolean method_6266() {
        class_1309 target = field_6660.method_5968();
        if (target == null) {
            target = field_6664;
        }
        // Unlike the game, this skips the team, invulnerability and lost-sight checks.
        if (target == null || !target.method_5805()) {
            return false;
        }
        double range = method_6326();
        if (field_6660.method_5858(target) > range * range) {
            return false;
        }
        field_6660.method_5980(target);
        return true;
    }

    /** stop */
    @Override
    public void method_6270() {
        field_6660.method_5980(null);
        field_6664 = null;
    }
}
