/*
 * Wraps the method_14262 call made in class_3244.method_12046. Stacks other than field_8814 pass
 * straight through. For field_8814 the original runs first, and one item is spent and a sound
 * plays only if the call succeeded, left the same item and count, and raised the block's
 * method_26213 value.
 */
package ixveren.java.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3244;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Spends a fire charge, with its sound, when using it on a block raised that block's light level
 * but left the stack untouched.
 */
@Mixin(class_3244.class)
public abstract class FireChargeLightingMixin {

	@WrapOperation(method = "method_12046",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/class_3225;"
							+ "method_14262(Lnet/minecraft/class_3222;"
							+ "Lnet/minecraft/class_1937;Lnet/minecraft/class_1799;"
							+ "Lnet/minecraft/class_1268;Lnet/minecraft/class_3965;)"
							+ "Lnet/minecraft/class_1269;"))
	private class_1269 btwo$spendFireCharge(class_3225 mode, class_3222 player,
			class_1937 level, class_1799 stack, class_1268 hand, class_3965 hit,
			Operation<class_1269> original) {
		if (!stack.method_31574(class_1802.field_8814)) {
			return original.call(mode, player, level, stack, hand, hit);
		}

		// State and count are captured before the call because the comparison afterwards needs the
		// prior values.
		class_2338 pos = hit.method_17777();
		class_2680 before = level.method_8320(pos);
		int count = stack.method_7947();
		class_1269 result = original.call(mode, player, level, stack, hand, hit);
		// A brighter block afterwards means something was lit.
		if (result.method_23665() && stack.method_31574(class_1802.field_8814) && stack.method_7947() == count
				&& level.method_8320(pos).method_26213() > before.method_26213()) {
			// The unchanged-count test keeps this from spending a second item when the original
			// call already consumed one.
			stack.method_57008(1, player);
			// Pitch is 1.0 plus 0.2 times the difference of two method_43057 draws, so draws of
			// 0.7 and 0.2 give 1.1.
			level.method_8396(null, pos, class_3417.field_15013, class_3419.field_15245,
					1.0F, (level.method_8409().method_43057() - level.method_8409().method_43057()) * 0.2F + 1.0F);
		}
		// The original result is returned whether or not an item was spent.
		return result;
	}
}
