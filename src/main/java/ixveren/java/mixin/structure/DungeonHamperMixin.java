/*
 * Runs after class_3103's method_13151 returns and passes matching positions around the feature's
 * origin to SpawnDistanceRules.chestToHamper, with class_39.field_356 as the table.
 */
package ixveren.java.mixin.structure;

import ixveren.java.structure.SpawnDistanceRules;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3103;
import net.minecraft.class_3111;
import net.minecraft.class_39;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Chests within four blocks of a generated monster room above CHEST_MAX_Y become hampers.
@Mixin(class_3103.class)
public abstract class DungeonHamperMixin {
    private static final int CHEST_MAX_Y = -40;

    @Inject(method = "method_13151", at = @At("RETURN"))
    private void btwo$ceHampers(class_5821<class_3111> context, CallbackInfoReturnable<Boolean> cir) {
        class_2338 origin = context.method_33655();
        // Nothing is scanned when the original call returned false or the origin is at or below
        // -40. An origin at y = -40 is skipped, and one at y = -39 is scanned.
        if (!cir.getReturnValueZ() || origin.method_10264() <= CHEST_MAX_Y) {
            return;
        }
        class_5281 level = context.method_33652();
        // dx and dz each run from -4 to 4, which gives 81 positions, all on the origin's own
        // layer.
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                class_2338 pos = origin.method_10069(dx, 0, dz);
                if (level.method_8320(pos).method_27852(class_2246.field_10034)) {
                    SpawnDistanceRules.chestToHamper(level, pos, class_39.field_356);
                }
            }
        }
    }
}
