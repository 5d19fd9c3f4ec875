/*
 * Runs after the player's item-drop method method_7329 returns. When an entity was spawned, the
 * drop-around flag is set, method_29504 holds and the player is a class_3222, the item goes to
 * DeathDrops.markDropped and then to AnchorDeath.dropped, in that order.
 */
package ixveren.java.mixin;

import ixveren.java.anchor.AnchorDeath;
import ixveren.java.death.DeathDrops;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Stamp every death drop of a server player with its owner and hand it to
 * the anchor death handling.
 */
@Mixin(class_1657.class)
public abstract class DeathDropMixin {

    @Inject(method = "method_7329(Lnet/minecraft/class_1799;ZZ)Lnet/minecraft/class_1542;",
            at = @At("RETURN"))
    private void btwo$markDeathDrop(class_1799 stack, boolean dropAround, boolean includeThrower,
                                    CallbackInfoReturnable<class_1542> cir) {
        class_1657 player = (class_1657) (Object) this;
        // Null when the drop spawned no entity; the first test skips that case.
        class_1542 item = cir.getReturnValue();
        if (item != null && dropAround && player.method_29504()
                && player instanceof class_3222 sp) {
            DeathDrops.markDropped(item, sp);
            AnchorDeath.dropped(sp, item);
        }
    }
}
