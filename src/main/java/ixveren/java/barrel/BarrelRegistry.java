/*
 * Registers a class_3917 built from BarrelMenu::new and class_7701.field_40182 in
 * class_7923.field_41187 under the id barrel, and keeps the result in BARREL_MENU.
 */
package ixveren.java.barrel;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

public final class BarrelRegistry {

    /**
     * Null until register runs, so register must be called before any code reads this field.
     */
    public static class_3917<BarrelMenu> BARREL_MENU;

    private BarrelRegistry() {}

    public static void register() {
        BARREL_MENU = class_2378.method_10230(class_7923.field_41187,
                BetterThanWolvesTilling.id("barrel"),
                new class_3917<>(BarrelMenu::new,
                        class_7701.field_40182));
    }

}
