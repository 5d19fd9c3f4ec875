/*
 * Edits method_14931, the generation method of the desert pyramid piece. Three static-field
 * redirects swap the blocks it reads: field_10184 and field_10409 become field_10540, and
 * field_10158 becomes field_10484. A TAIL injection then asks SpawnDistanceRules whether the
 * temple at method_14935 counts as looted. A looted temple gets air openings, a ladder column and
 * some field_10102 removed; otherwise one field_10485 block is placed. Either way, each listed
 * position inside the box goes to chestToHamper, with a loot table chosen by that flag.
 */
package ixveren.java.mixin.structure;

import ixveren.java.structure.SpawnDistanceRules;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2399;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3346;
import net.minecraft.class_3418;
import net.minecraft.class_3773;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Desert pyramid piece: the orange and blue terracotta become obsidian, the trap's pressure plate
 * is swapped for {@code field_10484}, and the four chests become hampers. A looted temple also gets
 * a ladder shaft into the chest room and some cleared blocks.
 */
@Mixin(class_3346.class)
public abstract class DesertPyramidPieceMixin extends class_3418 {
    /**
     * Exists only so the class compiles as a subclass of class_3418, whose constructor takes these
     * two arguments.
     */
    protected DesertPyramidPieceMixin(class_3773 type, class_2487 tag) {
        super(type, tag);
    }

    /**
     * Piece-local x, y, z offsets, converted by method_33781 before use. All sit at y -11, two
     * blocks out from (10, 10) in each of the four directions.
     */
    private static final int[][] BTWO$CHESTS = {{12, -11, 10}, {8, -11, 10}, {10, -11, 12},
        {10, -11, 8}};

    @Redirect(method = "method_14931", at = @At(value = "FIELD", opcode = Opcodes.GETSTATIC,
        target = "Lnet/minecraft/class_2246;field_10184:Lnet/minecraft/class_2248;"))
    private class_2248 btwo$obsidianNotOrange() { return class_2246.field_10540; }

    @Redirect(method = "method_14931", at = @At(value = "FIELD", opcode = Opcodes.GETSTATIC,
        target = "Lnet/minecraft/class_2246;field_10409:Lnet/minecraft/class_2248;"))
    private class_2248 btwo$obsidianNotBlue() { return class_2246.field_10540; }

    /**
     * Same pattern: every read of field_10158 in method_14931 yields field_10484 instead.
     */
    @Redirect(method = "method_14931", at = @At(value = "FIELD", opcode = Opcodes.GETSTATIC,
        target = "Lnet/minecraft/class_2246;field_10158:Lnet/minecraft/class_2248;"))
    private class_2248 btwo$woodenTrapPlate() { return class_2246.field_10484; }

    /**
     * Runs after the original body has finished, so blocks placed here overwrite what the piece
     * itself set.
     */
    @Inject(method = "method_14931", at = @At("TAIL"))
    private void btwo$btwTemple(class_5281 level, class_5138 structureManager,
            class_2794 generator, class_5819 random, class_3341 box, class_1923 chunkPos,
            class_2338 pos, CallbackInfo ci) {
        // A negative field_15241 skips every edit below, including the hamper swap.
        if (field_15241 < 0) return;
        // Computed once and reused for both the branch choice and the hamper loot table.
        boolean looted = SpawnDistanceRules.isLootedTemple(level, method_14935());
        if (looted) {
            // Open the floor at y 0 and the space at the bottom of the shaft
            method_14940(level, box, 9, 0, 9, 10, 0, 10, class_2246.field_10124.method_9564(),
                class_2246.field_10124.method_9564(), false);
            // Clears a 3x3x3 space at x 9–11, y -13 to -11, z 9–11 at the shaft's foot. The first
            // fill opens only a 2x2 hole at y 0.
            method_14940(level, box, 9, -13, 9, 11, -11, 11, class_2246.field_10124.method_9564(),
                class_2246.field_10124.method_9564(), false);
            // Ladder down the shaft, facing east
            class_2680 ladder = class_2246.field_9983.method_9564()
                .method_11657(class_2399.field_11253, class_2350.field_11034);
            // Places 14 ladders at column (9, 9), from y -13 up to 0, inside both cleared volumes.
            for (int y = -13; y <= 0; y++) {
                method_14917(level, ladder, 9, y, 9, box);
            }

            // Clear sand from part of the floor at y 0
            for (int x = 14; x <= 18; x++) {
                for (int z = 11; z <= 15; z++) {
                    class_2338 roof = method_33781(x, 0, z);
                    // Each position is tested against the box, and only field_10102 is replaced.
                    // Other blocks in this 5x5 patch stay.
                    if (box.method_14662(roof) && level.method_8320(roof)
                            .method_27852(class_2246.field_10102)) {
                        method_14917(level, class_2246.field_10124.method_9564(), x, 0, z, box);
                    }
                }
            }

            // Clear a stepped opening along z 17
            method_14940(level, box, 12, 0, 17, 16, 0, 17, class_2246.field_10124.method_9564(),
                class_2246.field_10124.method_9564(), false);
            // Each lower row starts further east, forming steps: x 12–16 at y 0, 14–16 at y -1,
            // 15–16 at y -2, then only x 16 at y -3.
            method_14940(level, box, 14, -1, 17, 16, -1, 17, class_2246.field_10124.method_9564(),
                class_2246.field_10124.method_9564(), false);
            method_14940(level, box, 15, -2, 17, 16, -2, 17, class_2246.field_10124.method_9564(),
                class_2246.field_10124.method_9564(), false);
            method_14917(level, class_2246.field_10124.method_9564(), 16, -3, 17, box);
        } else {
            // The unlooted branch places only this single field_10485 block at (10, 1, 10).
            method_14917(level, class_2246.field_10485.method_9564(), 10, 1, 10, box);
        }

        for (int[] chest : BTWO$CHESTS) {
            class_2338 chestPos = method_33781(chest[0], chest[1], chest[2]);
            // Positions outside the box being generated are skipped, so a chest spot is converted
            // only by the call whose box contains it.
            if (box.method_14662(chestPos)) {
                SpawnDistanceRules.chestToHamper(level, chestPos.method_10062(),
                    looted ? SpawnDistanceRules.LOOTED_DESERT_PYRAMID
                           : SpawnDistanceRules.BTW_DESERT_PYRAMID);
            }
        }
    }
}
