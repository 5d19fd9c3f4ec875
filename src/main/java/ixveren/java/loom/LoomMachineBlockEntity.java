/*
 * Holds one integer counter per loom and saves it under the LoomProgress key. LoomMachine drives
 * it through advance, which raises the counter by one and sets it back to 0 on the WEAVE_TICKS-th
 * call, reporting that reset as a finished piece.
 */
package ixveren.java.loom;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * The weaving state of one mechanical loom: how many ticks of the current weave have run
 * ({@code LoomProgress}, out of {@link #WEAVE_TICKS}). {@link LoomMachine} advances it while the
 * loom is turned by an axle and has hemp on top; Jade reads the saved counter as progress.
 */
public class LoomMachineBlockEntity extends class_2586 {
	/** Ticks one piece of fabric takes. */
	public static final int WEAVE_TICKS = 200;

	/**
	 * advance keeps this between 0 and WEAVE_TICKS - 1, because it resets instead of storing a
	 * full count.
	 */
	private int progress;

	public LoomMachineBlockEntity(class_2338 pos, class_2680 state) {
		super(LoomMachine.BLOCK_ENTITY, pos, state);
	}

	public int getProgress() {
		return progress;
	}

	/** Sets the counter, kept between 0 and {@link #WEAVE_TICKS}. */
	public void setProgress(int progress) {
		// Clamps instead of rejecting, so 250 becomes 200 and -5 becomes 0; it then flags the
		// block entity as changed so the new value gets saved.
		this.progress = Math.max(0, Math.min(WEAVE_TICKS, progress));
		method_5431();
	}

	/** One tick of weaving; returns true when a piece is finished (the counter starts over). */
	public boolean advance() {
		// The reset happens before anything is stored; with 200 the counter goes 198, 199, then 0
		// with a true result.
		if (progress + 1 >= WEAVE_TICKS) {
			setProgress(0);
			return true;
		}
		setProgress(progress + 1);
		return false;
	}

	@Override
	protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
		super.method_11014(tag, registries);
		// A tag without the key reads as 0, so a loom with no saved progress starts from the
		// beginning.
		this.progress = tag.method_10550("LoomProgress");
	}

	@Override
	protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
		super.method_11007(tag, registries);
		tag.method_10569("LoomProgress", this.progress);
	}
}
