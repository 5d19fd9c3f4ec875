package ixveren.java.mixin.anchor;

import ixveren.java.anchor.AnchorDeath;

import net.minecraft.class_1282;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps {@link class_3222#method_6078} so {@link AnchorDeath} runs at the start and at the end of
 * a player's death.
 */
@Mixin(class_3222.class)
public abstract class AnchorDeathMixin
{
	/**
	 * HEAD runs start before any vanilla death handling.
	 */
	@Inject(method = "method_6078", at = @At("HEAD"))
	private void bto$anchorDeathStart(class_1282 source, CallbackInfo ci)
	{
		AnchorDeath.start((class_3222) (Object) this);
	}

	/**
	 * TAIL targets only the final return; an early return or exception in method_6078 would skip
	 * finish after start has already run.
	 */
	@Inject(method = "method_6078", at = @At("TAIL"))
	private void bto$anchorDeathFinish(class_1282 source, CallbackInfo ci)
	{
		AnchorDeath.finish((class_3222) (Object) this);
	}
}
