/*
 * Extends AppleSkin's FoodOverlay so that, when GranularFoodTooltip is active, each overlay
 * computes point counts for its default and modified food as it is constructed and resizes the
 * hunger row from them. The results sit in unique fields and are exposed through
 * GranularFoodOverlay for AppleSkinTooltipRenderMixin, which takes over drawing only when
 * bto$granular is true.
 */
package ixveren.java.client.mixin.appleskin;

import ixveren.java.client.compat.appleskin.GranularFoodOverlay;
import ixveren.java.client.compat.appleskin.GranularFoodTooltip;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import squeek.appleskin.client.TooltipOverlayHandler;

@Environment(EnvType.CLIENT)
@Mixin(value = TooltipOverlayHandler.FoodOverlay.class, remap = false)
public abstract class AppleSkinFoodOverlayMixin implements GranularFoodOverlay {
    @Shadow private class_4174 defaultFood;
    @Shadow private class_4174 modifiedFood;
    @Shadow private float biggestSaturationIncrement;
    @Shadow private int hungerBars;
    @Shadow private String hungerBarsText;
    @Shadow private int saturationBars;
    @Shadow private String saturationBarsText;
    @Shadow private class_1799 itemStack;

    /**
     * Stays false when granular mode is off at construction, and then the render mixin leaves
     * drawing to AppleSkin.
     */
    @Unique private boolean bto$granular;
    @Unique private int bto$defaultPoints;
    @Unique private int bto$modifiedPoints;
    @Unique private boolean bto$hideSaturation;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void bto$granularPoints(CallbackInfo ci) {
        if (!GranularFoodTooltip.active()) return;
        bto$granular = true;
        bto$defaultPoints = GranularFoodTooltip.points(defaultFood, itemStack);
        bto$modifiedPoints = GranularFoodTooltip.points(modifiedFood, itemStack);

        // The row is sized for the larger count, so with 6 default and 8 modified points, icons(8)
        // decides hungerBars.
        int biggest = Math.max(bto$defaultPoints, bto$modifiedPoints);
        hungerBars = GranularFoodTooltip.icons(biggest);
        hungerBarsText = GranularFoodTooltip.overflowText(biggest);
        // When overflowText returns text, the row shrinks to one icon followed by that text.
        if (hungerBarsText != null) hungerBars = 1;

        // Only an exact zero hides the saturation row; any positive increment keeps AppleSkin's
        // own saturation values.
        if (biggestSaturationIncrement == 0f) {
            bto$hideSaturation = true;
            saturationBars = 0;
            saturationBarsText = null;
        }
    }

    /**
     * remap is switched back on so method_32661 is resolved through mappings, unlike the
     * class-level remap=false; with the row hidden, the result becomes 10 whatever the original
     * computed.
     */
    @Inject(method = "method_32661", at = @At("RETURN"), cancellable = true, remap = true)
    private void bto$noSaturationRow(CallbackInfoReturnable<Integer> cir) {
        if (bto$hideSaturation) cir.setReturnValue(10);
    }

    @Override public boolean bto$granular() { return bto$granular; }
    @Override public int bto$defaultPoints() { return bto$defaultPoints; }
    @Override public int bto$modifiedPoints() { return bto$modifiedPoints; }
    @Override public boolean bto$hideSaturation() { return bto$hideSaturation; }
}
