/*
 * Replaces the vanilla equipment roll for class_1642 with its own. The vanilla method is
 * cancelled, then a rare armour roll and a separate held-item roll decide the gear. btwo$armour
 * maps each slot to one of two items, depending on whether the rolled tier reached 4.
 */
package ixveren.java.mixin;

import net.minecraft.class_1266;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1642.class)
public abstract class ZombieEquipmentMixin {

    /**
     * These chances apply per call: 0.25% for any armour, 9.5% for each tier step, 10% to stop
     * before each slot after the first, and 5% for a held item.
     */
    private static final float BTWO$ARMOUR_CHANCE = 0.0025F;
    private static final float BTWO$TIER_UP = 0.095F;
    private static final float BTWO$STOP = 0.1F;
    private static final float BTWO$WEAPON_CHANCE = 0.05F;

    @Inject(method = "method_5964", at = @At("HEAD"), cancellable = true)
    private void btwo$ceEquipment(class_5819 random, class_1266 difficulty, CallbackInfo ci) {
        class_1642 self = (class_1642)(Object)this;
        // Cancelling up front means the difficulty argument is never read and the vanilla gear
        // roll never runs.
        ci.cancel();

        if (random.method_43057() < BTWO$ARMOUR_CHANCE) {
            // The tier starts at 0 or 1 and can gain up to three steps, so it ranges from 0 to 4.
            // Only exactly 4 selects the alternate items, which takes a start of 1 plus three
            // successful 9.5% rolls.
            int tier = random.method_43048(2);
            for (int i = 0; i < 3; i++) {
                if (random.method_43057() < BTWO$TIER_UP) {
                    tier++;
                }
            }
            class_1304[] slots = { class_1304.field_6169, class_1304.field_6174,
                    class_1304.field_6172, class_1304.field_6166 };
            for (int i = 0; i < slots.length; i++) {
                // The first slot is always tried. A stop ends the loop, so every remaining slot is
                // left unfilled.
                if (i > 0 && random.method_43057() < BTWO$STOP) break;
                // Occupied slots keep their item. Each new piece gets 0.75 passed to method_5946
                // for its slot.
                if (self.method_6118(slots[i]).method_7960()) {
                    self.method_5673(slots[i], new class_1799(btwo$armour(slots[i], tier == 4)));
                    self.method_5946(slots[i], 0.75F);
                }
            }
        }

        // 낮은 확률로 칼이나 삽을 든다.
        if (random.method_43057() < BTWO$WEAPON_CHANCE) {
            // One roll in three picks field_8371, the rest field_8699. Unlike armour, this
            // overwrites whatever the slot held.
            self.method_5673(class_1304.field_6173,
                    new class_1799(random.method_43048(3) == 0 ? class_1802.field_8371 : class_1802.field_8699));
            self.method_5946(class_1304.field_6173, 0.99F);
        }
    }

    private static class_1792 btwo$armour(class_1304 slot, boolean chain) {
        return switch (slot) {
            case field_6169 -> chain ? class_1802.field_8283 : class_1802.field_8743;
            case field_6174 -> chain ? class_1802.field_8873 : class_1802.field_8523;
            case field_6172 -> chain ? class_1802.field_8218 : class_1802.field_8396;
            default -> chain ? class_1802.field_8313 : class_1802.field_8660;
        };
    }
}
