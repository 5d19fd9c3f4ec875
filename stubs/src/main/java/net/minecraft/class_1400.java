package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

/** Stand-in for Minecraft's ActiveTargetGoal (class_1400): targets the nearest living entity of a class in range. */
public class class_1400<T extends class_1309> extends class_1405 {
    /** targetClass */
    protected final Class<T> field_6643;
    /** reciprocalChance */
    protected final int field_6641;
    /** targetEntity */
    protected class_1309 field_6644;
    private final Predicate<class_1309> targetPredicate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, Predicate<class_1309> targetPredicate) {
        this(mob, targetClass, 10, checkVisibility, false, targetPredicate);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, boolean checkCanNavigate) {
        this(mob, targetClass, 10, checkVisibility, checkCanNavigate, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
            boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
        super(mob, checkVisibility, checkCanNavigate);
        this.field_6643 = targetClass;
        // Rounds down, where the game rounds up (e.g. 3 gives 1 here but 2 there).
        this.field_6641 = reciprocalChance > 0 ? reciprocalChance / 2 : reciprocalChance;
        this.targetPredicate = targetPredicate;
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    /** canStart: now and then (1 in reciprocalChance), finds the nearest fitting entity */
    @Override
    public boolean method_6264() {
        if (field_6641 > 0 && field_6660.method_59922().method_43048(field_6641) != 0) {
            return false;
        }
        method_18415();
        return field_6644 != null;
    }

    /** getSearchBox(distance) */
    protected class_238 method_6321(double distance) {
        return field_6660.method_5829().method_1009(distance, 4.0, distance);
    }

    /** findClosestTarget: the nearest entity of the class that the game's target check (within follow range, scaled by the target's visibility) passes */
    protected void method_18415() {
        class_4051 check = class_4051.method_36625().method_18418(method_6326()).method_18420(targetPredicate);
        // Always searches entities of the class here. For player classes, the game searches the
        // world's players instead.
        field_6644 = field_6660.method_37908().method_21726(field_6643, check, field_6660, field_6660.method_23317(),
                field_6660.method_23320(), field_6660.method_23321(), method_6321(method_6326()));
    }

    /** start */
    @Override
    public void method_6269() {
        field_6660.method_5980(field_6644);
        field_6664 = field_6644;
    }

    /** setTargetEntity */
    public void method_24632(class_1309 target) {
        this.field_6644 = target;
    }
}
