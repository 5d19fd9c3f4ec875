/*
 * Declares an item tag for cat breeding food and registers three food items, then adds them to a
 * creative tab. The two food components share a saturation modifier of 0.1 and differ only in
 * hunger: 1 point for half a shank, 2 for one shank. The item fields stay null until register()
 * runs.
 */
package ixveren.java.breeding;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_4174;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Registers the breeding food items and the cat breeding food tag.
 */
public final class BreedingFoods {

	private BreedingFoods() {
	}

	/**
	 * Only the tag key is created here; which items belong to the tag is not set in this code.
	 */
	public static final class_6862<class_1792> CAT_FOOD =
			class_6862.method_40092(class_7924.field_41197, BetterThanWolvesTilling.id("cat_breeding_food"));

	// Food components: half a shank and one shank of hunger.
	private static final class_4174 HALF_SHANK = new class_4174.class_4175()
			.method_19238(1)
			.method_19237(0.1F)
			.method_19242();

	/**
	 * Same as HALF_SHANK except for nutrition 2 instead of 1.
	 */
	private static final class_4174 ONE_SHANK = new class_4174.class_4175()
			.method_19238(2)
			.method_19237(0.1F)
			.method_19242();

	public static class_1792 ICE_BLOCK;
	public static class_1792 FRUIT_LEATHER;
	public static class_1792 CHEESE;

	/**
	 * Ice Block and Fruit Leather both reuse HALF_SHANK, while Cheese uses ONE_SHANK.
	 */
	public static void register() {
		ICE_BLOCK = class_2378.method_10230(
				class_7923.field_41178,
				BetterThanWolvesTilling.id("ice_block"),
				new class_1792(new class_1792.class_1793().method_19265(HALF_SHANK))
		);

		FRUIT_LEATHER = class_2378.method_10230(
				class_7923.field_41178,
				BetterThanWolvesTilling.id("fruit_leather"),
				new class_1792(new class_1792.class_1793().method_19265(HALF_SHANK))
		);

		CHEESE = class_2378.method_10230(
				class_7923.field_41178,
				BetterThanWolvesTilling.id("cheese"),
				new class_1792(new class_1792.class_1793().method_19265(ONE_SHANK))
		);

		// Add the foods to a creative tab.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
			entries.method_45421(ICE_BLOCK);
			entries.method_45421(FRUIT_LEATHER);
			entries.method_45421(CHEESE);
		});

		// The namespace is passed as a literal here rather than taken from
		// BetterThanWolvesTilling.id.
		BetterThanWolvesTilling.LOGGER.info("[{}] Breeding foods registered: Ice Block, Fruit Leather, Cheese", "better-than-ocelots");
	}
}
