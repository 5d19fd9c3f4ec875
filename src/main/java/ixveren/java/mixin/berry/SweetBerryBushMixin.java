package ixveren.java.mixin.berry;

import ixveren.java.berry.BerryProps;
import ixveren.java.berry.SweetBerries;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3830;
import net.minecraft.class_4538;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Sweet berry bush growth is driven by the clock in {@link SweetBerries} instead of vanilla's
 * random-tick growth; bone meal has no effect.
 */
@Mixin(class_3830.class)
public abstract class SweetBerryBushMixin
{
	/** registers the clock and quarter-counter properties */
	@Inject(method = "method_9515", at = @At("TAIL"))
	private void bto$berryClock(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci)
	{
		// Appended after vanilla's properties, so every bush state carries CLOCK and QUARTERS too.
		builder.method_11667(BerryProps.CLOCK, BerryProps.QUARTERS);
	}

	/** replaces vanilla's random-tick growth with the clock */
	@Inject(method = "method_9514", at = @At("HEAD"), cancellable = true)
	private void bto$berryGrowth(class_2680 state, class_3218 level, class_2338 pos, class_5819 random, CallbackInfo ci)
	{
		// The random source is not passed on; this call never hands SweetBerries any randomness.
		SweetBerries.randomTick(state, level, pos);
		// Cancelling skips vanilla growth, so a bush never advances by both mechanisms on the same
		// tick.
		ci.cancel();
	}

	/** the bushes cannot be bone-mealed */
	@Inject(method = "method_9651", at = @At("HEAD"), cancellable = true)
	private void bto$noBoneMeal(class_4538 world, class_2338 pos, class_2680 state, CallbackInfoReturnable<Boolean> cir)
	{
		// Returned at HEAD, so bone meal is rejected before vanilla checks anything.
		cir.setReturnValue(false);
	}
}
