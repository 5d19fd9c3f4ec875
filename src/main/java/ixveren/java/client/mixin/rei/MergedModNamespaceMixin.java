package ixveren.java.client.mixin.rei;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reports entries from the merged namespaces as belonging to {@code better-than-ocelots}, so REI
 * groups and labels them under that namespace.
 */
@Environment(EnvType.CLIENT)
@Mixin(targets = "me/shedaniel/rei/impl/common/entry/AbstractEntryStack", remap = false)
public abstract class MergedModNamespaceMixin {

    /** Namespaces folded into {@code better-than-ocelots}. */
    @Unique
    private static final Set<String> BTO$MERGED = Set.of("btwither", "btwknitting");

    /**
     * Runs at RETURN, after REI has worked out the namespace, and replaces only the returned
     * value.
     */
    @Inject(method = "getContainingNamespace", at = @At("RETURN"), cancellable = true)
    private void bto$mergedMods(CallbackInfoReturnable<String> cir) {
        // A null namespace is left as it is.
        String namespace = cir.getReturnValue();
        // Exact, case-sensitive match. Namespaces outside the set are left exactly as REI reported
        // them.
        if (namespace != null && BTO$MERGED.contains(namespace)) {
            cir.setReturnValue("better-than-ocelots");
        }
    }

}
