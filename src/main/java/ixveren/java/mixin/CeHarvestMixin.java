package ixveren.java.mixin;

import ixveren.java.harvest.CeHarvest;
import ixveren.java.harvest.HarvestSounds;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Wraps the server-side block break so that:
 *   - blocks with a CE harvest plan (stone plans first, then per-block rules)
 *     decide themselves whether the loot table drops and which extra stacks
 *     are popped at the break position, and
 *   - the harvest sound plays after a successful non-creative break, using the
 *     state and tool captured before the break.
 */
@Mixin(class_3225.class)
public abstract class CeHarvestMixin {

    @Shadow @Final protected class_3222 field_14008;
    @Shadow protected class_3218 field_14007;

    @Unique private List<class_1799> bto$ceDrops;
    @Unique private class_2680 bto$soundState;
    @Unique private class_1799 bto$soundTool = class_1799.field_8037;
    @Unique private boolean bto$harvested;

    @Inject(method = "method_14266", at = @At("HEAD"))
    private void btwo$ceReset(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Reset on every break, so nothing planned for an earlier break can pop or sound at this
        // one.
        bto$ceDrops = null;
        // Captured before destruction (the sound uses the pre-break state);
        // the tool too — breakage can consume it at method tail.
        bto$soundState = this.field_14007.method_8320(pos);
        bto$soundTool = this.field_14008.method_6047().method_7972();
        bto$harvested = false;
    }

    /**
     * Replaces the "can harvest" check: a CE plan decides whether the loot
     * table is used and which stacks are popped afterwards; blocks without a
     * plan or rule keep the vanilla check.
     */
    @WrapOperation(method = "method_14266",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3222;method_7305(Lnet/minecraft/class_2680;)Z"))
    private boolean btwo$ceHarvest(class_3222 player, class_2680 state, Operation<Boolean> original) {
        // The tool is read before the break, so the plan sees it as it was when the block was
        // mined.
        class_1799 tool = player.method_6047();
        // Stone plans take precedence; per-block rules are consulted only when no stone plan
        // applies.
        CeHarvest.Plan plan = CeHarvest.stonePlan(state, tool, this.field_14007);
        if (plan == null) {
            CeHarvest.Rule rule = CeHarvest.rule(state);
            if (rule == null) {
                // The vanilla result is still stored so the harvest sound knows whether this break
                // counted as harvested.
                this.bto$harvested = original.call(player, state);
                return this.bto$harvested;
            }
            plan = CeHarvest.plan(rule, state, tool, this.field_14007);
        }
        // Kept for the RETURN hook; these stacks pop whether or not the loot table is used.
        this.bto$ceDrops = plan.stacks();
        this.bto$harvested = plan.useLoot();
        return plan.useLoot();
    }

    @Inject(method = "method_14266", at = @At("RETURN"))
    private void btwo$cePop(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // Cleared before popping, so each break pops its planned stacks at most once.
        List<class_1799> drops = this.bto$ceDrops;
        this.bto$ceDrops = null;
        // A null, empty or failed break pops nothing.
        if (drops != null && !drops.isEmpty() && cir.getReturnValueZ()) {
            CeHarvest.pop(this.field_14007, pos, drops);
        }
        class_2680 before = this.bto$soundState;
        this.bto$soundState = null;
        // Creative breaks and failed breaks play no harvest sound.
        if (cir.getReturnValueZ() && !this.field_14008.method_7337()) {
            HarvestSounds.afterBreak(this.field_14007, pos, before, this.bto$soundTool, this.bto$harvested);
        }
    }
}
