package ixveren.java.zombie;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Lets zombies (and other mobs given a food tag) eat food items lying close to them.
 *
 * <p>Every matching item entity in range is removed and, if anything was eaten, a sound is played
 * at the mob's position.
 */
public final class ZombieMeat
{
	private ZombieMeat()
	{
	}

	/** Items a zombie will eat when near them. */
	public static final class_6862<class_1792> FOOD = class_6862.method_40092(class_7924.field_41197,
		BetterThanWolvesTilling.id("zombie_food"));

	/** Items a spider will eat when near them. */
	public static final class_6862<class_1792> SPIDER_FOOD = class_6862.method_40092(class_7924.field_41197,
		BetterThanWolvesTilling.id("spider_food"));

	/** Horizontal growth of the mob's bounding box for the eating check, in blocks. */
	public static final double EAT_XZ = 2.5;

	/** Vertical growth of the mob's bounding box for the eating check, in blocks. */
	public static final double EAT_Y = 1.0;

	/** Eats loose items from the zombie food tag. */
	public static void checkForLooseFood(class_1642 zombie)
	{
		checkForLooseFood(zombie, FOOD);
	}

	/** Server side only; does nothing for dead or removed mobs. */
	public static void checkForLooseFood(class_1308 mob, class_6862<class_1792> food)
	{
		// The world check comes first, so no item is removed unless it passes; dead or removed
		// mobs also return before the search.
		if (mob.method_37908().method_8608() || mob.method_29504() || mob.method_31481())
		{
			return;
		}

		// Search box is the mob's box grown by EAT_XZ = 2.5 horizontally and EAT_Y = 1.0
		// vertically; only items passing isFood are returned.
		var items = mob.method_37908().method_8390(
			class_1542.class,
			mob.method_5829().method_1009(EAT_XZ, EAT_Y, EAT_XZ),
			item -> isFood(item, food));

		// Every match is removed, but the flag makes the sound play once per call however many
		// items were eaten.
		boolean ate = false;
		for (var item : items)
		{
			item.method_31472();
			ate = true;
		}

		if (ate)
		{
			mob.method_37908().method_43128(
				null, mob.method_23317(), mob.method_23318(), mob.method_23321(),
				class_3417.field_20614, class_3419.field_15251,
				0.5F + 0.5F * mob.method_59922().method_43057(),
				(mob.method_59922().method_43057() - mob.method_59922().method_43057()) * 0.2F + 1.0F);
		}
	}

	static boolean isMeat(class_1542 item)
	{
		return isFood(item, FOOD);
	}

	static boolean isFood(class_1542 item, class_6862<class_1792> foodTag)
	{
		// All three checks must hold; the tag is only looked up for items passing the first two.
		return item.method_5805()
			&& !item.method_6977()
			&& item.method_6983().method_31573(foodTag);
	}
}
