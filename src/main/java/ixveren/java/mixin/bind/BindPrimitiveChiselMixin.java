package ixveren.java.mixin.bind;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Routes primitive chisels to the chisel tool category.
 *
 * <p>{@code ToolRenderManager#getToolCategory} sorts held tools into categories.
 * When it finds none for an item in the {@code #c:primitive_chisels} tag, the
 * chisel category is returned instead. Categories the method already resolves
 * are left untouched.
 */
@Pseudo
@Mixin(targets = "org.btwr.bind.util.ToolRenderManager", remap = false)
public abstract class BindPrimitiveChiselMixin {

    /**
     * Built once when the mixin class loads and shared by every call.
     */
    @Unique
    private static final class_6862<class_1792> BTWO$PRIMITIVE_CHISELS =
        class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "primitive_chisels"));

    /**
     * Injected at RETURN so the original method picks its category first; this only fills the case
     * it leaves null.
     */
    @Inject(method = "getToolCategory", at = @At("RETURN"), cancellable = true, remap = false)
    private static void btwo$primitiveChisels(class_1792 item, Object pickaxe, Object axe, Object shovel,
                                              Object hoe, Object sword, Object chisel,
                                              CallbackInfoReturnable<Object> cir) {
        // Any non-null result wins. A null item is skipped before it is dereferenced.
        if (cir.getReturnValue() != null || item == null || !item.method_7854().method_31573(BTWO$PRIMITIVE_CHISELS)) return;
        // Hands back the caller's own chisel argument unchanged.
        cir.setReturnValue(chisel);
    }
}
