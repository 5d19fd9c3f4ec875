/*
 * Injections into the block state base class that change light emission, random ticking, tool
 * requirements, hardness and per-tick destroy progress for particular blocks. Each hook checks the
 * state it runs on and, when its block matches, sets a return value or cancels. Otherwise it
 * leaves the vanilla result alone. Several hooks share one target method, such as the four on
 * method_26165, and each one tests a different block.
 */
package ixveren.java.mixin;

import ixveren.java.AncientDebrisUnlockStat;
import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.BrickStationMining;
import ixveren.java.CropGrowth;
import ixveren.java.CropLight;
import ixveren.java.ToolRequirements;
import ixveren.java.onion.OnionBlock;
import ixveren.java.sparse.SparseGrass;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_4970.class_4971.class)
public abstract class BlockStateBaseMixin {

    @Unique
    private static final int BTS$REDSTONE_BLOCK_LIGHT = 7;

    @Inject(method = "method_26213", at = @At("HEAD"), cancellable = true)
    private void bts$redstoneBlockGlows(CallbackInfoReturnable<Integer> cir) {
        // Only the state whose block is class_2246.field_10002 gets the fixed value of 7; every
        // other state keeps vanilla light.
        if (((net.minecraft.class_2680) (Object) this).method_26204() == net.minecraft.class_2246.field_10002) {
            cir.setReturnValue(BTS$REDSTONE_BLOCK_LIGHT);
        }
    }

    @Inject(method = "method_26229", at = @At("RETURN"), cancellable = true)
    private void bts$dirtSlabsTick(CallbackInfoReturnable<Boolean> cir) {
        // A vanilla true is kept. Only a false is raised to true, for spreadable dirt slabs, so
        // that they receive random ticks.
        if (Boolean.TRUE.equals(cir.getReturnValue())) {
            return;
        }
        if (SparseGrass.isSpreadableDirtSlab((net.minecraft.class_2680) (Object) this)) {
            cir.setReturnValue(Boolean.TRUE);
        }
    }

    @Inject(method = "method_26199", at = @At("HEAD"))
    private void bts$dirtSlabSpread(net.minecraft.class_3218 level, net.minecraft.class_2338 pos,
                                    net.minecraft.class_5819 random, CallbackInfo ci) {
        // This hook does not cancel, so the rest of the random tick still runs after the slab
        // logic.
        SparseGrass.dirtSlabTick((net.minecraft.class_2680) (Object) this, level, pos, random);
    }

    @Inject(method = "method_26199", at = @At("HEAD"), cancellable = true)
    private void bts$cropGrowth(net.minecraft.class_3218 level, net.minecraft.class_2338 pos,
                                net.minecraft.class_5819 random, CallbackInfo ci) {
        net.minecraft.class_2680 self = (net.minecraft.class_2680) (Object) this;

        // Onion blocks replace the vanilla tick with their own growthTick.
        if (self.method_26204() instanceof OnionBlock onion) {
            ci.cancel();
            onion.growthTick(level, pos, random);
            return;
        }

        if (!CropLight.isLightGatedCrop(self)) {
            return;
        }
        // Effective light below 8 stops growth: a value of 7 cancels the tick, while 8 lets it go
        // on.
        if (CropLight.effectiveLight(level, pos) < 8) {
            CropLight.logOnce(true, self, level, pos);
            ci.cancel();
            return;
        }
        // Light-gated blocks that are not class_2302 crops keep the vanilla tick once they have
        // enough light.
        if (!(self.method_26204() instanceof net.minecraft.class_2302)) {
            return;
        }
        net.minecraft.class_2302 crop = (net.minecraft.class_2302) self.method_26204();
        // Crops with the GROWTH_PROGRESS property use the progress path. Other crops take the
        // fallback only if their max age reaches MIN_MAX_AGE_FOR_FALLBACK; the rest keep the
        // vanilla tick.
        if (self.method_28498(CropGrowth.GROWTH_PROGRESS)) {
            CropLight.logOnce(false, self, level, pos);
            ci.cancel();
            CropGrowth.tickCrop(crop, level, pos, random);
        } else if (crop.method_9827() >= CropGrowth.MIN_MAX_AGE_FOR_FALLBACK) {
            CropLight.logOnce(false, self, level, pos);
            ci.cancel();
            CropGrowth.tickCropNoProgress(crop, level, pos, random);
        }
    }

    @Inject(method = "method_29291", at = @At("HEAD"), cancellable = true)
    private void bts$forceToolRequirement(CallbackInfoReturnable<Boolean> cir) {
        net.minecraft.class_2680 self = (net.minecraft.class_2680) (Object) this;
        // States in the NEEDS_CORRECT_TOOL tag are forced to need the correct tool; untagged
        // states keep the vanilla answer.
        if (!self.method_26164(ToolRequirements.NEEDS_CORRECT_TOOL)) {
            return;
        }
        ToolRequirements.logOnce(self);
        cir.setReturnValue(Boolean.TRUE);
    }

    @Inject(method = "method_29291", at = @At("HEAD"), cancellable = true)
    private void bts$lanternNeedsNoTool(CallbackInfoReturnable<Boolean> cir) {
        if (bts$isLantern((net.minecraft.class_2680) (Object) this)) {
            cir.setReturnValue(Boolean.FALSE);
        }
    }

