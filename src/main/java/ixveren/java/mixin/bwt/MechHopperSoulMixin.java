package ixveren.java.mixin.bwt;

import ixveren.java.ModAttachments;
import ixveren.java.possession.Possession;
import ixveren.java.possession.SoulHolder;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.mech_hopper.MechHopperBlockEntity;
import com.bwt.items.BwtItems;
import com.bwt.sounds.BwtSoundEvents;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * <p>Reworks the hopper's soul handling</p>
 *
 * <li>Fresh souls are added to a stored count kept in an attachment
 * <li>A powered hopper without an urn below lets its souls escape, each with a chance to release a spirit
 * <li>At 8 souls a powered hopper over an urn turns the urn into a soul urn item
 * <li>Otherwise 8 souls overload the hopper: it breaks, drops its contents and components and releases spirits
 */
@Mixin(MechHopperBlockEntity.class)
public abstract class MechHopperSoulMixin implements SoulHolder {
    @Shadow
    protected int soulCount;

    @Shadow
    protected int mechPower;

    @Unique
    private static final int BTWO$OVERLOAD_SOUL_COUNT = 8;

    @Unique
    private static final int BTWO$CHANCE_OF_CHECKING_FOR_POSSESSION = 8;

    @Unique
    private static final int BTWO$POSSESSION_COUNT_ON_OVERLOAD = 4;

    @Unique
    private static final int BTWO$POSSESSION_COUNT_ON_ESCAPE = 1;

    /**
     * A hopper with no attachment yet counts as holding zero souls.
     */
    @Override
    public int btwo$storedSouls() { return ((AttachmentTarget) this).getAttachedOrElse(ModAttachments.HOPPER_URN_SOULS, 0); }

    /**
     * Negative counts are stored as zero, so the stored value never goes below zero.
     */
    @Override
    public void btwo$setStoredSouls(int souls) {
        ((AttachmentTarget) this).setAttached(ModAttachments.HOPPER_URN_SOULS, Math.max(0, souls));
    }

    @Override
    public int btwo$mechPower() { return mechPower; }

    @Override
    public int btwo$takeFreshSouls() {
        // Runs at the head of tick, so zeroing the hopper's own counter here means the original
        // tick sees no souls and keeps its own handling from acting.
        final var fresh = soulCount;
        soulCount = 0;
        return fresh;
    }

    // The soul handler.
    @Inject(method = "tick"
        , at = @At("HEAD")
    )
    private static void btwo$soulTick(final class_1937 level, final class_2338 pos, final class_2680 state
        , final MechHopperBlockEntity hopper
        , final CallbackInfo ci
    ) {
        // Server side only.
        if (level.method_8608()) return;
        final var soulHopper = (SoulHolder) hopper;

        // Fresh souls are folded into the stored count once. The source counter is cleared, so the
        // next tick does not count them twice.
        var souls = soulHopper.btwo$storedSouls() + soulHopper.btwo$takeFreshSouls();

        // No souls, no action.
        if (souls <= 0) return;

        // Without the matching filter the souls are only stored.
        if (hopper.getFilterItem() != class_1802.field_8067) {
            // The fresh souls were already taken, so they must be saved here or they would be
            // lost.
            soulHopper.btwo$setStoredSouls(souls);
            return;
        }

        final var powered = soulHopper.btwo$mechPower() > 0;

        final var below = pos.method_10074();
        final var urnBelow = level.method_8320(below)
            .method_27852(BwtBlocks.urnBlock);

        // Powered without an urn below: the souls escape.
        if (powered && !urnBelow) {
            for (int i = 0; i < souls; i++) {
                // Each soul rolls against a bound of 8, roughly one spirit per eight souls. For
                // example, 16 escaping souls release about 2 spirits.
                if (level.field_9229.method_43048(BTWO$CHANCE_OF_CHECKING_FOR_POSSESSION) == 0) {
                    Possession.releaseSpirit(level, pos, 16.0, BTWO$POSSESSION_COUNT_ON_ESCAPE);
                }
            }

            // Zeroing here means the overload check below cannot fire in the same tick the souls
            // escaped.
            souls = 0;
        }

        // Did we gather enough?
        if (souls >= BTWO$OVERLOAD_SOUL_COUNT) {
            // Without power and an urn below the hopper overloads.
            if (!powered || !urnBelow) {
                // Returns without storing a count because the hopper block is broken.
                btwo$soulOverload(level, pos, hopper);
                return;
            }

            // Replace the urn with a soul urn item.
            level.method_8650(below, false);

            // Drops at the center of the urn's block.
            class_1264.method_5449(level
                , below.method_10263() + 0.5
                , below.method_10264() + 0.5
                , below.method_10260() + 0.5
                , new class_1799(BwtItems.soulUrnItem)
            );

            level.method_8396(null, below, BwtSoundEvents.SOUL_CONVERSION
                , class_3419.field_15245
                , 1, 1.4f
            );

            // Reset the count
            souls = 0;
        }

        // Keep whatever is left.
        soulHopper.btwo$setStoredSouls(souls);
    }

