package ixveren.java.mixin;

import net.minecraft.class_3990;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Makes wandering traders twice as rare by doubling the vanilla 24,000-tick spawn delay.
 */
@Mixin(class_3990.class)
public abstract class WanderingTraderSpawnRateMixin
{
	private static final int SPAWN_DELAY = 24000 * 2; // one Minecraft day, doubled

	/**
	 * Every 24000 int constant in method_6445 is replaced, and the vanilla value passed in is
	 * ignored.
	 */
	@ModifyConstant(method = "method_6445", constant = @Constant(intValue = 24000))
	private int bto$twiceAsRare(int vanilla) { return SPAWN_DELAY; }
}
