package ixveren.java.mixin;

import ixveren.java.hunger.HungerDrops;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Brackets the death loot drop with {@link HungerDrops}: on the server it may
 * cancel the loot entirely, otherwise drops spawned in between are handled by
 * its rules.
 */
@Mixin(class_1309.class)
public abstract class HungerDeathLootMixin {

    @Inject(method = "method_16077", at = @At("HEAD"), cancellable = true)
    private void btwo$hungerLootStart(class_1282 source, boolean allowDrops, CallbackInfo ci) {
        // Only the server decides; on the client the loot drop runs unchanged.
        if (((class_1309) (Object) this).method_37908().method_8608()) return;
        // A HEAD cancel skips the RETURN hook below, so end is not called for a cancelled drop.
        if (HungerDrops.begin((class_1309) (Object) this)) ci.cancel();
    }

    @Inject(method = "method_16077", at = @At("RETURN"))
    private void btwo$hungerLootEnd(class_1282 source, boolean allowDrops, CallbackInfo ci) {
        // Runs on every return that is not cancelled at HEAD, on both sides.
        HungerDrops.end();
    }
}
