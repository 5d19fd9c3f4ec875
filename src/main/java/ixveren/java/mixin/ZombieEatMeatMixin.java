/*
 * After each run of method_6007, the mob is passed to ZombieMeat.checkForLooseFood. Because the
 * hook sits at TAIL, the check sees the state left by the vanilla code.
 */
package ixveren.java.mixin;

import ixveren.java.zombie.ZombieMeat;

import net.minecraft.class_1642;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1642.class)
public abstract class ZombieEatMeatMixin {

    @Inject(method = "method_6007", at = @At("TAIL"))
    private void btwo$eatLooseMeat(CallbackInfo ci) {
        ZombieMeat.checkForLooseFood((class_1642)(Object)this);
    }
}
