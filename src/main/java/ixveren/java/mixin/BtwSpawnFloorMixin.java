/*
 * Wraps one floor check inside a spawn method of class_1308. While the static flag
 * MonsterSpawning.spawning is set, MonsterSpawning.canStandOn decides whether the state under the
 * spawn position is an acceptable floor; otherwise the original check runs unchanged. Because the
 * flag is shared and static, its value at the moment of the call alone picks the path.
 */
package ixveren.java.mixin;

import ixveren.java.MonsterSpawning;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(net.minecraft.class_1308.class)
public abstract class BtwSpawnFloorMixin {

    @WrapOperation(
        method = "method_20636",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_2680;method_26170(Lnet/minecraft/class_1922;Lnet/minecraft/class_2338;Lnet/minecraft/class_1299;)Z"))
    private static boolean btwo$btwFloor(net.minecraft.class_2680 state,
                                         net.minecraft.class_1922 level,
                                         net.minecraft.class_2338 pos,
                                         net.minecraft.class_1299<?> type,
                                         Operation<Boolean> original) {
        // Both paths receive the same state, level, position and entity type, so only the rule
        // applied changes.
        return MonsterSpawning.spawning
                ? MonsterSpawning.canStandOn(level, pos, state, type)
                : original.call(state, level, pos, type);
    }
}
