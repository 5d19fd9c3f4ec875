/*
 * After method_5943 returns, any mob that ZombieRules.isCeZombie accepts gets method_5952 called
 * with a fresh roll against ZombieRules.PICK_UP_CHANCE. That replaces whatever value the vanilla
 * code set, while other mobs keep the vanilla result.
 */
package ixveren.java.mixin;

import ixveren.java.zombie.ZombieRules;

import net.minecraft.class_1266;
import net.minecraft.class_1315;
import net.minecraft.class_1642;
import net.minecraft.class_3730;
import net.minecraft.class_5425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1642.class)
public abstract class ZombieRulesMixin {

    @Inject(method = "method_5943", at = @At("RETURN"))
    private void btwo$cePickUpChance(class_5425 level, class_1266 difficulty, class_3730 spawnType,
            class_1315 data, CallbackInfoReturnable<class_1315> cir) {
        class_1642 zombie = (class_1642)(Object)this;
        if (ZombieRules.isCeZombie(zombie)) {
            // The roll draws from the mob's own random source, so true is passed with probability
            // PICK_UP_CHANCE.
            zombie.method_5952(zombie.method_59922().method_43057() < ZombieRules.PICK_UP_CHANCE);
        }
    }
}
