package ixveren.java.mixin;

import net.minecraft.class_2358;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes the fire block's burn and ignite odds lookups. */
@Mixin(class_2358.class)
public interface FireBlockOddsInvoker {

	/**
	 * Each call goes straight to the target's method for the given state; the names must match the
	 * target exactly.
	 */
	@Invoker("method_10190")
	int btwo$burnOdds(class_2680 state);

	@Invoker("method_10191")
	int btwo$igniteOdds(class_2680 state);
}
