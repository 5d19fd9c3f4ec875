/*
 * Scales the exhaustion a player is charged by the armour hunger multiplier from BtwArmor,
 * changing the amount before the game's exhaustion method uses it.
 */
package ixveren.java.mixin.armor;

import ixveren.java.armor.BtwArmor;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Worn armour makes a player hungrier: the exhaustion the game adds to a player is scaled by
 * {@link BtwArmor#hungerMultiplier}, so membrane coatings and the Raiser/Wayfinder trims lighten it.
 */
@Mixin(class_1657.class)
public abstract class ArmourHungerMixin {

    /**
     * At HEAD with argsOnly the float argument itself is rewritten, so a multiplier of 1.5 turns
     * an exhaustion of 0.1 into 0.15.
     */
    @ModifyVariable(method = "method_7322", at = @At("HEAD"), argsOnly = true)
    private float btwo$armourHunger(float exhaustion) {
        return exhaustion * BtwArmor.hungerMultiplier((class_1657) (Object) this);
    }
}
