/*
 * At the end of each class_1542 method_5773 call, one call in twenty reads the DEATH_DROP
 * attachment and calls method_31472 when DeathDrops.shouldVanish approves; entities without the
 * attachment are left alone.
 */
package ixveren.java.mixin;

import ixveren.java.ModAttachments;
import ixveren.java.death.DeathDrops;

import net.minecraft.class_1542;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Once a second, removes a death-drop item whose attached {@link DeathDrops.DeathDrop} says it
 *  should vanish. */
@Mixin(class_1542.class)
public abstract class DeathDropItemMixin {

	@Inject(method = "method_5773", at = @At("TAIL"))
	private void btwo$deathDropDespawn(CallbackInfo ci) {
		class_1542 self = (class_1542) (Object) this;
		// Calls where field_6012 is 0, 20, 40 and so on go on to the check, while the other
		// nineteen in each run of twenty return here.
		if ((self.field_6012 % 20) != 0) return;
		if (!(self.method_37908() instanceof class_3218 level) || self.method_31481()) return;
		DeathDrops.DeathDrop d = self.getAttached(ModAttachments.DEATH_DROP);
		if (d != null && DeathDrops.shouldVanish(level, d)) self.method_31472();
	}
}
