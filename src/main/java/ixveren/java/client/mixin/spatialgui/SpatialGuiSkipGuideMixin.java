/*
 * Forces Spatial GUI's screen-hook check to answer false for every PonderScreen. It does this by
 * injecting at the head of the static shouldHookScreen method and cancelling with that result.
 */
package ixveren.java.client.mixin.spatialgui;

import ixveren.java.client.compat.rei.ponder.PonderScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps Spatial GUI from hooking guide page screens ({@link PonderScreen});
 * every other screen goes through the original check.
 */
@Environment(EnvType.CLIENT)
@Pseudo
@Mixin(targets = "org/tastytrash/spatialGUI/client/SpatialGUIClient", remap = false)
public abstract class SpatialGuiSkipGuideMixin {

    @Inject(
            method = "shouldHookScreen",
            at = @At("HEAD"),
            cancellable = true,
            require = 0
    )
    private static void bto$skipGuide(class_437 screen, CallbackInfoReturnable<Boolean> cir) {
        if (screen instanceof PonderScreen) {
            // Setting the return value cancels the original method; any other screen falls through
            // with nothing set, and the original check runs.
            cir.setReturnValue(false);
        }
    }
}
