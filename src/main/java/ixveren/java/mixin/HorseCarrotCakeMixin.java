/*
 * Changes three horse behaviours in class_1496: method_6481 is widened at RETURN so carrot cake
 * counts, and two cancellable HEAD injections on method_6742 take over feeding for golden foods
 * and for carrot cake. Each feeding handler returns at once for items it does not handle, leaving
 * vanilla to run. For its own items it always sets a return value, which cancels the rest of
 * vanilla feeding. Carrot cake outcomes go through btwo$logFeed.
 */
package ixveren.java.mixin;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.CarrotCake;

import net.minecraft.class_1496;
import net.minecraft.class_1501;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1496.class)
public abstract class HorseCarrotCakeMixin {

    /**
     * Added once per cake, and only while the horse is untamed.
     */
    @Unique private static final int CARROT_CAKE_TEMPER = 10;

    /** Llamas and camels keep their own food; every other horse counts
     *  carrot cake as food. */
    @Inject(method = "method_6481", at = @At("RETURN"), cancellable = true)
    private void btwo$carrotCakeIsHorseFood(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        Object self = this;
        if (self instanceof class_1501 || self instanceof class_7689) return;
        // Only turns a false or null result into true; an existing true is left as vanilla gave
        // it.
        if (!Boolean.TRUE.equals(cir.getReturnValue()) && CarrotCake.isCarrotCake(stack)) {
            cir.setReturnValue(Boolean.TRUE);
        }
    }

    /**
     * Golden foods no longer tame: they may still heal and hurry growth,
     * nothing more.
     */
    @Inject(method = "method_6742", at = @At("HEAD"), cancellable = true)
    private void btwo$goldenFoodsNoLongerTame(class_1657 player, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        float heal; int grow;
        // Example: field_8071 gives 4 health and 60 growth; field_8463 or field_8367 give 10 and
        // 240; any other item falls through to vanilla.
        if (stack.method_31574(class_1802.field_8071)) { heal = 4f; grow = 60; }
        else if (stack.method_31574(class_1802.field_8463) || stack.method_31574(class_1802.field_8367)) { heal = 10f; grow = 240; }
        else return;

        class_1496 self = (class_1496) (Object) this;
        boolean did = false;
        if (self.method_6032() < self.method_6063()) { self.method_6025(heal); did = true; }
        if (self.method_6109()) { self.method_5615(grow); did = true; }
        // A full-health adult takes nothing, so the result is false; the item still never reaches
        // vanilla's handling.
        if (did) cir.setReturnValue(Boolean.TRUE);
        else cir.setReturnValue(Boolean.FALSE);
    }

    /**
     * Carrot cake heals the horse fully. Untamed horses gain
     * {@value #CARROT_CAKE_TEMPER} temper; tamed adults fall in love if they
     * can. Every server-side outcome is logged.
     */
    @Inject(method = "method_6742", at = @At("HEAD"), cancellable = true)
    private void btwo$carrotCakeEaten(class_1657 player, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (!CarrotCake.isCarrotCake(stack)) return;
        class_1496 self = (class_1496) (Object) this;
        // Always heal to full.
        if (self.method_6032() < self.method_6063()) {
            // Adds exactly the missing amount, e.g. at 12 of 30 health it adds 18.
            self.method_6025(self.method_6063() - self.method_6032());
        }
        // Untamed horses stop here with true, so the breeding branch below is never reached.
        if (!self.method_6727()) {
            self.method_6745(CARROT_CAKE_TEMPER);
            btwo$logFeed(self, player,
                    "untamed - added " + CARROT_CAKE_TEMPER + " temper ("
                    + self.method_6729() + "/" + self.method_6755() + "); a horse must be TAMED before it can ever breed");
            cir.setReturnValue(Boolean.TRUE);
            return;
        }
        // Breeding is tried only for an adult (method_6109 false) with age 0; any other age lands
        // in the still-growing branch.
        if (!self.method_6109() && self.method_5618() == 0) {
            if (self.method_6479()) {
                btwo$logFeed(self, player, "already in love - healed only");
            } else if (!self.method_6482()) {
                btwo$logFeed(self, player, "canFallInLove() is false - under this pack's rules that "
                        + "means it is NOT FULLY FED (AnimalHunger.isReadyToBreed); feed it grass or hay "
                        + "until the famished texture clears, then try the cake again");
            } else {
                self.method_6480(player);
                btwo$logFeed(self, player, "in love - health " + self.method_6032() + "/" + self.method_6063()
                        + ", tamed, ready to breed");
            }
        } else {
            btwo$logFeed(self, player, "still growing (age " + self.method_5618() + ") - healed only");
        }
        // Every tamed case reports true, even when only healing happened.
        cir.setReturnValue(Boolean.TRUE);
    }

    @Unique
    private static void btwo$logFeed(class_1496 horse, class_1657 player, String outcome) {
        // method_8608 true means the client side, so only the server writes these lines.
        if (horse.method_37908().method_8608()) return;
        BetterThanWolvesTilling.LOGGER.info("[{}] Carrot Cake fed to {} by {}: {}",
                "better-than-ocelots", horse.method_5864().method_35050(),
                player.method_5477().getString(), outcome);
    }
}
