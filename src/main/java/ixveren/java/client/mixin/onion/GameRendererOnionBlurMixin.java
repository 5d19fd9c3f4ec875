package ixveren.java.client.mixin.onion;

import ixveren.java.client.onion.OnionBlur;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_279;
import net.minecraft.class_757;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the onion blur to the in-game frame.
 *
 * <p>Injects into the game renderer's {@code method_3192} right after its call to
 * {@code class_761#method_3254}, handing {@link OnionBlur} the renderer's post chain and the
 * frame's partial tick.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererOnionBlurMixin {

    /**
     * The name must match the renderer's private field, or the mixin fails to apply.
     */
    @Shadow
    private class_279 field_49567;

    /**
     * Shift AFTER runs this once the method_3254 call has returned. The handler's parameters must
     * match method_3192's parameters.
     */
    @Inject(method = "method_3192", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;method_3254()V", shift = At.Shift.AFTER))
    private void bto$onionTears(class_9779 deltaTracker, boolean renderLevel, CallbackInfo ci) {
        // Passes the renderer's post chain as it is at this point in the frame, together with the
        // value from deltaTracker.
        OnionBlur.apply(this.field_49567, deltaTracker.method_60636());
    }
}
