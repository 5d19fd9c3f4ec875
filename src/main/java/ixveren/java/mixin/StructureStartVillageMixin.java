/*
 * Brackets one structure-placement call with two hooks on the same method. At the head, it checks
 * whether the structure is a village. If it is, it opens village mode in VillageAbandonment and
 * may record a smithy piece. At return, it spawns inhabitants through VillageJobs while that mode
 * is on, then calls exit. The state lives statically in VillageAbandonment between the two hooks,
 * so the enter and exit calls must stay paired around the same method.
 */
package ixveren.java.mixin;

import ixveren.java.VillageAbandonment;
import ixveren.java.villager.VillageJobs;

import net.minecraft.class_1923;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3781;
import net.minecraft.class_3790;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_7045;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3449.class)
public abstract class StructureStartVillageMixin {

    // Marks the start of village placement and remembers the smithy piece, if any.
    @Inject(method = "method_14974", at = @At("HEAD"))
    private void btwo$enterVillagePlacement(class_5281 level, class_5138 structureManager,
            class_2794 generator, class_5819 random, class_3341 box, class_1923 chunkPos, CallbackInfo ci) {
        // The structure is looked up in the level's registry so that its entry can be tested
        // against class_7045.field_37045. Non-village structures skip everything here and only
        // reach the exit call at return.
        class_3195 structure = ((class_3449) (Object) this).method_16656();
        boolean isVillage = level.method_30349()
                .method_30530(class_7924.field_41246).method_47983(structure)
                .method_40220(class_7045.field_37045);

        if (isVillage) {
            // Enter receives the level and the value of method_22874 taken from this start's
            // method_14969 result.
            VillageAbandonment.enterVillagePlacement(level,
                    ((class_3449) (Object) this).method_14969().method_22874());

            // Only the first piece whose single-pool template path passes isSmithy is recorded,
            // because the early return ends the scan. When no piece matches, setHamperSmithy is
            // not called at all.
            for (class_3443 piece : ((class_3449) (Object) this).method_14963()) {
                if (piece instanceof class_3790 pool
                        && pool.method_16644() instanceof class_3781 single) {
                    // Only the left side of the template Either yields a location path. Any other
                    // template falls back to an empty path.
                    String path = ((SinglePoolElementAccessor) single).btwo$template().left()
                            .map(class_2960::method_12832).orElse("");
                    if (VillageAbandonment.isSmithy(path)) {
                        VillageAbandonment.setHamperSmithy(pool.method_16648());
                        return;
                    }
                }
            }
        }
    }

    // Spawns the village's inhabitants for this chunk, then ends village placement.
    @Inject(method = "method_14974", at = @At("RETURN"))
    private void btwo$exitVillagePlacement(class_5281 level, class_5138 structureManager,
            class_2794 generator, class_5819 random, class_3341 box, class_1923 chunkPos, CallbackInfo ci) {
        // Spawning depends on the mode set by the head hook. Exit is called on every return,
        // village or not.
        if (VillageAbandonment.inVillage()) {
            VillageJobs.spawnForChunk(level,
                    (class_3449) (Object) this, chunkPos, VillageAbandonment.activeZone());
        }
        VillageAbandonment.exitVillagePlacement();
    }
}
