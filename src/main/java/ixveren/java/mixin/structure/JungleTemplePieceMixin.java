/*
 * Changes class_3348's method_14931 in three places. A condition filter drops selected
 * method_14917 placements, and a wrapped method_14930 call is never forwarded. A tail hook then
 * post-processes the generated piece. That hook asks SpawnDistanceRules whether the piece is
 * looted and, if so, clears four local positions. It also converts two fixed local positions into
 * hampers when they fall inside the current box. Priority 1100 is above Mixin's default of 1000.
 */
package ixveren.java.mixin.structure;

import ixveren.java.structure.SpawnDistanceRules;

import com.llamalad7.mixinextras.injector.WrapWithCondition;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3348;
import net.minecraft.class_3418;
import net.minecraft.class_3773;
import net.minecraft.class_5138;
import net.minecraft.class_52;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_3348.class, priority = 1100)
public abstract class JungleTemplePieceMixin extends class_3418 {
    /**
     * Needed only to satisfy Java's rule that a subclass calls a class_3418 constructor.
     */
    protected JungleTemplePieceMixin(class_3773 type, class_2487 nbt) {
        super(type, nbt);
    }

    // The temple's trap blocks are not placed.
    @WrapWithCondition(method = "method_14931",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_3348;method_14917(Lnet/minecraft/class_5281;Lnet/minecraft/class_2680;IIILnet/minecraft/class_3341;)V"))
    private boolean btwo$noTrapBlocks(
        class_3348 self, class_5281 level, class_2680 state,
        int x, int y, int z, class_3341 box
    ) {
        // Returning false skips only that one method_14917 call. A state matching any of the six
        // listed blocks is dropped, and every other state is still placed normally.
        return !state.method_27852(class_2246.field_10348)
            && !state.method_27852(class_2246.field_10589)
            && !state.method_27852(class_2246.field_10091)
            && !state.method_27852(class_2246.field_10450)
            && !state.method_27852(class_2246.field_10363)
            && !state.method_27852(class_2246.field_10615);
    }

    // Dispensers are skipped entirely; the call reports success without placing anything.
    @WrapOperation(method = "method_14931",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_3348;method_14930(Lnet/minecraft/class_5281;Lnet/minecraft/class_3341;Lnet/minecraft/class_5819;IIILnet/minecraft/class_2350;Lnet/minecraft/class_5321;)Z"))
    private boolean btwo$noDispensers(
        class_3348 self, class_5281 level, class_3341 box,
        class_5819 random, int x, int y, int z, class_2350 side,
        class_5321<class_52> lootTable, Operation<Boolean> original
    ) {
        // original.call is not invoked here, and invoking it would restore the placement. The true
        // returned is what method_14931 sees as the call's result.
        return true;
    }

    // On a looted temple four blocks are cleared to air; in every temple the
    // two chests become hampers with the matching loot table.
    @Inject(method = "method_14931", at = @At("TAIL"))
    private void btwo$looted(
        class_5281 level,
        class_5138 structureManager,
        class_2794 generator,
        class_5819 random,
        class_3341 box,
        class_1923 chunkPos,
        class_2338 pos,
        CallbackInfo ci
    ) {
        // A negative field_15241 ends the hook before the looted check, the clearing or the hamper
        // conversion runs.
        if (field_15241 < 0) {
            return;
        }
        // The result of method_14935 feeds the looted check. This single answer drives both the
        // clearing and the table choice below, so the two always agree.
        boolean looted = SpawnDistanceRules.isLootedTemple(level, method_14935());
        if (looted) {
            // These placements use piece-local coordinates and the current box, the same form as
            // the filtered method_14917 calls above.
            method_14917(level, class_2246.field_10124.method_9564(), 9, -2, 11, box);
            method_14917(level, class_2246.field_10124.method_9564(), 9, -3, 11, box);
            method_14917(level, class_2246.field_10124.method_9564(), 5, 3, 10, box);
            method_14917(level, class_2246.field_10124.method_9564(), 6, 3, 10, box);
        }
        // Each local triple goes through method_33781 to a position, and it is converted only if
        // box contains that position.
        for (int[] c : new int[][]{{8, -3, 3}, {9, -3, 10}}) {
            class_2338 chest = method_33781(c[0], c[1], c[2]);
            if (box.method_14662(chest)) {
                SpawnDistanceRules.chestToHamper(level, chest.method_10062(),
                    looted ? SpawnDistanceRules.LOOTED_JUNGLE_TEMPLE
                        : SpawnDistanceRules.BTW_JUNGLE_TEMPLE);
            }
        }
    }
}
