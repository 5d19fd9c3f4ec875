/*
 * Registers, once, a model property on class_1802.field_8204 that item models can switch on. The
 * callback returns 1 for stacks that StrongholdMap.isStrongholdMap accepts and 0 otherwise, and
 * ignores level, entity and seed.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.map.StrongholdMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/**
 * Client-only. Gives the filled map a "stronghold" model property (1 on a map that
 * {@link StrongholdMap#isStrongholdMap} marks, else 0), so the stronghold map gets its own look.
 */
@Environment(EnvType.CLIENT)
public final class StrongholdMapModelProperty {
    /** Model override property: 1 on a stronghold map, 0 otherwise. */
    public static final class_2960 STRONGHOLD = BetterThanWolvesTilling.id("stronghold");

    private StrongholdMapModelProperty() {}

    public static void register() {
        // The property id comes from BetterThanWolvesTilling.id, so model override files must name
        // it the same way to match.
        class_5272.method_27879(class_1802.field_8204, STRONGHOLD,
                (stack, level, entity, seed) -> StrongholdMap.isStrongholdMap(stack) ? 1.0F : 0.0F);
    }
}
