package ixveren.java.zombie;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.mixin.animageddon.MobGoalSelectorsAccessor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1400;
import net.minecraft.class_1495;
import net.minecraft.class_1496;
import net.minecraft.class_1498;
import net.minecraft.class_1500;
import net.minecraft.class_1551;
import net.minecraft.class_1590;
import net.minecraft.class_1641;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Extra behaviour for zombies, installed when they are loaded on the server:
 *
 * <ul>
 *   <li>Zombies target horses, donkeys and mules.</li>
 *   <li>Zombie villagers also target players and dig through diggable blocks in their way.</li>
 * </ul>
 */
public final class ZombieRules
{
	private ZombieRules()
	{
	}

	public static void register()
	{
		// Runs on every load, so a zombie loaded again reaches install more than once; install's
		// own check stops duplicate goals.
		ServerEntityEvents.ENTITY_LOAD.register((entity, world) ->
		{
			if (entity instanceof class_1642 zombie
				&& isCeZombie(zombie))
			{
				install(zombie);
			}
		});
	}

	/**
	 * Zombies of these two subclasses get none of the extra goals.
	 */
	public static boolean isCeZombie(class_1642 zombie)
	{
		// Some zombie subclasses are left out.
		return !(zombie instanceof class_1551)
			&& !(zombie instanceof class_1590);
	}

	private static void install(class_1642 zombie)
	{
		// The cast relies on the accessor being applied to every class_1642; otherwise it throws
		// ClassCastException.
		var accessor = (MobGoalSelectorsAccessor) zombie;
		// Already installed for this zombie.
		if (accessor.btwo$targetSelector().method_35115().stream().anyMatch(
			wrapped -> wrapped.method_19058() instanceof HorseTargetGoal))
		{
			return;
		}

		if (!zombie.method_7211())
		{
			zombie.method_7201(true);
		}
		// Both target goals use priority 2.
		accessor.btwo$targetSelector().method_6277(
			2, new HorseTargetGoal(zombie));
		// Zombie villagers also hunt players and dig towards them.
		if (zombie instanceof class_1641 villager)
		{
			accessor.btwo$targetSelector().method_6277(
				2, new class_1400<class_1657>(villager,
					class_1657.class, false));
			// The dig goal goes in the goal selector, not the target selector, at priority 1.
			accessor.btwo$goalSelector().method_6277(
				1, new ZombieVillagerDigGoal(villager));
		}
	}

	/**
	 * A block can be dug if it is solid, breakable, holds no block entity or fluid, and is either in
	 * the {@code zombie_villager_diggable} tag or has "loose" in its id path.
	 */
	public static boolean isDiggable(class_2680 state, class_1922 level, class_2338 pos)
	{
		// Any one of these rejects the block, including a negative method_26214 value, before the
		// tag or name is consulted.
		if (state.method_26215() || state.method_31709() || !state.method_26227().method_15769()
			|| state.method_26214(level, pos) < 0 || state.method_26220(level,
				pos).method_1110())
		{
			return false;
		}
		// The name test matches "loose" anywhere in the path, so a path like "loose_dirt" passes
		// without the tag.
		return state.method_26164(DIGGABLE) || class_7923.field_41175
			.method_10221(state.method_26204()).method_12832().contains("loose");
	}

	/** Horses, donkeys and mules. */
	static boolean isHorseTarget(class_1309 target)
	{
		return target instanceof class_1498 || target instanceof class_1495
			|| target instanceof class_1500;
	}

	/** Targets horse-like animals accepted by {@link #isHorseTarget}. */
	static final class HorseTargetGoal extends class_1400<class_1496>
	{
		HorseTargetGoal(class_1642 zombie)
		{
			// Candidates are further filtered by isHorseTarget, so other class_1496 types are
			// never chosen.
			super(zombie, class_1496.class, 10, true, false, ZombieRules::isHorseTarget);
		}
	}

	/** The diggable block set — see {@link #isDiggable}. */
	public static final class_6862<class_2248> DIGGABLE = class_6862.method_40092(
		class_7924.field_41254, BetterThanWolvesTilling.id("zombie_villager_diggable"));

	public static final float PICK_UP_CHANCE = 0.15f;
}
