package ixveren.java.mixin.registry;

import it.unimi.dsi.fastutil.objects.ObjectList;

import net.minecraft.class_2370;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes {@link class_2370#field_26682}, the raw id-indexed
 * holder list backing a registry.
 */
@Mixin(class_2370.class)
public interface MappedRegistryHoleAccessor<T> {
    /**
     * Returns the raw list, including null or unbound slots, so callers must check each entry.
     */
    @Accessor("field_26682")
    ObjectList<class_6880.class_6883<T>> bto$byId();
}
