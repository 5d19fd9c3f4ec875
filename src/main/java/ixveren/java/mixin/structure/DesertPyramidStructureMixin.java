package ixveren.java.mixin.structure;

import ixveren.java.structure.SpawnDistanceRules;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2738;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3006;
import net.minecraft.class_3341;
import net.minecraft.class_3346;
import net.minecraft.class_3443;
import net.minecraft.class_39;
import net.minecraft.class_3922;
import net.minecraft.class_3924;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6624;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Looted desert pyramids replace the structure's post-placement step: every recorded spot is
 * cleared, one alcove gets suspicious sand, one spot a burned-out campfire and one a placed chisel.
 */
@Mixin(class_3006.class)
public abstract class DesertPyramidStructureMixin {
    /** Index of the spot that gets the campfire. */
    private static final int BTWO$CENTRE = 12;

    /** Index of the spot that gets the placed chisel. */
    private static final int BTWO$CHISEL = 18;

    /** Number of spots the piece must record. */
    private static final int BTWO$SPOTS = 83;

    /** Spot indices from which one is picked for the suspicious sand. */
    private static final int[] BTWO$ALCOVES = {75, 77, 81};

    /**
     * This cancels only for looted temples; every other pyramid keeps its original post-placement
     * step.
     */
    @Inject(method = "method_38694", at = @At("HEAD"), cancellable = true)
    private void btwo$lootedCellar(class_5281 level, class_5138 structureManager,
            class_2794 generator, class_5819 random, class_3341 box, class_1923 chunkPos,
            class_6624 pieces, CallbackInfo ci) {
        // If several pieces match, the last one is used. If none match, the original method runs.
        class_3346 temple = null;
        for (class_3443 piece : pieces.comp_132()) {
            if (piece instanceof class_3346 p) temple = p;
        }
        if (temple == null || !SpawnDistanceRules.isLootedTemple(level, temple.method_14935())) {
            return;
        }
        // The method is cancelled before the spot count is checked, so a looted temple with too
        // few spots gets neither the original step nor these edits.
        ci.cancel();

        List<class_2338> spots = temple.method_49265();
        // The fixed indices go up to 82, so fewer than 83 spots would be out of range.
        if (spots.size() < BTWO$SPOTS) return;
        class_2680 air = class_2246.field_10124.method_9564();
        // Only the first 83 spots are cleared; any later ones are left as they are.
        for (int i = 0; i < BTWO$SPOTS; i++) {
            if (box.method_14662(spots.get(i))) {
                level.method_8652(spots.get(i), air, 2);
            }
        }

        // Seeded from the world seed and the piece position, so the same temple picks the same alcove
        class_5819 seeded = class_5819.method_43049(level.method_8412()).method_38421()
            .method_38419(temple.method_14935().method_22874());
        // method_43048(3) yields 0 to 2, which selects spot 75, 77 or 81.
        class_2338 sand = spots.get(BTWO$ALCOVES[seeded.method_43048(BTWO$ALCOVES.length)]);
        if (box.method_14662(sand)) {
            level.method_8652(sand, class_2246.field_42728.method_9564(), 2);
            level.method_35230(sand, class_2591.field_42780).ifPresent(be ->
                be.method_49216(class_39.field_43354, sand.method_10063()));
        }

        // Unlit campfire with its fuel state burned out, written straight into the chunk section
        class_2338 fire = spots.get(BTWO$CENTRE);
        if (box.method_14662(fire)) {
            class_2680 campfire = btwo$with(
                class_2246.field_17350.method_9564()
                    .method_11657(class_3922.field_17352, false)
                    .method_11657(class_3922.field_17354, false)
                    .method_11657(class_3922.field_17353, false),
                "fuel_state", "burned_out");
            class_2791 chunk = level.method_22350(fire);
            // Masking with & 0xF gives the local index 0–15 within the section, even for negative
            // coordinates: x −3 gives 13.
            chunk.method_38259(chunk.method_31602(fire.method_10264())).method_12256(
                fire.method_10263() & 0xF, fire.method_10264() & 0xF, fire.method_10260() & 0xF,
                campfire, false);
            // After the direct section write, the block entity is added to the chunk explicitly.
            chunk.method_12007(new class_3924(
                fire.method_10062(), campfire));
        }

        // A stone chisel on a placed-tool block, half worn if it can take damage
        class_2248 placedTool = class_7923.field_41175
            .method_17966(class_2960.method_60655("bind", "placed_tool")).orElse(null);
        class_1799 chisel = new class_1799(class_7923.field_41178.method_10223(
            class_2960.method_60655("tough_environment", "chisel_stone")));
        // All three conditions must hold, or nothing is placed at the chisel spot.
        if (placedTool != null && !chisel.method_7960() && box.method_14662(spots.get(BTWO$CHISEL))) {
            class_2680 state = placedTool.method_9564();
            // Each property is set only if the block has it, so a block without these properties
            // still gets placed.
            if (state.method_28498(class_2741.field_12555)) {
                state = state.method_11657(class_2741.field_12555,
                    class_2738.field_12475);
            }
            if (state.method_28498(class_2741.field_12481)) {
                // This draws from the same seeded random after the alcove pick, so the facing is
                // also fixed for a given temple.
                state = state.method_11657(class_2741.field_12481,
                    class_2350.class_2353.field_11062.method_10183(seeded));
            }
            level.method_8652(spots.get(BTWO$CHISEL), state, 2);
            class_2586 be = level.method_8321(spots.get(BTWO$CHISEL));
            if (be != null) {
                // Damage is half of method_7936(), rounded down by integer division: 131 gives 65.
                if (chisel.method_7963()) chisel.method_7974(chisel.method_7936() / 2);
                class_2487 tag = new class_2487();
                // The chisel goes into the block entity under "ToolStack"
                tag.method_10566("ToolStack", chisel.method_57358(level.method_30349()));
                be.method_58690(tag, level.method_30349());
            }
        }
    }

    /** Sets a property by name from a string value, if the block has that property. */
    private static class_2680 btwo$with(class_2680 state, String property, String value) {
        // An unknown property name returns the state unchanged.
        class_2769<?> p = state.method_26204().method_9595().method_11663(property);
        return p == null ? state : btwo$parsed(state, p, value);
    }

    /**
     * This is a separate generic method so the parsed value's type matches the property.
     */
    private static <T extends Comparable<T>> class_2680 btwo$parsed(class_2680 state,
            class_2769<T> property, String value) {
        // A value that does not parse leaves the state unchanged.
        return property.method_11900(value).map(v -> state.method_11657(property, v)).orElse(state);
    }
}
