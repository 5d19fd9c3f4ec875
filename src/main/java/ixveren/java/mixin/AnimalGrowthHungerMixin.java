/*
 * Cancels a growth step before it is applied, so the age keeps its old value. It acts only
 * server-side on baby animals that fall under the hunger rules, and only when the new age is
 * closer to 0.
 */
package ixveren.java.mixin;

import ixveren.java.hunger.AnimalHunger;

import net.minecraft.class_1296;
import net.minecraft.class_1429;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * A baby animal under hunger that {@link AnimalHunger#isTooHungryToGrow} does not grow: the
 * breeding age (method_5614) does not move toward 0 while it is that hungry.
 */
@Mixin(class_1296.class)
public abstract class AnimalGrowthHungerMixin {
    @Inject(method = "method_5614", at = @At("HEAD"), cancellable = true)
    private void bto$tooHungryToGrow(int age, CallbackInfo ci) {
        class_1296 self = (class_1296) (Object) this;
        // The age comparison catches only increases of a negative age, such as -24000 to -23999,
        // so making a baby younger, or setting an adult's age, goes through.
        if (self instanceof class_1429 animal && !self.method_37908().method_8608() && self.method_5618() < 0
                && age > self.method_5618() && AnimalHunger.isSubjectToHunger(animal) && AnimalHunger.isTooHungryToGrow(animal)) {
            ci.cancel();
        }
    }
}
