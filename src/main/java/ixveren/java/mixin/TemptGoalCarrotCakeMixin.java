package ixveren.java.mixin;

import ixveren.java.CarrotCake;

import java.util.function.Predicate;

import net.minecraft.class_1314;
import net.minecraft.class_1391;
import net.minecraft.class_1496;
import net.minecraft.class_1501;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds carrot cake to the {@link class_1391} temptation-items predicate of horse-like mobs.
 */
@Mixin(class_1391.class)
public abstract class TemptGoalCarrotCakeMixin
{
	@Mutable
	@Shadow @Final private Predicate<class_1799> field_6622;

	/**
	 * Applies to {@link class_1496} mobs except llamas; the vanilla predicate is kept and carrot
	 * cake is accepted on top of it.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	private void btwo$temptHorsesWithCarrotCake(class_1314 mob, double speedModifier, Predicate<class_1799> items, boolean canScare, CallbackInfo ci)
	{
		// The predicate is wrapped once per goal, at construction; goals built for other mobs keep
		// vanilla's predicate.
		if (mob instanceof class_1496 && !(mob instanceof class_1501)) {
			// Copied into a local so the lambda calls the original predicate; reading the field
			// inside it would make it call itself.
			Predicate<class_1799> vanilla = field_6622;
			field_6622 = stack -> vanilla.test(stack) || CarrotCake.isCarrotCake(stack);
		}
	}
}
