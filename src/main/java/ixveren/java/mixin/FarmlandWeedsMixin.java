/*
 * Adds the weeds property to farmland's block state definition after the vanilla properties, so
 * every farmland state carries a weeds value.
 */
package ixveren.java.mixin;

import ixveren.java.Weeds;

import net.minecraft.class_2248;
import net.minecraft.class_2344;
import net.minecraft.class_2680;
import net.minecraft.class_2689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Farmland carries the {@link Weeds#WEEDS} level (0 by default), which the crop growth, the hoe,
 * sniffer grazing and the Jade farming lines read.
 */
@Mixin(class_2344.class)
public abstract class FarmlandWeedsMixin {
    /**
     * Without this hook the weeds property would not exist on farmland states, and reading it from
     * one would throw.
     */
    @Inject(method = "method_9515", at = @At("TAIL"))
    private void bto$weeds(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        builder.method_11667(Weeds.WEEDS);
    }
}
