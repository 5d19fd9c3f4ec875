/*
 * After each class_1628 method_5773 call, passes the entity and ZombieMeat.SPIDER_FOOD to
 * ZombieMeat.checkForLooseFood, which does the search; nothing here throttles it, so it runs on
 * every call.
 */
package ixveren.java.mixin;

import ixveren.java.zombie.ZombieMeat;

import net.minecraft.class_1628;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Spiders look for loose spider food every tick. */
@Mixin(class_1628.class)
public abstract class SpiderEatFoodMixin {
	@Inject(method = "method_5773", at = @At("TAIL"))
	private void btwo$eatLooseFlesh(CallbackInfo ci) {
		ZombieMeat.checkForLooseFood((class_1628) (Object) this, ZombieMeat.SPIDER_FOOD);
	}
}
