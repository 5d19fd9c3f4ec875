package ixveren.java.mixin;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ChiselStrata;
import ixveren.java.harvest.CeHarvest;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Strata blocks need an iron-level pickaxe. A CE chisel is gated by {@link ChiselStrata} instead;
 * any tool that doesn't qualify gets no break progress at all.
 */
@Mixin(class_4970.class_4971.class)
public abstract class StrataIronPickaxeMixin {

	@Unique
	private static final class_6862<class_2248> BTWO$STRATA_2_3 = class_6862.method_40092(
			class_7924.field_41254, BetterThanWolvesTilling.id("strata_2_3_blocks"));

	// Tuff veins that a stone-level pickaxe is enough for.
	@Unique
	private static final class_6862<class_2248> BTWO$TUFF_SEMI = class_6862.method_40092(
			class_7924.field_41254, BetterThanWolvesTilling.id("tuff_semi_mineable_ores"));

	/**
	 * Injected at RETURN, so vanilla's break progress stands whenever the tool qualifies; this
	 * hook only ever replaces it with 0.
	 */
	@Inject(method = "method_26165", at = @At("RETURN"), cancellable = true)
	private void btwo$strataNeedsIronPickaxe(class_1657 player, class_1922 world, class_2338 pos, CallbackInfoReturnable<Float> cir) {
		class_2680 self = (class_2680) (Object) this;
		// Blocks outside the strata tag keep vanilla progress untouched.
		if (!self.method_26164(BTWO$STRATA_2_3)) return;

		// Only the main-hand item is checked; a tool in the other hand doesn't count.
		class_1799 held = player.method_6047();
		// A non-negative level marks a CE chisel, which skips the pickaxe checks below even if it
		// also carries the pickaxe tag.
		int ce = ChiselStrata.ceLevel(held);
		// CE chisel: allowed unless ChiselStrata reports it as not effective on this block.
		if (ce >= 0) {
			if (ChiselStrata.notEffective(self, held)) {
				cir.setReturnValue(0.0f);
			}
			return;
		}
		// Allow breaking only with a pickaxe of iron harvest level or higher.
		if (!held.method_7960() && held.method_31573(CeHarvest.PICKAXES) && CeHarvest.level(held) >= 2) {
			return;
		}
		// Exception: a stone-level pickaxe is enough for the semi-mineable tuff veins.
		if (self.method_26164(BTWO$TUFF_SEMI)
				&& !held.method_7960() && held.method_31573(CeHarvest.PICKAXES) && CeHarvest.level(held) >= 1) {
			return;
		}
		// Anything else cannot break these - not even bare-handed.
		cir.setReturnValue(0.0f);
	}
}
