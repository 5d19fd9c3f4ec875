package ixveren.java.mixin;

import com.mojang.datafixers.util.Either;

import net.minecraft.class_2960;
import net.minecraft.class_3499;
import net.minecraft.class_3781;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads a single-pool structure element's template: the template id on the left, or an inline
 * template on the right. Village placement uses the id's path to tell which piece is placed.
 */
@Mixin(class_3781.class)
public interface SinglePoolElementAccessor {
	/** The element's template field, named as in the target class. */
	@Accessor("field_24015") Either<class_2960, class_3499> btwo$template();
}
