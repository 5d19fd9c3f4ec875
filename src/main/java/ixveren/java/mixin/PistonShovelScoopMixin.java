/*
 * Runs the shovel dig at the start of the piston's move method, before any block is moved, and
 * only on extension. The callback never cancels, so the move itself continues as usual.
 */
package ixveren.java.mixin;

import ixveren.java.pistonshovel.PistonShovel;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets a piston shovel dig: before a piston pushes its line out, {@link PistonShovel#scoopAhead}
 * walks that line and digs the mineable block lying right behind a shovel.
 */
@Mixin(class_2665.class)
public abstract class PistonShovelScoopMixin {
	@Inject(method = "method_11481", at = @At("HEAD"))
	private void btwo$scoopAhead(class_1937 world, class_2338 pos, class_2350 dir, boolean extend,
			CallbackInfoReturnable<Boolean> cir) {
		// Retraction passes false here, so pulling a line back never digs.
		if (extend) {
			PistonShovel.scoopAhead(world, pos, dir);
		}
	}
}
