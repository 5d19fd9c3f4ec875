/*
 * At the return of class_1297.method_23326, replaces the float result with SoftGround.factorFor
 * for class_1309 entities. This happens only when the original value is at least 1.0 and neither
 * method_5799 nor method_5771 is true.
 */
package ixveren.java.mixin;

import ixveren.java.movement.SoftGround;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Applies the {@link SoftGround} speed factor to living entities out of water and lava. */
@Mixin(class_1297.class)
public abstract class SoftGroundSpeedMixin {

	@Inject(method = "method_23326", at = @At("RETURN"), cancellable = true)
	private void btwo$softGroundSlowsEverythingThatWalks(CallbackInfoReturnable<Float> cir) {
		class_1297 self = (class_1297) (Object) this;
		if (!(self instanceof class_1309)) return;
		if (cir.getReturnValueF() < 1.0f) return;       // an existing slowdown wins
		if (self.method_5799() || self.method_5771()) return;
		float factor = SoftGround.factorFor(self);
		// A factor of exactly 1.0 keeps the original return, so an original of 1.5 survives, while
		// a factor of 0.6 would replace it.
		if (factor != 1.0f) cir.setReturnValue(factor);
	}
}
