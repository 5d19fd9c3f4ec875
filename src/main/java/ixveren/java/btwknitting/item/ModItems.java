/*
 * Holds the mod's item singletons, built when the class loads; register() binds each one to an id
 * in namespace btwknitting. KnittingProjectItem and SinewExtractionItem use these fields for their
 * outputs.
 */
package ixveren.java.btwknitting.item;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {
    public static final class_1792 POINTY_STICK    = new class_1792(new class_1792.class_1793());
    /**
     * The needles are built with method_7895(128) and the project with method_7889(1), which
     * KnittingProjectItem's constructor also applies.
     */
    public static final class_1792 KNITTING_NEEDLES = new KnittingNeedlesItem(new class_1792.class_1793().method_7895(128));
    public static final class_1792 BALL_OF_WOOL    = new class_1792(new class_1792.class_1793());
    public static final class_1792 KNITTING_PROJECT = new KnittingProjectItem(new class_1792.class_1793().method_7889(1));
    public static final class_1792 WOOL_KNIT       = new class_1792(new class_1792.class_1793());

    public static final class_1792 SINEW_EXTRACTION = new SinewExtractionItem(new class_1792.class_1793());
    public static final class_1792 SINEW = new SinewItem(new class_1792.class_1793());

    /**
     * Called from BTWKnittingMod.init before the recipe registration.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41178, id("pointy_stick"),     POINTY_STICK);
        class_2378.method_10230(class_7923.field_41178, id("knitting_needles"), KNITTING_NEEDLES);
        class_2378.method_10230(class_7923.field_41178, id("ball_of_wool"),     BALL_OF_WOOL);
        class_2378.method_10230(class_7923.field_41178, id("knitting_project"), KNITTING_PROJECT);
        class_2378.method_10230(class_7923.field_41178, id("wool_knit"),        WOOL_KNIT);
        class_2378.method_10230(class_7923.field_41178, id("sinew_extraction"), SINEW_EXTRACTION);
        class_2378.method_10230(class_7923.field_41178, id("sinew"),            SINEW);
    }

    /**
     * Uses the literal "btwknitting", the same value as BTWKnittingMod.MOD_ID.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("btwknitting", path);
    }
}
