package ixveren.java.client.mixin.ocelot;

import ixveren.java.ModAttachments;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_3701;
import net.minecraft.class_582;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When an ocelot is marked sitting through the {@code OCELOT_SITTING} attachment, shift the
 * model parts into a seated pose like a sitting cat's.
 *
 * <p>Injected at the tail so it overrides the pose the model set up before.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_582.class)
public abstract class OcelotModelSittingMixin {
    @Shadow @Final protected class_630 field_27454;
    @Shadow @Final protected class_630 field_27455;
    @Shadow @Final protected class_630 field_27456;
    @Shadow @Final protected class_630 field_27457;
    @Shadow @Final protected class_630 field_3436;
    @Shadow @Final protected class_630 field_3442;
    @Shadow @Final protected class_630 field_3435;
    @Shadow @Final protected class_630 field_3437;
    @Shadow protected int field_3434;

    @Inject(method = "method_2816(Lnet/minecraft/class_1297;FFF)V", at = @At("TAIL"))
    private void btwo$sit(
            class_1297 entity, float limbSwing, float limbSwingAmount,
            float partialTick, CallbackInfo ci
    ) {
        // Other entities rendered with this model keep their normal pose.
        if (!(entity instanceof class_3701 ocelot)) return;
        // Boolean.TRUE.equals also treats a null attachment value as not sitting.
        if (!Boolean.TRUE.equals(ocelot.getAttachedOrElse(ModAttachments.OCELOT_SITTING, false))) return;

        // Body tilted up and moved into the sitting position.
        field_3437.field_3654 = 0.7853982F;
        // The += adjustments build on the values the original method set in this call, while plain
        // assignments overwrite them.
        field_3437.field_3656 += -4.0F;
        field_3437.field_3655 += 5.0F;

        field_3435.field_3656 += -3.3F;
        field_3435.field_3655 += 1.0F;

        // Both tail parts follow the lowered rear.
        field_3436.field_3656 += 8.0F;
        field_3436.field_3655 += -2.0F;
        field_3442.field_3656 += 2.0F;
        field_3442.field_3655 += -0.8F;
        field_3436.field_3654 = 1.7278761F;
        field_3442.field_3654 = 2.670354F;

        // field_27456 and field_27457 get identical values, so the pair stays symmetric.
        field_27456.field_3654 = -0.15707964F;
        field_27456.field_3656 = 16.1F;
        field_27456.field_3655 = -7.0F;
        field_27457.field_3654 = -0.15707964F;
        field_27457.field_3656 = 16.1F;
        field_27457.field_3655 = -7.0F;

        // Hind legs folded flat under the body.
        field_27454.field_3654 = -1.5707964F;
        field_27454.field_3656 = 21.0F;
        field_27454.field_3655 = 1.0F;
        field_27455.field_3654 = -1.5707964F;
        field_27455.field_3656 = 21.0F;
        field_27455.field_3655 = 1.0F;

        field_3434 = 3;
    }
}
