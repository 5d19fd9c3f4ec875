package ixveren.java.mixin;

import net.minecraft.class_1303;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads and writes an experience orb's value and count. */
@Mixin(class_1303.class)
public interface ExperienceOrbAccessor {
	/**
	 * Each getter and setter pair names the same field, and those names must match the target
	 * class exactly.
	 */
	@Accessor("field_6159") int btwo$value();
	@Accessor("field_6159") void btwo$setValue(int value);
	@Accessor("field_27009") int btwo$count();
	@Accessor("field_27009") void btwo$setCount(int count);
}
