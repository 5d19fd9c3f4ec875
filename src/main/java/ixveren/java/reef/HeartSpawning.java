/*
 * Adds a block-use listener for Heart of the Sea items. When method_7325 is false for the player
 * and the target is not a respawn anchor, it builds a placement context from the player, hand and
 * hit and lets HeartOfTheSeaBlock.place decide the result.
 */
package ixveren.java.reef;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_3965;

/**
 * Puts Hearts of the Sea into the world: using a Heart of the Sea item on a block places the heart
 * block through {@link HeartOfTheSeaBlock#place}, since the heart has no block item of its own.
 * A respawn anchor is left alone, because the heart is one of its fuels.
 */
public final class HeartSpawning
{
    private HeartSpawning() {}

    public static void register()
    {
        UseBlockCallback.EVENT.register(HeartSpawning::onUseBlock);
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit)
    {
        class_1799 held = player.method_5998(hand);
        // Any other held item, or a player for whom method_7325 is true, returns
        // class_1269.field_5811, which lets the normal use handling go on.
        if (player.method_7325() || !held.method_31574(class_1802.field_8207))
        {
            return class_1269.field_5811;
        }
        // The anchor takes the heart as fuel; its own handling runs.
        if (world.method_8320(hit.method_17777()).method_27852(class_2246.field_23152))
        {
            return class_1269.field_5811;
        }
        // place gets the full context of player, hand and hit, and its result is returned
        // unchanged.
        return HeartOfTheSeaBlock.place(new class_1838(player, hand, hit));
    }
}
