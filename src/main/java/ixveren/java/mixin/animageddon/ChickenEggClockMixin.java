package ixveren.java.mixin.animageddon;

import org.btwr.animageddon.data.attachments.ChickenEggAttachedData;
import org.btwr.animageddon.util.ServerTimeHelper;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Animageddon's chicken-egg clock: the game-time argument of {@code validateTimeToLayEgg} is
 * replaced with the overworld time of day from {@link ServerTimeHelper}.
 */
@Mixin(value = ChickenEggAttachedData.class, remap = false)
public abstract class ChickenEggClockMixin
{
	/**
	 * argsOnly limits the match to parameters, and the long type picks the time argument; a second
	 * long parameter would make it ambiguous.
	 */
	@ModifyVariable(method = "validateTimeToLayEgg", at = @At(value = "HEAD"), argsOnly = true)
	private long btwo$dayTimeNotGameTime(long gameTime)
	{
		// The incoming gameTime is discarded, so the egg check follows the overworld time of day
		// instead.
		return ServerTimeHelper.getOverworldTimeOfDayServerOnly();
	}
}
