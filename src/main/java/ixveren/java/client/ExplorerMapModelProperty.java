/*
 * Registers a client model predicate on class_1802.field_8204 that reports whether the stack
 * carries the class_9334.field_50239 component, ignoring the world, holder and seed.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.minecraft.class_9334;

/**
 * Client-only. Gives the filled map an "explorer" model property: 1 on an explorer map (a map
 * carrying map decorations that mark what it was made to find, as the cartographer's and the
 * stronghold maps do), else 0.
 */
@Environment(EnvType.CLIENT)
public final class ExplorerMapModelProperty {
    /** Model override property: 1 on an explorer map, 0 otherwise. */
    public static final class_2960 EXPLORER = BetterThanWolvesTilling.id("explorer");

    private ExplorerMapModelProperty() {}

    public static void register() {
        // Only presence matters: the component's contents are never read, so any stack that has it
        // reads 1.
        class_5272.method_27879(class_1802.field_8204, EXPLORER,
                (stack, level, entity, seed) -> stack.method_57824(class_9334.field_50239) != null ? 1.0F : 0.0F);
    }
}
