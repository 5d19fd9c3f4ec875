package ixveren.java.mixin.breeding;

import ixveren.java.breeding.BreedingFoods;

import net.minecraft.class_1501;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Handles fruit leather fed to a llama; any other item falls through to vanilla.
 */
@Mixin(class_1501.class)
public abstract class LlamaBreedingMixin
{
	/**
	 * Cancels only for fruit leather; vanilla food handling is reached for every other item.
	 */
	@Inject(method = "method_6742", at = @At("HEAD"), cancellable = true)
	private void btwo$fruitLeather(class_1657 player, class_1799 stack, CallbackInfoReturnable<Boolean> cir)
	{
		if (!stack.method_31574(BreedingFoods.FRUIT_LEATHER)) return; // vanilla continues for any other item

		class_1501 self = (class_1501) (Object) this;
		boolean did = false;

		// restore health, only if hurt
		if (self.method_6032() < self.method_6063()) {
			self.method_6025(10.0f);
			did = true;
		}
		// babies: particles, and growth on the server
		if (self.method_6109()) {
			self.method_37908().method_8406(class_2398.field_11211, self.method_23322(1.0), self.method_23319() + 0.5,
					self.method_23325(1.0), 0.0, 0.0, 0.0);
			// Growth and the other state changes run only on the server, while did is set on both
			// sides so client and server return the same result.
			if (!self.method_37908().method_8608()) {
				self.method_5615(90);
			}
			did = true;
		}
		if (!self.method_6727() && self.method_6729() < self.method_6755()) {
			if (!self.method_37908().method_8608()) {
				self.method_6745(6);
			}
			did = true;
		}
		if (!self.method_37908().method_8608() && self.method_6727() && self.method_5618() == 0 && self.method_6482()) {
			self.method_6480(player);
			did = true;
		}

		// False when none of the effects applied; vanilla's handling is still skipped for fruit
		// leather.
		cir.setReturnValue(did);
	}
}