    // Breaks the hopper, drops its contents and components and releases spirits.
    @Unique
    private static void btwo$soulOverload(final class_1937 level, final class_2338 pos
        , final MechHopperBlockEntity hopper
    ) {
        // Refuses to do anything within a client
        if (level.method_8608()) return;

        // ----- Just Feedback -----
        level.method_8396(null, pos, class_3417.field_15054
            , class_3419.field_15245
            , 1, 1
        );

        level.method_8396(null, pos, class_3417.field_14742
            , class_3419.field_15245
            , 1, 1
        );

        // Drop the hopper's inventory.
        class_1264.method_5451(level, pos, hopper);

        // Break the hopper block.
        level.method_22352(pos, false);

        // Prepare the components
        btwo$dropComponent(level, pos, new class_1799(class_1802.field_8600, 2));
        btwo$dropComponent(level, pos, new class_1799(BwtItems.sawDustItem, 2));
        btwo$dropComponent(level, pos, new class_1799(BwtItems.gearItem, 1));

        // An overload always releases 4 spirits, while an escape releases one spirit per
        // successful roll.
        Possession.releaseSpirit(level, pos, 16.0, BTWO$POSSESSION_COUNT_ON_OVERLOAD);
    }

    /**
     * Empty stacks are skipped. Anything else drops at the center of the block at pos.
     */
    @Unique
    private static void btwo$dropComponent(final class_1937 level, final class_2338 pos, final class_1799 stack) {
        // Skip empty stacks.
        if (stack.method_7960()) return;

        class_1264.method_5449(level
            , pos.method_10263() + 0.5
            , pos.method_10264() + 0.5
            , pos.method_10260() + 0.5
            , stack
        );
    }

    // Particles and sound when souls are bottled.
    @Inject(method = "bottleSouls"
        , at = @At(value = "INVOKE"
            , target = "Lnet/minecraft/class_1264;method_5449(Lnet/minecraft/class_1937;DDDLnet/minecraft/class_1799;)V"
        )
    )
    private static void bto$soulWisp(final class_1937 level, final MechHopperBlockEntity hopper
        , final CallbackInfo ci
    ) {
        // A trail of particles descending through the hopper.
        if (level instanceof class_3218 server) {
            final var pos = hopper.method_11016();

            // Runs for i from 0 to 8, nine steps. trailY falls from y + 0.4 to y - 0.4 in steps of
            // 0.1.
            for (int i = 0; i <= BTWO$OVERLOAD_SOUL_COUNT; i++) {
                final var trailY = pos.method_10264() + 0.4 - i * 0.1;
                server.method_14199(class_2398.field_23114
                    , pos.method_10263() + 0.5
                    , trailY
                    , pos.method_10260() + 0.5
                    , 2
                    , 0.08, 0.02, 0.08
                    , 0.005
                );
            }

            // A burst below the hopper.
            server.method_14199(class_2398.field_23114
                , pos.method_10263() + 0.5
                , pos.method_10264() - 0.5
                , pos.method_10260() + 0.5
                , 12
                , 0.25, 0.25, 0.25
                , 0.03
            );

            // The sound plays at the block below the hopper, where the burst is.
            server.method_8396(null, pos.method_10074(), class_3417.field_23060.comp_349()
                , class_3419.field_15245
                , 1, 1
            );
        }
    }

    // Replaces the original overload with this one.
    @Inject(method = "soulOverloadExplode"
        , at = @At("HEAD")
        , cancellable = true
    )
    private static void btwo$overloadWithoutGhast(final class_1937 level
        , final MechHopperBlockEntity hopper
        , final CallbackInfo ci
    ) {
        // Cancelled at the head, so the original overload never runs and this one takes its place.
        ci.cancel();

        // Also reached on the client, where btwo$soulOverload returns without acting.
        btwo$soulOverload(level, hopper.method_11016(), hopper);
    }
}
