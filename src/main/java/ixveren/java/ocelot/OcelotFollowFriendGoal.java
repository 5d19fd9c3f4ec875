/*
 * Drives an ocelot back toward the player that OcelotTrust reports as its friend, comparing
 * squared distances against three thresholds. The start check caches that friend in a field which
 * the continue check, start, tick and stop all read; stop clears it and halts navigation.
 */
package ixveren.java.ocelot;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_3701;

/**
 * Makes an ocelot walk back to its friend once it has strayed past {@link #START} blocks,
 * stopping within {@link #STOP} blocks and giving up beyond {@link #LET_GO} blocks.
 */
public final class OcelotFollowFriendGoal extends class_1352 {
	public static final double START = 12.0;
	public static final double STOP = 6.0;
	public static final double LET_GO = 32.0;

	private final class_3701 ocelot;
	private class_1657 friend;
	private int ticks;

	public OcelotFollowFriendGoal(class_3701 ocelot) {
		this.ocelot = ocelot;
		method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		// Checking only when field_6012 is a multiple of 20 throttles the friend lookup.
		if (ocelot.field_6012 % 20 != 0 || ocelot.method_60953()) {
			return false;
		}
		friend = OcelotTrust.friend(ocelot);
		if (friend == null) {
			return false;
		}
		double d = friend.method_5858(ocelot);
		return d > START * START && d < LET_GO * LET_GO;
	}

	@Override
	public boolean method_6266() {
		// Ends when the friend changes or once ticks passes 400; squared, START gives 144 and
		// LET_GO 1024, so following begins between those values and stops below 36.
		if (friend == null || OcelotTrust.friend(ocelot) != friend || ticks > 20 * 20) {
			return false;
		}
		double d = friend.method_5858(ocelot);
		return d > STOP * STOP && d < LET_GO * LET_GO;
	}

	@Override
	public void method_6269() {
		ticks = 0;
		ocelot.method_5942().method_6335(friend, 1.0);
	}

	@Override
	public void method_6268() {
		ticks++;
		ocelot.method_5988().method_6226(friend, 10.0f, ocelot.method_5978());
		if (ticks % 10 == 0) {
			ocelot.method_5942().method_6335(friend, 1.0);
		}
	}

	@Override
	public void method_6270() {
		friend = null;
		ocelot.method_5942().method_6340();
	}
}
