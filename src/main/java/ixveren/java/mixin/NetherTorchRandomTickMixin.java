/*
 * Injects at the head of class_4970.method_9514. On every random tick the state is tested with
 * TorchFire.isNetherTorch, and on a match TorchFire.netherTorchRandomTick runs first.
 */
package ixveren.java.mixin;

import ixveren.java.torch.TorchFire;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Hands random ticks of nether torches to {@link TorchFire} before the normal handling. */
@Mixin(class_4970.class)
public abstract class NetherTorchRandomTickMixin {

	@Inject(method = "method_9514", at = @At("HEAD"))
	private void btwo$torchStartsFires(class_2680 state, class_3218 level, class_2338 pos,
			class_5819 random, CallbackInfo ci) {
		// The injection never cancels, so the original random-tick logic still runs afterwards.
		if (TorchFire.isNetherTorch(state)) {
			TorchFire.netherTorchRandomTick(level, pos, random);
		}
	}
}
