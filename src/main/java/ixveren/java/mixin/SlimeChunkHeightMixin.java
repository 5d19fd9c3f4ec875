/*
 * Shifts the 40 used by the Slime spawn rule method_20685 by the level's method_31607 value, so
 * that limit follows the world's lowest y.
 */
package ixveren.java.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1621;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Slime-chunk spawning measures its height limit of 40 from the world's
 * bottom instead of from y 0.
 */
@Mixin(class_1621.class)  // Slime
public abstract class SlimeChunkHeightMixin {

    @ModifyConstant(method = "method_20685", constant = @Constant(intValue = 40))
    private static int btwo$slimeChunkFromBedrock(int original,
                                      class_1299<class_1621> type,
                                      class_1936 level,
                                      class_3730 reason,
                                      class_2338 pos,
                                      class_5819 random) {
        // Example: with a bottom of -64 the limit becomes -24; with a bottom of 0 it stays 40.
        // Every int constant 40 in the method is shifted.
        return level.method_31607() + original;
    }
}
