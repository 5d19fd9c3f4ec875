/*
 * Cancels class_1948.method_8663 at its head when the category is field_6302 and the level's
 * method_27983 key equals class_1937.field_25179. Other categories and levels reach the original
 * method unchanged.
 */
package ixveren.java.mixin;

import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_1948;
import net.minecraft.class_2818;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Cancels the natural spawning pass for the monster category in the overworld. */
@Mixin(class_1948.class)
public abstract class MonsterSpawnerOverworldMixin {

	@Inject(method = "method_8663", at = @At("HEAD"), cancellable = true)
	private static void btwo$ceMonsters(class_1311 category, class_3218 level, class_2818 chunk,
			class_1948.class_5261 rule, class_1948.class_5259 callback,
			CallbackInfo ci) {
		if (category == class_1311.field_6302 && level.method_27983() == class_1937.field_25179) {
			// Cancelling at HEAD means none of the original body runs for that pass.
			ci.cancel();
		}
	}
}
