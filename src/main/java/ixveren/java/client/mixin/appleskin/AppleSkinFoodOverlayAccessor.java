/*
 * Exposes the private itemStack, defaultFood and modifiedFood fields of AppleSkin's FoodOverlay as
 * getters, so the tooltip render mixin can read them by casting an overlay to this interface;
 * remap is off because these are AppleSkin's own names.
 */
package ixveren.java.client.mixin.appleskin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

import squeek.appleskin.client.TooltipOverlayHandler;

@Environment(EnvType.CLIENT)
@Mixin(value = TooltipOverlayHandler.FoodOverlay.class, remap = false)
public interface AppleSkinFoodOverlayAccessor {
    @Accessor("itemStack")
    class_1799 bto$itemStack();

    @Accessor("defaultFood")
    class_4174 bto$defaultFood();

    @Accessor("modifiedFood")
    class_4174 bto$modifiedFood();
}
