package ixveren.java.mixin.dh;

import ixveren.java.BetterThanWolvesTilling;

import java.lang.reflect.Field;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Keeps Distant Horizons from binding Chunky's generation progress event while
 * Chunky isn't available.
 *
 * <p>If {@code ChunkyProvider#get} can't be reached, the bind is skipped and the
 * accessor's {@code listenerBound} flag is cleared so the bind can be tried again
 * later.
 *
 * <p>Targeted by name and {@code @Pseudo}, and everything here reflects on names,
 * because Distant Horizons and Chunky are both optional.
 */
@Pseudo
@Mixin(targets = "com.seibel.distanthorizons.fabric.wrappers.modAccessor.ChunkyAccessor", remap = false)
public abstract class DhChunkyAccessorMixin
{
	/**
	 * HEAD and cancellable, so the original bind never runs while Chunky is unreachable.
	 */
	@Inject(method = "bindOnGenerationProgressEvent", at = @At("HEAD"), cancellable = true, remap = false)
	private void btwo$waitForChunky(CallbackInfo ci)
	{
		try
		{
			// A probe only; the result is discarded. A missing class, a failed link or an
			// exception thrown by get all land in the catch below.
			Class.forName("org.popcraft.chunky.ChunkyProvider").getMethod("get").invoke(null);
		}
		catch (ReflectiveOperationException | LinkageError ex)
		{
			// Cancelled before the flag is touched, so the bind stays skipped even if the flag
			// can't be cleared.
			ci.cancel();
			try
			{
				// listenerBound is declared on the abstract parent, so it is looked up there.
				Field bound = Class.forName("com.seibel.distanthorizons.core.wrapperInterfaces.modAccessor.AbstractChunkyAccessor")
					.getDeclaredField("listenerBound");
				// Needed in case the field isn't accessible from this class.
				bound.setAccessible(true);
				bound.setBoolean(this, false);
			}
			catch (ReflectiveOperationException | RuntimeException boundEx)
			{
				// The bind is still skipped; without the flag it is not retried this session.
				BetterThanWolvesTilling.LOGGER.warn(
					"[{}] Distant Horizons: Chunky not ready and DH's retry flag not found - DH's Chunky pause stays off this session",
					"better-than-ocelots");
			}
		}
	}
}
