/*
 * Adds two per-animal integer fields behind the PanicAnimal getters and setters, so panic code can
 * keep its counters on any animal. After each movement tick, the panic tick runs and then the
 * hunger tick, both on the same animal. A second hook forces the love check's answer to false when
 * the hunger side says the animal is not ready; otherwise the original check runs.
 */
package ixveren.java.mixin;

import ixveren.java.AnimalPanic;
import ixveren.java.PanicAnimal;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.hunger.AnimalHungerRegistry;

import net.minecraft.class_1429;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives every animal the panic state {@link AnimalPanic} casts it to ({@link PanicAnimal}), and
 * runs the per-animal panic and hunger ticks ({@link AnimalPanic#serverTick},
 * {@link AnimalHungerRegistry#serverTick}) after each movement tick. Both helpers return at once
 * on the client. Under hunger an animal can fall in love only when {@link AnimalHunger#isReadyToBreed}
 * (fully fed and grown), as the carrot cake feeding log tells the player.
 */
@Mixin(class_1429.class)
public abstract class AnimalTickMixin implements PanicAnimal {

    /**
     * Unique keeps these field names from clashing with fields that other mixins add to the same
     * class.
     */
    @Unique
    private int bts$panicTicks;

    @Unique
    private int bts$kickCooldown;

    @Override
    public int bts$getPanicTicks() {
        return bts$panicTicks;
    }

    @Override
    public void bts$setPanicTicks(int ticks) {
        bts$panicTicks = ticks;
    }

    @Override
    public int bts$getKickCooldown() {
        return bts$kickCooldown;
    }

    @Override
    public void bts$setKickCooldown(int ticks) {
        bts$kickCooldown = ticks;
    }

    /** After the animal's movement tick (method_6007), which every animal runs each tick. */
    @Inject(method = "method_6007", at = @At("TAIL"))
    private void bts$animalTick(CallbackInfo ci) {
        class_1429 animal = (class_1429) (Object) this;
        // Panic runs before hunger on every tick, so reordering these two changes which one sees
        // the other's changes within the same tick.
        AnimalPanic.serverTick(animal);
        AnimalHungerRegistry.serverTick(animal);
    }

    /** canFallInLove (method_6482) is false while the animal is not ready to breed. */
    @Inject(method = "method_6482", at = @At("HEAD"), cancellable = true)
    private void bts$breedOnlyWhenFed(CallbackInfoReturnable<Boolean> cir) {
        // Only a false result is forced; when the animal is ready, the vanilla check still
        // decides, so a ready animal also needs its usual conditions.
        if (!AnimalHunger.isReadyToBreed((class_1429) (Object) this)) {
            cir.setReturnValue(false);
        }
    }
}
