/*
 * Wraps class_3781.method_16626 with two injections. The head injection registers the piece with
 * VillageAbandonment.enterPiece, but only while VillageAbandonment.inVillage holds. The return
 * injection calls exitPiece after every placement. The template path comes from
 * SinglePoolElementAccessor's template, and the offset argument is forwarded unchanged.
 */
package ixveren.java.mixin;

import ixveren.java.VillageAbandonment;

import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3341;
import net.minecraft.class_3485;
import net.minecraft.class_3781;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_9822;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Brackets the placement of each single-pool structure piece with
 * {@link VillageAbandonment#enterPiece} and {@link VillageAbandonment#exitPiece}, passing the
 * piece's template path and offset.
 */
@Mixin(class_3781.class)
public abstract class SinglePoolElementVillageMixin {

	@Inject(method = "method_16626", at = @At("HEAD"))
	private void btwo$enterVillagePiece(class_3485 templates, class_5281 level,
										class_5138 structures, class_2794 generator,
										class_2338 offset, class_2338 pos, class_2470 rotation,
										class_3341 box, class_5819 random, class_9822 liquids,
										boolean keepJigsaws, CallbackInfoReturnable<Boolean> cir) {
		// Only pieces placed during village generation are tracked.
		if (!VillageAbandonment.inVillage()) {
			return;
		}
		// Only the left side of the template Either yields a path, taken as method_12832 of its
		// class_2960; a right-side template gives the empty string.
		VillageAbandonment.enterPiece(
				((SinglePoolElementAccessor) this).btwo$template().left()
						.map(class_2960::method_12832).orElse(""),
				offset);
	}

	/**
	 * exitPiece also runs when inVillage was false at the head, so exit calls can outnumber enter
	 * calls.
	 */
	@Inject(method = "method_16626", at = @At("RETURN"))
	private void btwo$exitVillagePiece(class_3485 templates, class_5281 level,
									   class_5138 structures, class_2794 generator,
									   class_2338 offset, class_2338 pos, class_2470 rotation,
									   class_3341 box, class_5819 random, class_9822 liquids,
									   boolean keepJigsaws, CallbackInfoReturnable<Boolean> cir) {
		// Runs unconditionally, after every placement.
		VillageAbandonment.exitPiece();
	}
}
