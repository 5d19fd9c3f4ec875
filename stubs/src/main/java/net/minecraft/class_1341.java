package net.minecraft;

import java.util.EnumSet;

/**
 * Stand-in for Minecraft's AnimalMateGoal (class_1341): an animal in love walks to the nearest animal of its kind
 * in love within 8 blocks and, after 60 ticks beside it, breeds with it.
 */
public class class_1341 extends class_1352 {
    /** animal */
    protected final class_1429 field_6404;
    /** mate */
    protected class_1429 field_6406;
    private final double speed;
    private int timer;

    public class_1341(class_1429 animal, double speed) {
        this.field_6404 = animal;
        this.speed = speed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    /** canStart: in love, with a mate found */
    @Override
    public boolean method_6264() {
        if (!field_6404.method_6479()) {
            return false;
        }
        field_6406 = method_6250();
        return field_6406 != null;
    }

    /** shouldContinue: the mate is alive and in love, and the 60 ticks have not run out */
    @Override
    public boolean method_6266() {
        // The game also stops when the mate is panicking; this stub does not.
        return field_6406.method_5805() && field_6406.method_6479() && timer < 60;
    }

    /** stop */
    @Override
    public void method_6270() {
        field_6406 = null;
        timer = 0;
    }

    /** tick: walks to the mate; breeds once beside it after 60 ticks */
    @Override
    public void method_6268() {
        // The animal does not look at its mate here, unlike the game.
        field_6404.method_5942().method_6335(field_6406, speed);
        timer++;
        if (timer >= 60 && field_6404.method_5858(field_6406) < 9.0) {
            field_6404.method_6516((class_3218) field_6404.method_37908(), field_6406);
        }
    }

    /** findMate: the nearest other animal of the same class in love within 8 blocks */
    private class_1429 method_6250() {
        class_1429 best = null;
        for (class_1429 other : field_6404.method_37908().method_8390(field_6404.getClass(), field_6404.method_5829().method_1014(8.0),
                e -> e != field_6404 && e.method_6479())) {
            if (best == null || field_6404.method_5858(other) < field_6404.method_5858(best)) {
                best = other;
            }
        }
        return best;
    }
}
