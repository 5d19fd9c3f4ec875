/*
 * Changes template placement while VillageAbandonment reports village mode. The placement settings
 * gain the abandonment processor. Template entities judged removable are never created. Armour
 * stands that are created get worn leather in place of their pieces. Every hook checks inVillage()
 * first, so outside village mode the vanilla behaviour runs unchanged.
 */
package ixveren.java.mixin;

import ixveren.java.VillageAbandonment;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3499.class)
public abstract class StructureTemplateVillageMixin {

    /**
     * The settings object is changed in place. The contains check keeps the singleton processor
     * from being added a second time if the same settings reach this hook again.
     */
    @Inject(method = "method_15172", at = @At("HEAD"))
    private void btwo$addAbandonmentProcessor(class_5425 serverLevel, class_2338 offset,
            class_2338 pos, class_3492 settings, class_5819 random, int flags,
            CallbackInfoReturnable<Boolean> cir) {
        if (VillageAbandonment.inVillage()
                && !settings.method_16182().contains(VillageAbandonment.Processor.INSTANCE)) {
            settings.method_16184(VillageAbandonment.Processor.INSTANCE);
        }
    }

    /**
     * Setting a return value at the head cancels entity creation. A tag that shouldRemoveEntity
     * flags, judged from its id string and the full tag, therefore yields an empty Optional.
     */
    @Inject(method = "method_17916", at = @At("HEAD"), cancellable = true)
    private static void btwo$filterAbandonedVillageEntities(class_5425 level, class_2487 tag,
            CallbackInfoReturnable<Optional<class_1297>> cir) {
        if (VillageAbandonment.inVillage()
                && VillageAbandonment.shouldRemoveEntity(tag.method_10558("id"), tag)) {
            cir.setReturnValue(Optional.empty());
        }
    }

    // Village armour stands have their worn pieces replaced with damaged leather armour.
    @Inject(method = "method_17916", at = @At("RETURN"))
    private static void btwo$wornLeatherArmourStands(class_5425 level, class_2487 tag,
            CallbackInfoReturnable<Optional<class_1297>> cir) {
        // This hook runs after creation. Entities dropped by the head hook arrive as an empty
        // Optional, become null and fail the instanceof test.
        if (VillageAbandonment.inVillage()
                && cir.getReturnValue().orElse(null) instanceof class_1531 stand) {
            // Seeding from the stand's block position makes the wear repeatable, so the same
            // position gives the same damage values.
            class_5819 random = class_5819.method_43049(stand.method_24515().method_10063());
            for (class_1304 slot : new class_1304[] {
                    class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166 }) {
                // Only slots that already hold an item are replaced, so an empty slot stays empty.
                // The default branch covers the fourth slot in the array.
                if (!stand.method_6118(slot).method_7960()) {
                    class_1792 item = switch (slot) {
                        case field_6169 -> class_1802.field_8267;
                        case field_6174 -> class_1802.field_8577;
                        case field_6172 -> class_1802.field_8570;
                        default -> class_1802.field_8370;
                    };
                    class_1799 leather = new class_1799(item);
                    // Damage is set to between 30% and just under 80% of the method_7936 value.
                    // For example, with 80 and a roll of 0.5, 80 × (0.3 + 0.25) = 44, which the
                    // int cast then truncates.
                    leather.method_7974((int) (leather.method_7936() * (0.3F + 0.5F * random.method_43057())));
                    stand.method_5673(slot, leather);
                }
            }
        }
    }
}
