/*
 * Runs before the trader's method_7237 body and replaces it, so the offers come only from
 * WanderingTrades.fill.
 */
package ixveren.java.mixin;

import ixveren.java.villager.WanderingTrades;

import net.minecraft.class_3989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces the wandering trader's vanilla offers with the pool from {@link WanderingTrades}.
 */
@Mixin(class_3989.class)
public abstract class WanderingTraderTradesMixin
{
	@Inject(method = "method_7237", at = @At("HEAD"), cancellable = true)
	private void bto$villagerTrades(CallbackInfo ci)
	{
		class_3989 self = (class_3989) (Object) this;
		WanderingTrades.fill(self.method_8264(), self.method_59922());
		// Cancelling after fill skips the vanilla body; without it, vanilla offers would be added
		// as well.
		ci.cancel();
	}
}
