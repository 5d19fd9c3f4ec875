/*
 * Adds BtwitherSkullTypes.INFUSED_WITHER to the skull tables of class_836 on the client. It puts a
 * texture entry in the static field_4390 map once class initialization ends, and a model entry in
 * the map that method_32160 returns, reusing the model stored under class_2486.field_11513.
 */
package ixveren.java.client.mixin.btwither;

import ixveren.java.btwither.BtwitherSkullTypes;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2484;
import net.minecraft.class_2960;
import net.minecraft.class_5598;
import net.minecraft.class_5599;
import net.minecraft.class_836;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_836.class)
public abstract class SkullBlockEntityRendererMixin {
    @Shadow @Final
    private static Map<class_2484.class_2485, class_2960> field_4390;

    /**
     * The static initializer's TAIL runs after field_4390 has been filled, so this put adds to the
     * existing entries.
     */
    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void btwither$registerTexture(CallbackInfo ci) {
        field_4390.put(
                BtwitherSkullTypes.INFUSED_WITHER,
                class_2960.method_60655("btwither", "textures/entity/skull/infused_wither_skeleton.png")
        );
    }

    // The infused skull reuses the vanilla wither skeleton skull model.
    @Inject(method = "method_32160", at = @At("RETURN"), cancellable = true)
    private static void btwither$addModel(
            class_5599 modelLoader,
            CallbackInfoReturnable<Map<class_2484.class_2485, class_5598>> cir
    ) {
        Map<class_2484.class_2485, class_5598> original = cir.getReturnValue();
        // The new entry goes into a HashMap copied from the returned map, which leaves the
        // returned map object itself unchanged.
        HashMap<class_2484.class_2485, class_5598> models = new HashMap<>(original);
        class_5598 vanilla = models.get(class_2484.class_2486.field_11513);
        // Without a field_11513 model nothing is added, and the original map is returned as it
        // was.
        if (vanilla == null) return;
        models.put(BtwitherSkullTypes.INFUSED_WITHER, vanilla);
        cir.setReturnValue(models);
    }
}
