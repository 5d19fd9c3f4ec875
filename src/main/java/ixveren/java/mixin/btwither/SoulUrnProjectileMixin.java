/*
 * Hooks the hit handling of every projectile. When the projectile is a thrown Soul Urn in a server
 * level, it asks WitherSoulUrnSummon to raise the Wither at the struck position.
 */
package ixveren.java.mixin.btwither;

import ixveren.java.wither.WitherSoulUrnSummon;

import com.bwt.items.BwtItems;

import net.minecraft.class_1676;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3218;
import net.minecraft.class_3856;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A thrown Soul Urn that hits something tries to raise the Wither there
 * ({@link WitherSoulUrnSummon#summon}), so an urn thrown at an infused-skull totem summons it.
 */
@Mixin(class_1676.class)
public abstract class SoulUrnProjectileMixin {
	/**
	 * Injected at HEAD, so the summon attempt runs before the projectile's own hit handling and
	 * never cancels it.
	 */
	@Inject(method = "method_7488", at = @At("HEAD"))
	private void btwither$summonOnUrnHit(class_239 hit, CallbackInfo ci) {
		class_1676 self = (class_1676) (Object) this;
		if (self instanceof class_3856 flying && flying.method_7495().method_31574(BwtItems.soulUrnItem)
				&& self.method_37908() instanceof class_3218 world) {
			// A block hit uses the struck block's position. An entity hit or any other result
			// falls back to the block the urn itself occupies.
			class_2338 pos = hit instanceof class_3965 block ? block.method_17777() : self.method_24515();
			WitherSoulUrnSummon.summon(world, pos);
		}
	}
}
