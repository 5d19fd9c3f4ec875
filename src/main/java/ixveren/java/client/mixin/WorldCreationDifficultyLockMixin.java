package ixveren.java.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * The world-creation difficulty button is made unclickable on the client: the hardcore check used
 * when the button is set up is forced true, so the button is built as if hardcore were on.
 * Works together with {@link WorldCreationHardMixin}, which forces the difficulty to Hard.
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "net/minecraft/class_525$class_8093")
public abstract class WorldCreationDifficultyLockMixin {

    /** The hardcore check inside the difficulty-button setup lambda. */
    @ModifyExpressionValue(
            method = { "method_48664" },
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_8100;method_48723()Z"))
    private boolean btwo$difficultyButtonLocked(boolean hardcore) {
        // The real hardcore flag is ignored, so the button is built locked in every world. The
        // value it shows comes from WorldCreationHardMixin.
        return true;
    }
}
