package ixveren.java.mixin.breeding;

import ixveren.java.breeding.BreedingFoods;

import net.minecraft.class_1451;
import net.minecraft.class_1799;
import net.minecraft.class_3489;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Cats breed on {@link BreedingFoods#CAT_FOOD}, while taming and healing keep using the
 * {@link class_3489#field_49937} item tag.
 */
@Mixin(class_1451.class)
public abstract class CatBreedingMixin
{
	/** the breeding item check accepts only {@link BreedingFoods#CAT_FOOD} */
	@Inject(method = "method_6481", at = @At("RETURN"), cancellable = true)
	private void btwo$catBreedsOnCheese(class_1799 stack, CallbackInfoReturnable<Boolean> cir)
	{
		// Vanilla's result is ignored; items it accepted no longer breed cats unless they are also
		// tagged CAT_FOOD.
		cir.setReturnValue(stack.method_31573(BreedingFoods.CAT_FOOD));
	}

	/**
	 * {@link class_1451#method_5992} calls the breeding item check for taming and healing too; this
	 * redirect makes that call test the {@link class_3489#field_49937} tag instead.
	 */
	@Redirect(method = "method_5992", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1451;method_6481(Lnet/minecraft/class_1799;)Z"))
	private boolean btwo$tameAndHealWithFish(class_1451 cat, class_1799 stack)
	{
		// Only this call inside method_5992 is redirected; other callers of method_6481 still test
		// CAT_FOOD. The cat argument is unused.
		return stack.method_31573(class_3489.field_49937);
	}
}
