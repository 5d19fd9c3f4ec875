/*
 * Registers, once, a model property on class_1802.field_8288 that item models can switch on. The
 * callback returns 1 for stacks that TotemSecondUse.isUsed accepts and 0 otherwise, and ignores
 * level, entity and seed.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.totem.TotemSecondUse;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/**
 * Client-only. Gives the totem of undying a "totem_used" model property (1 on a totem that has
 * already saved its holder once, see {@link TotemSecondUse#USED}, else 0), so a used totem can
 * look different.
 */
@Environment(EnvType.CLIENT)
public final class TotemSecondUseModelProperty {
    /** Model override property: 1 on a used totem, 0 otherwise. */
    public static final class_2960 USED = BetterThanWolvesTilling.id("totem_used");

    private TotemSecondUseModelProperty() {}

    public static void register() {
        // The property id comes from BetterThanWolvesTilling.id, so model override files must name
        // it the same way to match.
        class_5272.method_27879(class_1802.field_8288, USED,
                (stack, level, entity, seed) -> TotemSecondUse.isUsed(stack) ? 1.0F : 0.0F);
    }
}
