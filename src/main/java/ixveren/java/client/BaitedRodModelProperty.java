/*
 * Registers a client model predicate on class_1802.field_8378 that reads
 * FishingBait.isBaited(stack) and ignores the world, holder and seed.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.fishing.FishingBait;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5272;

/**
 * Client-only. Gives the fishing rod a "baited" model property (1 on a rod carrying bait, see
 * {@link FishingBait#BAITED}, else 0), so a resource pack can draw a baited rod.
 */
@Environment(EnvType.CLIENT)
public final class BaitedRodModelProperty {
    /** Model override property: 1 on a baited rod, 0 otherwise. */
    public static final class_2960 BAITED = BetterThanWolvesTilling.id("baited");

    private BaitedRodModelProperty() {}

    public static void register() {
        // The value is exactly 1 or 0, with nothing in between, so an override can test for 1.
        class_5272.method_27879(class_1802.field_8378, BAITED,
                (stack, level, entity, seed) -> FishingBait.isBaited(stack) ? 1.0F : 0.0F);
    }
}
