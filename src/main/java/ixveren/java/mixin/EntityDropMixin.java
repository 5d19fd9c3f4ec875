package ixveren.java.mixin;

import ixveren.java.TheBeast;
import ixveren.java.hunger.HungerDrops;
import ixveren.java.possession.Possession;
import ixveren.java.villager.BtwVillagerLogic;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1493;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * BTW's drop rules, applied per item whenever an entity spawns a drop:
 *
 *   - hunger deaths halve every stack (rounded down);
 *   - the beast drops no wolf chops;
 *   - possessed wolves drop no dung;
 *   - cows (but not mooshrooms) drop no leather;
 *   - animals that are on fire drop burned meat instead of meat.
 */
@Mixin(class_1297.class)
public abstract class EntityDropMixin {

    @Inject(method = "method_5699(Lnet/minecraft/class_1799;F)Lnet/minecraft/class_1542;",
            at = @At("HEAD"), cancellable = true)
    private void btwo$btwDropRules(class_1799 stack, float yOffset,
                                   CallbackInfoReturnable<class_1542> cir) {
        class_1297 self = (class_1297) (Object) this;
        // Empty stacks go straight to vanilla untouched.
        if (stack.method_7960()) return;

        // Hunger deaths halve each stack (floor).
        if (HungerDrops.isHalving(self)) {
            // Integer division floors, e.g. 5 becomes 2 and 1 becomes 0.
            stack.method_7939(stack.method_7947() / 2);
            // A stack halved to nothing spawns no entity and returns null.
            if (stack.method_7960()) { cir.setReturnValue(null); return; }
        }
        // The beast drops no wolf chops.
        if (TheBeast.isBeast(self) && TheBeast.isWolfChop(stack)) {
            cir.setReturnValue(null); return;
        }
        if (Possession.isPossessed(self) && self instanceof class_1493) {
            // Looked up on every drop; when the item is not registered the lookup gives null and
            // the dung rule is skipped.
            class_1792 dung = BtwVillagerLogic.modItem("bwt", "dung");
            if (dung != null && stack.method_31574(dung)) { cir.setReturnValue(null); return; }
        }
        // Cows drop no leather; mooshrooms keep theirs.
        if (self instanceof class_1430 && !(self instanceof class_1438) && stack.method_31574(class_1802.field_8745)) {
            cir.setReturnValue(null); return;
        }
        // Burning animals drop burned meat instead of meat.
        if (self instanceof class_1429 && self.method_5809()) {
            // Non-meat drops from burning animals fall through to vanilla.
            if (!btwo$isMeat(stack)) return;
            class_1792 burned = BtwVillagerLogic.modItem("animageddon", "burned_meat");
            // Re-entering this method with the burned stack stops here, because that stack already
            // is burned meat, so the recursion ends after one level.
            if (burned != null && !stack.method_31574(burned)) {
                // The burned stack keeps the original count and takes the place of the raw drop.
                cir.setReturnValue(self.method_5699(new class_1799(burned, stack.method_7947()), yOffset));
            }
            return;
        }
    }

    @Unique
    private static boolean btwo$isMeat(class_1799 stack) {
        // Tags cover modded meats; the listed items are matched on their own as well.
        return stack.method_31573(ConventionalItemTags.RAW_MEAT_FOODS)
                || stack.method_31573(ConventionalItemTags.COOKED_MEAT_FOODS)
                || stack.method_31574(class_1802.field_8046) || stack.method_31574(class_1802.field_8176)
                || stack.method_31574(class_1802.field_8389) || stack.method_31574(class_1802.field_8261)
                || stack.method_31574(class_1802.field_8748) || stack.method_31574(class_1802.field_8347)
                || stack.method_31574(class_1802.field_8726) || stack.method_31574(class_1802.field_8544)
                || stack.method_31574(class_1802.field_8504) || stack.method_31574(class_1802.field_8752);
    }
}
