package ixveren.java.mixin.trim;

import ixveren.java.trim.TrimProwler;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets {@link TrimProwler} rescale the distance at which this entity can be noticed by a looker.
 */
@Mixin(class_1309.class)
public abstract class ProwlerVisibilityMixin {

	/**
	 * Runs at return so the final value is what gets scaled.
	 */
	@Inject(method = "method_18390", at = @At("RETURN"), cancellable = true)
	private void btwo$prowler(class_1297 looker, CallbackInfoReturnable<Double> cir) {
		double scaled = TrimProwler.scale((class_1309) (Object) this, looker, cir.getReturnValueD());
		// The return value is replaced only when scaling changed it; otherwise it passes through
		// as it was.
		if (scaled != cir.getReturnValueD()) {
			cir.setReturnValue(scaled);
		}
	}
}
