/*
 * Shows the barrel as BarrelMenu.SIZE slots while its backing list keeps its full length. The full
 * size is used only while items sit beyond those slots. bto$overflow() drives both the reported
 * size and the choice of menu, and the hook after loading moves stray stacks down so the small
 * view can apply again.
 */
package ixveren.java.mixin;

import ixveren.java.barrel.BarrelMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_3719.class)
public abstract class BarrelBlockEntityMixin {

    @Shadow
    private net.minecraft.class_2371<net.minecraft.class_1799> field_16410;

    @Unique
    private boolean bto$overflow() {
        // Looks only at indices from BarrelMenu.SIZE upward; any non-empty one counts as overflow.
        for (int i = BarrelMenu.SIZE; i < field_16410.size(); i++) {
            if (!field_16410.get(i).method_7960()) {
                return true;
            }
        }
        return false;
    }

    @Inject(method = "method_5439", at = @At("HEAD"), cancellable = true)
    private void bto$fifteenSlots(CallbackInfoReturnable<Integer> cir) {
        // For example, with 27 backing slots and items only in the first 15, the reported size is
        // 15. A single item at index 20 makes it 27, so that item stays reachable.
        cir.setReturnValue(bto$overflow() ? field_16410.size() : BarrelMenu.SIZE);
    }

    @Inject(method = "method_5465", at = @At("HEAD"), cancellable = true)
    private void bto$threeByFive(int id, net.minecraft.class_1661 inventory,
                                 CallbackInfoReturnable<net.minecraft.class_1703> cir) {
        // With overflow present the vanilla menu opens instead, showing every backing slot.
        if (!bto$overflow()) {
            cir.setReturnValue(new BarrelMenu(id, inventory, (net.minecraft.class_3719) (Object) this));
        }
    }

    // Moves stacks stored beyond the first 15 slots into free slots among them.
    @Inject(method = "method_11014", at = @At("TAIL"))
    private void bto$compact(net.minecraft.class_2487 tag, net.minecraft.class_7225.class_7874 registries,
                             CallbackInfo ci) {
        // Each overflow stack takes the first empty slot below BarrelMenu.SIZE. Stacks that find
        // no free slot stay where they are, so overflow stays true and the full view remains.
        for (int i = BarrelMenu.SIZE; i < field_16410.size(); i++) {
            net.minecraft.class_1799 stack = field_16410.get(i);
            if (stack.method_7960()) {
                continue;
            }
            for (int j = 0; j < BarrelMenu.SIZE; j++) {
                if (field_16410.get(j).method_7960()) {
                    // The same stack object is moved, and its old index is then emptied, so it is
                    // never held twice.
                    field_16410.set(j, stack);
                    field_16410.set(i, net.minecraft.class_1799.field_8037);
                    break;
                }
            }
        }
    }
}
