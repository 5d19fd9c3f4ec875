/*
 * Hooks both ends of the feeding method of class_1429. At HEAD it records the food item's
 * remainder and credits hunger count. At RETURN it gives that remainder to the player. The
 * bto$remainder field carries the item from one hook to the other, so both must run within the
 * same call.
 */
package ixveren.java.mixin;

import ixveren.java.hunger.AnimalFoodValues;
import ixveren.java.hunger.AnimalHunger;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_1429.class)
public abstract class AnimalHandFeedMixin {

    /**
     * Pending remainder for the current feeding, empty when nothing is owed.
     */
    @Unique
    private net.minecraft.class_1799 bto$remainder = net.minecraft.class_1799.field_8037;

    @Inject(method = "method_6475", at = @At("RETURN"))
    private void bto$giveRemainder(net.minecraft.class_1657 player, net.minecraft.class_1268 hand,
                                   net.minecraft.class_1799 stack, CallbackInfo ci) {
        net.minecraft.class_1799 rem = bto$remainder;
        // Cleared before it is used, so a remainder is handed over at most once per feeding.
        bto$remainder = net.minecraft.class_1799.field_8037;
        if (rem.method_7960()) {
            return;
        }
        // The remainder goes into the feeding hand if it is now empty, otherwise into the
        // inventory. If the inventory cannot take it, it is dropped.
        if (player.method_5998(hand).method_7960()) {
            player.method_6122(hand, rem);
        } else if (!player.method_31548().method_7394(rem)) {
            player.method_7328(rem, false);
        }
    }

    @Inject(method = "method_6475", at = @At("HEAD"))
    private void bto$handFed(net.minecraft.class_1657 player, net.minecraft.class_1268 hand,
                             net.minecraft.class_1799 stack, CallbackInfo ci) {
        net.minecraft.class_1429 animal = (net.minecraft.class_1429) (Object) this;
        // Remember the food's remainder item so it can be handed back after feeding.
        net.minecraft.class_1792 left = stack.method_7909().method_7858();
        // Recorded only on the server and when player.method_56992() is false; in every other case
        // nothing is handed back.
        bto$remainder = left != null && !animal.method_37908().method_8608() && !player.method_56992()
                ? new net.minecraft.class_1799(left) : net.minecraft.class_1799.field_8037;

        // The remainder is already recorded at this point, so animals that skip the hunger credit
        // here still return it.
        if (animal.method_37908().method_8608()
                || animal instanceof net.minecraft.class_1493
                || !AnimalHunger.isSubjectToHunger(animal)) return;
        int value = AnimalFoodValues.foodValue(animal, stack);
        // A food value of zero or less adds nothing to the hunger count.
        if (value > 0) {
            AnimalHunger.addToHungerCount(animal, value);
        }
    }
}
