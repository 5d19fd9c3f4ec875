/*
 * Every method_27919 call made by the natural spawner's method_24932 and method_24934 is routed
 * through MonsterSpawning.despawnDistance, whose result replaces the category's value there.
 */
package ixveren.java.mixin;

import ixveren.java.MonsterSpawning;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1311;
import net.minecraft.class_1948;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Lets {@link MonsterSpawning} adjust the per-category distance the natural
 * spawner reads when placing mobs.
 */
@Mixin(class_1948.class)  // NaturalSpawner
public abstract class NaturalSpawnerDespawnDistanceMixin {

    @WrapOperation(
            method = {"method_24932", "method_24934"},
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1311;method_27919()I")
    )
    private static int btwo$monsterSpawnDistance(class_1311 category, Operation<Integer> original) {
        // Vanilla's value is fetched first and passed along, so despawnDistance can return it
        // unchanged or substitute its own.
        return MonsterSpawning.despawnDistance(category, original.call(category));
    }
}
