package ixveren.java.mixin.btwither;

import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2591;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads the set of blocks a block entity type accepts, so the infused wither skulls can be added
 * to the vanilla skull type ({@code BtwitherSkullCompat}).
 */
@Mixin(class_2591.class)
public interface BlockEntityTypeAccessor {
	/** The type's block set; the name must match the target field exactly. */
	@Accessor("field_19315")
	Set<class_2248> btwither$getBlocks();
}
