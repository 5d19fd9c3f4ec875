package ixveren.java.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1267;
import net.minecraft.class_8100;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Force world creation to Hard, and keep it Hard: any difficulty written into the world-creation
 * state is replaced by Hard, and reading the difficulty always yields Hard.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_8100.class)
public abstract class WorldCreationHardMixin {

    /** The difficulty passed to the setter is replaced by Hard. */
    @ModifyVariable(
            method = { "method_48696" },
            at = @At("HEAD"),
            argsOnly = true)
    private class_1267 btwo$alwaysHard(class_1267 difficulty) {
        // Replaced at HEAD, so the setter body stores Hard whatever the caller passed, null
        // included.
        return class_1267.field_5807;
    }

    /** The difficulty getter always returns Hard. */
    @Inject(method = { "method_48722" }, at = @At("HEAD"), cancellable = true)
    private void btwo$hard(CallbackInfoReturnable<class_1267> cir) {
        // Cancelled before the original body runs, so the stored field is never read. A value that
        // reached it without the setter is masked too.
        cir.setReturnValue(class_1267.field_5807);
    }
}
