/*
 * Changes the block state the simple-block feature stores in method_13151. If that state is
 * field_46282 and the feature origin's x and z are within CARVED_PUMPKIN_RADIUS as
 * SpawnDistanceRules.within judges, it becomes field_10147. Its field_10748 facing is one
 * horizontal direction drawn from the context's random.
 */
package ixveren.java.mixin.structure;

import ixveren.java.structure.SpawnDistanceRules;

import net.minecraft.class_2246;
import net.minecraft.class_2276;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3173;
import net.minecraft.class_3175;
import net.minecraft.class_5821;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Within range of spawn, the simple-block feature places a carved block facing a random horizontal
 * direction instead of the {@code field_46282} block.
 */
@Mixin(class_3173.class)
public abstract class SimpleBlockPumpkinMixin {
    /**
     * ordinal 0 selects the first class_2680 local in method_13151, and the handler's return value
     * is stored in its place.
     */
    @ModifyVariable(method = "method_13151", at = @At("STORE"), ordinal = 0)
    private class_2680 btwo$carvedNearSpawn(class_2680 state, class_5821<class_3175> context) {
        if (state.method_27852(class_2246.field_46282)
                && SpawnDistanceRules.within(context.method_33652(),
                    context.method_33655().method_10263(), context.method_33655().method_10260(),
                    SpawnDistanceRules.CARVED_PUMPKIN_RADIUS)) {
            return class_2246.field_10147.method_9564()
                .method_11657(class_2276.field_10748,
                    class_2350.class_2353.field_11062.method_10183(context.method_33654()));
        }
        // Any other block, or a position out of range, is stored unchanged.
        return state;
    }
}
