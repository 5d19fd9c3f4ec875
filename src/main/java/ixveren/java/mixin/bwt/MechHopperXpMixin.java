/*
 * Adds HopperXp.Holder to the mech hopper block entity by reading and writing its XP count, drop
 * cooldown and mechanical power fields, and by passing on its filter item. At the head of each
 * tick where level.method_8608() is false, HopperXp.tick gets the hopper as a Holder, before the
 * hopper's own tick body runs.
 */
package ixveren.java.mixin.bwt;

import ixveren.java.vessel.HopperXp;

import com.bwt.blocks.mech_hopper.MechHopperBlockEntity;

import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Exposes the mech hopper's XP store, drop cooldown, mechanical power and filter
 * item to {@link HopperXp}, and runs its XP handling on every server-side tick.
 */
@Mixin(MechHopperBlockEntity.class)
public abstract class MechHopperXpMixin implements HopperXp.Holder {

    @Shadow protected int xpCount;
    @Shadow protected int xpDropCooldown;
    @Shadow protected int mechPower;

    @Shadow public abstract class_1792 getFilterItem();

    @Override public int btwo$xpCount() { return xpCount; }

    /**
     * A write of the current value does nothing, so method_5431 only flags the entity when the XP
     * count really changes.
     */
    @Override public void btwo$setXpCount(int xp) {
        if (xpCount != xp) {
            xpCount = xp;
            ((MechHopperBlockEntity)(Object)this).method_5431();
        }
    }

    @Override public int btwo$xpDelay() { return xpDropCooldown; }
    @Override public void btwo$setXpDelay(int t) { xpDropCooldown = t; }
    /**
     * Any positive power counts as powered; zero or below does not.
     */
    @Override public boolean btwo$isPowered() { return mechPower > 0; }
    @Override public class_1792 btwo$filterItem() { return getFilterItem(); }

    @Inject(method = "tick", at = @At("HEAD"))
    private static void btwo$xpTick(class_1937 level, class_2338 pos, class_2680 state,
                                    MechHopperBlockEntity be, CallbackInfo ci) {
        // The cast always succeeds because this mixin makes every MechHopperBlockEntity a
        // HopperXp.Holder.
        if (!level.method_8608()) HopperXp.tick(level, pos, (HopperXp.Holder) be);
    }
}
