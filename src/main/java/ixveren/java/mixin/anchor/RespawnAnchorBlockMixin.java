/*
 * Changes the respawn anchor block in three ways: its states gain a realm property, its dimension
 * check always passes, and item use is handed wholly to RespawnAnchors.
 */
package ixveren.java.mixin.anchor;

import ixveren.java.anchor.AnchorRealm;
import ixveren.java.anchor.RespawnAnchors;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3965;
import net.minecraft.class_4969;
import net.minecraft.class_9062;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4969.class)
public abstract class RespawnAnchorBlockMixin
{
	/** adds the {@link AnchorRealm#REALM} property */
	@Inject(method = "method_9515", at = @At("TAIL"))
	private void bto$realm(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci)
	{
		// Appended at TAIL, after the vanilla properties are registered, so every anchor state
		// also carries a REALM value.
		builder.method_11667(new class_2769[]{AnchorRealm.REALM});
	}

	/** respawn anchors work in every dimension */
	@Inject(method = "method_27353", at = @At("HEAD"), cancellable = true)
	private static void bto$everyDimension(class_1937 world, CallbackInfoReturnable<Boolean> cir)
	{
		// Returning at HEAD skips the vanilla world check for any world passed in.
		cir.setReturnValue(true);
	}

	/** item use on the anchor is handled entirely by {@link RespawnAnchors} */
	@Inject(method = "method_55765", at = @At("HEAD"), cancellable = true)
	private void bto$realmFuel(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
	                           class_1657 player, class_1268 hand, class_3965 hit,
	                           CallbackInfoReturnable<class_9062> cir)
	{
		// Setting the return value at HEAD cancels vanilla's item handling, and the hit argument
		// is not forwarded to RespawnAnchors.
		cir.setReturnValue(RespawnAnchors.useItemOn(stack, state, world, pos, player, hand));
	}

}
