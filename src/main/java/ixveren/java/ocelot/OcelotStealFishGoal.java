package ixveren.java.ocelot;

import ixveren.java.possession.Possession;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3701;

/**
 * Ocelots steal dropped items tagged {@link OcelotContent#STOLEN_FOOD}
 * off the ground near them: they walk to the nearest one and eat one item
 * of its stack.
 */
public final class OcelotStealFishGoal extends class_1352 {
	/** Horizontal search radius for dropped fish. */
	public static final double RANGE = 8.0;

	/**
	 * Scans for items once every 20 goal checks.
	 */
	private static final int SCAN_TICKS = 20;
	/**
	 * Gives up after 200 ticks, which is 10 seconds at 20 ticks per second.
	 */
	private static final int GIVE_UP_TICKS = 200;

	private final class_3701 ocelot;
	private class_1542 fish;
	private int cooldown;
	private int ticks;

	public OcelotStealFishGoal(class_3701 ocelot) {
		this.ocelot = ocelot;
		// A random start of 0 to 19 spreads the first scans of many ocelots across different
		// ticks.
		this.cooldown = ocelot.method_59922().method_43048(SCAN_TICKS);
		// Claims both movement and look control while running.
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		// The cooldown is decremented before the check, so a cooldown of 1 scans on this call, and
		// the next scan comes 20 calls later.
		if (--this.cooldown > 0) {
			return false;
		}
		this.cooldown = SCAN_TICKS;
		// Never for a possessed or sitting ocelot
		return !Possession.isPossessed(this.ocelot) && !this.ocelot.method_6479()
				&& (this.fish = this.ocelot.method_37908()
						.method_8390(
								class_1542.class,
								this.ocelot.method_5829().method_1009(RANGE, 3.0, RANGE),
								item -> item.method_5805() && item.method_6983().method_31573(OcelotContent.STOLEN_FOOD)
						)
						.stream()
						.min(Comparator.comparingDouble(this.ocelot::method_5858))
						.orElse(null)) != null;
	}

	@Override
	public boolean method_6266() {
		// method_5858 is squared distance, so 144 is 12 squared.
		return this.fish != null
				&& this.fish.method_5805()
				&& this.ticks < GIVE_UP_TICKS
				// More than 12 blocks away: give up rather than chase it
				&& this.ocelot.method_5858(this.fish) < 144.0;
	}

	@Override
	public void method_6269() {
		this.ticks = 0;
		// The path is set once here and refreshed every 10 ticks in method_6268.
		this.ocelot.method_5942().method_6335(this.fish, 1.0);
	}

	/** Tick every game tick. */
	@Override
	public boolean method_38846() {
		return true;
	}

	@Override
	public void method_6268() {
		if (this.fish == null || !this.fish.method_5805()) {
			// The item is gone, nothing left to chase
			return;
		}
		this.ticks++;
		this.ocelot.method_5988().method_6226(this.fish, 30.0F, 30.0F);
		// Squared-distance reach of 1.5 blocks: 1.5 times 1.5 is 2.25.
		if (this.ocelot.method_5858(this.fish) < 1.5 * 1.5) {
			// Close enough: eat one item from the stack
			class_1799 stack = this.fish.method_6983();
			// Only one item is eaten per catch. The item entity is removed only once its stack is
			// empty.
			stack.method_7934(1);
			if (stack.method_7960()) {
				this.fish.method_31472();
			}
			this.ocelot.method_5783(class_3417.field_16439, 1.0F, this.ocelot.method_6017());
			// Clearing the target makes method_6266 end the goal on its next check.
			this.fish = null;
			return;
		}
		if (this.ticks % 10 == 0) {
			this.ocelot.method_5942().method_6335(this.fish, 1.0);
		}
	}

	@Override
	public void method_6270() {
		// Clears the target and stops the path, whether the ocelot ate the item, gave up or was
		// interrupted.
		this.fish = null;
		this.ocelot.method_5942().method_6340();
	}
}
