package ixveren.java.mixin;

import ixveren.java.hunger.GoatMilk;
import ixveren.java.possession.Possession;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_6053;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Goats only give milk while {@link GoatMilk#hasMilk} says so. Milking an
 * adult, unpossessed goat with milk lets vanilla run and records the milking
 * on the server; a dry goat flinches instead and the click is consumed.
 */
@Mixin(class_6053.class)
public abstract class GoatMilkMixin {

    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void bto$milkCooldown(class_1657 player, class_1268 hand,
                                  CallbackInfoReturnable<class_1269> cir) {
        class_6053 goat = (class_6053) (Object) this;
        // Any item other than field_8550, babies and possessed goats all fall through to vanilla.
        if (!player.method_5998(hand).method_31574(class_1802.field_8550)) return;
        if (goat.method_6109()) return;
        if (Possession.isPossessed(goat)) return;
        if (GoatMilk.hasMilk(goat)) {
            // Only the server records the milking; both sides let vanilla carry out the milking
            // itself.
            if (!goat.method_37908().method_8608()) GoatMilk.milked(goat);
            return;
        }
        // Set on both sides so client and server agree on the flinch.
        goat.field_6235 = 10;
        if (!goat.method_37908().method_8608()) {
            // Zero-damage hit: only the flinch and hurt sound.
            goat.method_5643(goat.method_48923().method_48830(), 0.0f);
        }
        // Returning here, on both sides, keeps vanilla milking from running for a dry goat.
        cir.setReturnValue(class_1269.method_29236(goat.method_37908().method_8608()));
    }
}
