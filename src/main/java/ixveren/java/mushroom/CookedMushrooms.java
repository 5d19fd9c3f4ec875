package ixveren.java.mushroom;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

/**
 * Cooked Brown Mushroom.
 *
 * The item itself carries vanilla food values of 0 nutrition; when Granular
 * Hunger is installed it gets 2 hunger pips through Granular Hunger's
 * hunger-pips data component.
 */
public final class CookedMushrooms {
	/**
	 * Holder for static content only; never instantiated.
	 */
	private CookedMushrooms() {
	}

	/** Granular Hunger's hunger-pips data component. */
	private static final class_2960 HUNGER_PIPS_ID = class_2960.method_60655("granular_hunger", "hunger_pips");

	/** Hunger pips of the cooked mushroom. */
	private static final int COOKED_HUNGER_PIPS = 2;

	/**
	 * Zero nutrition and zero saturation. Any hunger value this item gives comes only from the
	 * hunger-pips component.
	 */
	private static final class_4174 COOKED_BROWN_MUSHROOM_FOOD = new class_4174.class_4175()
			.method_19238(0)
			.method_19237(0.0F)
			.method_19242();

	public static class_1792 COOKED_BROWN_MUSHROOM;

	/**
	 * Must run before the component callback fires, because that callback reads
	 * COOKED_BROWN_MUSHROOM.
	 */
	public static void register() {
		COOKED_BROWN_MUSHROOM = class_2378.method_10230(
				class_7923.field_41178,
				class_2960.method_60655("better-than-ocelots", "cooked_brown_mushroom"),
				new class_1792(new class_1792.class_1793().method_19265(COOKED_BROWN_MUSHROOM_FOOD))
		);
		BetterThanWolvesTilling.LOGGER.info("[{}] Registered cooked_brown_mushroom.", "better-than-ocelots");
	}

	/** Adds the cooked mushroom to its creative tab. */
	public static void registerCreativeTab() {
		// The field is read when the tab entries are built, so register must have run by then.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
				.register(entries -> entries.method_45421(COOKED_BROWN_MUSHROOM));
	}

	/**
	 * Sets the hunger pips of the cooked mushroom.
	 * If Granular Hunger is absent, just warns and leaves this item on plain
	 * vanilla food values.
	 */
	public static void registerHungerPips() {
		DefaultItemComponentEvents.MODIFY.register(context -> {
			// The component is looked up by id at modify time, so this mod needs no compile-time
			// link to Granular Hunger.
			var spec = class_7923.field_49658.method_10223(HUNGER_PIPS_ID);
			if (spec == null) {
				BetterThanWolvesTilling.LOGGER.warn(
						"[{}] {} not found - granular_hunger is not installed, so cooked_brown_mushroom keeps plain vanilla food values (nutrition 0) instead of 2 hunger pips.",
						"better-than-ocelots",
						HUNGER_PIPS_ID
				);
				// Returning here leaves the item's default components unchanged.
				return;
			}
			// Because of erasure this cast cannot fail here. The component's value type is assumed
			// to be Integer.
			@SuppressWarnings("unchecked")
			class_9331<Integer> hungerPips = (class_9331<Integer>) spec;
			// Only this item's default components change. Stacks then take the value of 2 by
			// default.
			context.modify(
					COOKED_BROWN_MUSHROOM,
					builder -> builder.method_57840(hungerPips, COOKED_HUNGER_PIPS)
			);
			BetterThanWolvesTilling.LOGGER.info(
					"[{}] cooked_brown_mushroom set to {} hunger pips (raw brown mushroom is 1).",
					"better-than-ocelots",
					COOKED_HUNGER_PIPS
			);
		});
	}
}
