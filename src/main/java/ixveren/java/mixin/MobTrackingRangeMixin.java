package ixveren.java.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mobs are tracked out to 192 blocks.
 */
@Mixin(targets = "net/minecraft/class_3898$class_3208")  // ChunkMap.TrackedEntity
public abstract class MobTrackingRangeMixin {

    /**
     * Read to decide whether the tracked entity is a mob.
     */
    @Shadow @Final class_1297 field_18247;  // ChunkMap.TrackedEntity.entity

    /** @reason Mobs track to 192; everything else keeps the vanilla range. */
    @Inject(method = "method_22844", at = @At("RETURN"), cancellable = true)
    private void btwo$mobRange(CallbackInfoReturnable<Integer> cir) {
        // The vanilla range is replaced, not widened: a mob gets 192 even if vanilla would track
        // it farther.
        if (this.field_18247 instanceof class_1308) {
            cir.setReturnValue(192);
        }
    }
}
