package ixveren.java.mixin.scute;

import ixveren.java.ModAttachments;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.hunger.ArmadilloScutes;
import ixveren.java.possession.Possession;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3417;
import net.minecraft.class_5712;
import net.minecraft.class_9069;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 *<p>
 * Makes armadillo brushing hunger-gated with a cooldown</p>
 *
 * <li>{@code method_5958} keeps the timed scute drop from ever happening</li>
 *
 * <li>{@code method_55716} (the brush condition) is overridden with the hunger gate</li>
 */
@Mixin(class_9069.class)
public abstract class ArmadilloScuteHungerMixin {

    @Shadow private int field_47787;

    /**
     * Runs every tick before the original logic, so the timer is reset each time and never counts
     * down to zero.
     */
    @Inject(method = "method_5958",
            at = @At("HEAD"))
    private void btwo$noTimedScutes(CallbackInfo ci) {
        // Keep the scute timer from ever running out.
        field_47787 = 1073741823;
    }

    /**
     * Every path sets a return value, so the original brush condition never runs.
     */
    @Inject(
            method = "method_55716",
            at = @At(
                    value = "HEAD"
            ),
            cancellable = true
    )
    private void btwo$brushOncePerDay(final CallbackInfoReturnable<Boolean> cir) {
        // The cast goes through Object because the mixin class itself does not extend class_9069.
        final var self = (class_9069) (Object) this;

        // Only adults that are not possessed, fully fed and past their cooldown can be brushed.
        if (self.method_6109()
                || Possession.isPossessed(self)
                || !AnimalHunger.isFullyFed(self)
                || ArmadilloScutes.ticksUntilBrush(self) > 0) {
            // Refuses before any drop, sound or timestamp, so a failed brush changes nothing.
            cir.setReturnValue(false);
            return;
        }

        // Drop scutes and record when it was brushed.
        if (!self.method_37908().method_8608()) {
            // Drops between 1 and 3 items, since the roll against a bound of 3 adds 0 to 2. It
            // happens only on the server, together with the timestamp.
            self.method_5775(new class_1799(class_1802.field_47830
                , 1 + self.method_59922().method_43048(3)
            ));

            // now start the countdown
            self.setAttached(ModAttachments.ARMADILLO_BRUSHED_AT
                , self.method_37908().method_8510()
            );
        }

        // Game event + sound + succeed
        self.method_32876(class_5712.field_28725);

        // The game event and sound run on both sides.
        self.method_43077(class_3417.field_47720);

        // Also returns true on the client, which shows success without dropping anything.
        cir.setReturnValue(true);
    }
}