    @Inject(method = "method_26165", at = @At("HEAD"), cancellable = true)
    private void bts$lanternBreaksInstantly(net.minecraft.class_1657 player, net.minecraft.class_1922 world,
                                            net.minecraft.class_2338 pos, CallbackInfoReturnable<Float> cir) {
        if (bts$isLantern((net.minecraft.class_2680) (Object) this)) {
            // A progress of 1.0 per tick finishes the break in a single tick.
            cir.setReturnValue(1.0f);
        }
    }

    @Unique
    private static boolean bts$isLantern(net.minecraft.class_2680 state) {
        return state.method_27852(net.minecraft.class_2246.field_16541)
                || state.method_27852(net.minecraft.class_2246.field_22110);
    }

    @Inject(method = "method_26214", at = @At("HEAD"), cancellable = true)
    private void bts$brickStationHardness(net.minecraft.class_1922 world, net.minecraft.class_2338 pos,
                                          CallbackInfoReturnable<Float> cir) {
        if (BrickStationMining.appliesTo((net.minecraft.class_2680) (Object) this)) {
            // Fixed hardness of 3.0 for every state that BrickStationMining applies to.
            cir.setReturnValue(3.0f);
        }
    }

    @Inject(method = "method_26165", at = @At("RETURN"), cancellable = true)
    private void bts$brickStationProgress(net.minecraft.class_1657 player, net.minecraft.class_1922 world,
                                          net.minecraft.class_2338 pos, CallbackInfoReturnable<Float> cir) {
        net.minecraft.class_2680 self = (net.minecraft.class_2680) (Object) this;
        if (!BrickStationMining.appliesTo(self)) {
            return;
        }
        net.minecraft.class_1799 held = player.method_6047();
        boolean qualified = BrickStationMining.canHarvest(held);
        BrickStationMining.logOnce(self, held, qualified);
        // Unqualified tools crawl; qualified ones get at least a minimum per-tick progress.
        if (!qualified) {
            // 0.0033333334 per tick is about 1/300, so a full break takes about 300 ticks, or 15
            // seconds at 20 ticks per second.
            cir.setReturnValue(0.0033333334f);
            return;
        }
        Float vanilla = cir.getReturnValue();
        // 0.044444446 is about 1/22.5, so qualified tools need at most about 23 ticks. Vanilla
        // values above the floor are kept.
        if (vanilla != null && vanilla < 0.044444446f) {
            cir.setReturnValue(0.044444446f);
        }
    }

    @Inject(method = "method_26165", at = @At("HEAD"), cancellable = true)
    private void bts$hoeTillProgress(net.minecraft.class_1657 player, net.minecraft.class_1922 world,
                                     net.minecraft.class_2338 pos, CallbackInfoReturnable<Float> cir) {
        net.minecraft.class_2680 self = (net.minecraft.class_2680) (Object) this;
        if (!BetterThanWolvesTilling.isTillable(self)) {
            return;
        }
        net.minecraft.class_1799 held = player.method_6047();
        float seconds = BetterThanWolvesTilling.tillSecondsFor(held);
        // A result of zero or less means the held item has no tilling time, so vanilla progress
        // applies.
        if (seconds <= 0f) {
            return;
        }
        cir.setReturnValue(BetterThanWolvesTilling.perTickProgressFor(seconds));
    }

    @Inject(method = "method_26165", at = @At("HEAD"), cancellable = true)
    private void bts$reinforcedDeepslateNeedsNetherite(net.minecraft.class_1657 player,
                                                       net.minecraft.class_1922 world,
                                                       net.minecraft.class_2338 pos,
                                                       CallbackInfoReturnable<Float> cir) {
        // Other blocks, and players for whom method_7337() is true, keep vanilla progress.
        if (!((net.minecraft.class_2680) (Object) this).method_27852(net.minecraft.class_2246.field_38420)
                || player.method_7337()) {
            return;
        }
        net.minecraft.class_1799 held = player.method_6047();
        // Two items count: one matched by item identity, and one matched by comparing the held
        // item's registry id string with "bwt:netherite_mattock".
        boolean netherite = held.method_31574(net.minecraft.class_1802.field_22024)
                || "bwt:netherite_mattock"
                .equals(net.minecraft.class_7923.field_41178
                        .method_10221(held.method_7909()).toString());
        if (!netherite) {
            // Zero progress per tick means the block never breaks with any other item.
            cir.setReturnValue(0.0f);
        }
    }

    @Inject(method = "method_26165", at = @At("HEAD"), cancellable = true)
    private void bts$ancientDebrisWitherGate(net.minecraft.class_1657 player, net.minecraft.class_1922 world,
                                             net.minecraft.class_2338 pos, CallbackInfoReturnable<Float> cir) {
        net.minecraft.class_2680 self = (net.minecraft.class_2680) (Object) this;
        // Only the gated block is affected, and never for players for whom method_7337() or
        // method_7325() is true.
        if (!self.method_27852(net.minecraft.class_2246.field_22109)
                || player.method_7337() || player.method_7325()) {
            return;
        }
        if (bts$hasDefeatedWither(player)) {
            return;
        }
        cir.setReturnValue(0.0f);
    }

    private static boolean bts$hasDefeatedWither(net.minecraft.class_1657 player) {
        // Only server players are checked against the unlock stat. Any other player counts as
        // unlocked, so there progress stays vanilla, and the zero progress applies only on the
        // server side.
        if (player instanceof net.minecraft.class_3222 serverPlayer) {
            return AncientDebrisUnlockStat.isUnlocked(serverPlayer);
        }
        return true;
    }
}
