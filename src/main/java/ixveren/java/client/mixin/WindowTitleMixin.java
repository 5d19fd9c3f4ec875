/*
 * Pins the client window's title to the fixed string BTO$TITLE. The result of method_24287 is
 * replaced on return, and after method_24288 finishes the title is written straight to the window
 * through GLFW, overwriting whatever that method set.
 */
package ixveren.java.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class WindowTitleMixin {
    @Unique
    private static final String BTO$TITLE = "Better Than Ocelots";

    @Shadow
    @Final
    private class_1041 field_1704;

    @Inject(method = "method_24287", at = @At("RETURN"), cancellable = true)
    private void bto$packTitle(CallbackInfoReturnable<String> cir) {
        cir.setReturnValue(BTO$TITLE);
    }

    /**
     * TAIL places this after the original body, so this write comes last; when field_1704 is still
     * null nothing is written.
     */
    @Inject(method = "method_24288", at = @At("TAIL"))
    private void bto$overrideOtherTitles(CallbackInfo ci) {
        if (field_1704 != null) {
            GLFW.glfwSetWindowTitle(field_1704.method_4490(), BTO$TITLE);
        }
    }
}
