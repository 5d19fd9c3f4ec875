/*
 * Changes how a registry is iterated. For registries that RegistryHoles marks, only bound holders
 * in the id-indexed list field_26682 are visited, and their values are yielded. Other registries
 * keep the original iterator. The replacement is lazy, built on Guava's filter and transform.
 */
package ixveren.java.mixin.registry;

import ixveren.java.registry.RegistryHoles;

import com.google.common.collect.Iterators;

import it.unimi.dsi.fastutil.objects.ObjectList;

import java.util.Iterator;

import net.minecraft.class_2370;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes {@link class_2370#iterator} skip null and unbound holder slots.
 */
@Mixin(class_2370.class)
public abstract class MappedRegistryIteratorMixin<T> {
    @Shadow
    @Final
    private ObjectList<class_6880.class_6883<T>> field_26682;

    /**
     * Runs at HEAD and takes over only by setting a return value. An unmarked registry returns
     * early and gets the normal iterator.
     */
    @Inject(method = "iterator"
            , at = @At("HEAD")
            , cancellable = true)
    private void bto$skipHoles(CallbackInfoReturnable<Iterator<T>> cir) {
        // Only for registries marked to skip holes.
        if (!RegistryHoles.skips(this)) return;

        // Null slots and holders failing method_40227 are dropped before comp_349 is read. Values
        // come out in id order: with slots 0 and 2 bound and slot 1 null, two values are yielded.
        cir.setReturnValue(Iterators.transform(
                Iterators.filter(field_26682.iterator(), h -> h != null && h.method_40227())
                , holder -> holder.comp_349()));

    }
}
