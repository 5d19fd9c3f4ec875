/*
 * Replaces AppleSkin's food tooltip drawing for overlays built in granular mode. The granular path
 * runs only for a non-null context and an overlay that implements GranularFoodOverlay and reports
 * bto$granular; otherwise AppleSkin renders as usual. On that path it reads the overlay's private
 * fields through AppleSkinFoodOverlayAccessor and fires AppleSkin's TooltipOverlayEvent.Render so
 * listeners can cancel or move the tooltip. It then passes the points and flags to
 * GranularFoodTooltip.render.
 */
package ixveren.java.client.mixin.appleskin;

import ixveren.java.client.compat.appleskin.GranularFoodOverlay;
import ixveren.java.client.compat.appleskin.GranularFoodTooltip;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import squeek.appleskin.api.event.TooltipOverlayEvent;
import squeek.appleskin.client.TooltipOverlayHandler;
import squeek.appleskin.helpers.FoodHelper;

@Environment(EnvType.CLIENT)
@Mixin(value = TooltipOverlayHandler.class, remap = false)
public abstract class AppleSkinTooltipRenderMixin {
    @Inject(method = "onRenderTooltip", at = @At("HEAD"), cancellable = true)
    private void bto$granularTooltip(class_332 context,
                                     TooltipOverlayHandler.FoodOverlay foodOverlay,
                                     int toolTipX,
                                     int toolTipY,
                                     int tooltipZ,
                                     class_327 font,
                                     CallbackInfo ci) {
        if (context == null || foodOverlay == null) return;
        if (!(foodOverlay instanceof GranularFoodOverlay g) || !g.bto$granular()) return;
        // The original is cancelled before the event fires, so a listener that cancels the event
        // leaves nothing drawn at all.
        ci.cancel();

        class_1799 stack = ((AppleSkinFoodOverlayAccessor) foodOverlay).bto$itemStack();
        class_4174 defaultFood = ((AppleSkinFoodOverlayAccessor) foodOverlay).bto$defaultFood();
        class_4174 modifiedFood = ((AppleSkinFoodOverlayAccessor) foodOverlay).bto$modifiedFood();
        TooltipOverlayEvent.Render event = new TooltipOverlayEvent.Render(stack, toolTipX, toolTipY, context, defaultFood, modifiedFood);
        TooltipOverlayEvent.Render.EVENT.invoker().interact(event);
        if (event.isCanceled) return;

        // Context and position come from the event instead of the arguments, so any changes made
        // by listeners take effect.
        GranularFoodTooltip.render(
                event.context,
                font,
                event.x,
                event.y,
                tooltipZ,
                g.bto$defaultPoints(),
                g.bto$modifiedPoints(),
                FoodHelper.isRotten(modifiedFood),
                modifiedFood.comp_2492(),
                g.bto$hideSaturation()
        );
    }
}
