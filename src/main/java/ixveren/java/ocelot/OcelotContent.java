/*
 * Registers the ocelot fur item, an armor material repaired with that fur, and boots made of that
 * material. It then places the fur and the boots into creative tabs and calls the trust
 * registration. The food and pest tag keys are static constants, so they exist before register()
 * runs. register() must run before wearsFurBoots can return true, because the boots field starts
 * out null.
 */
package ixveren.java.ocelot;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_3417;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Ocelot content: food tags, ocelot fur, the fur armor material and the
 * fur-lined boots. Trust is handled by {@link OcelotTrust}.
 */
public final class OcelotContent {
	private OcelotContent() {
	}

	/** Items ocelots breed on. */
	public static final class_6862<class_1792> BREEDING_FOOD = class_6862.method_40092(
			class_7924.field_41197,
			BetterThanWolvesTilling.id("ocelot_breeding_food")
	);

	/** What it will steal off the ground. */
	public static final class_6862<class_1792> STOLEN_FOOD = class_6862.method_40092(
			class_7924.field_41197,
			BetterThanWolvesTilling.id("ocelot_steals")
	);

	public static final class_6862<class_1792> DOMESTIC_FOOD = class_6862.method_40092(
			class_7924.field_41197,
			BetterThanWolvesTilling.id("ocelot_domestic_food")
	);

	public static final class_6862<class_1299<?>> PESTS = class_6862.method_40092(
			class_7924.field_41266,
			BetterThanWolvesTilling.id("ocelot_pests")
	);

	/** Durability of the fur-lined boots. */
	public static final int BOOTS_DURABILITY = 80;

	/** Fall damage factor for fur-lined boots. */
	public static final float BOOTS_FALL_DAMAGE = 0.7F;

	/**
	 * These three stay null until register() runs. The material's repair supplier reads OCELOT_FUR
	 * only when it is called, so it sees the fur item registered first.
	 */
	public static class_1792 OCELOT_FUR;
	public static class_6880<class_1741> OCELOT_FUR_MATERIAL;
	public static class_1792 FUR_LINED_BOOTS;

	public static void register() {
		OCELOT_FUR = class_2378.method_10230(
				class_7923.field_41178, BetterThanWolvesTilling.id("ocelot_fur"), new class_1792(new class_1792.class_1793())
		);

		// The fur material gives no armor points in any slot.
		java.util.Map<class_1738.class_8051, Integer> defenseMap = new java.util.EnumMap<>(class_1738.class_8051.class);
		// Every armor type gets an entry of 0, so the map has a value for each key, including
		// slots that no item of this material fills.
		for (class_1738.class_8051 type : class_1738.class_8051.values()) {
			defenseMap.put(type, 0);
		}

		// After the defense map come an enchantment value of 15, an equip sound, a lazy repair
		// ingredient of ocelot fur, one texture layer under the ocelot_fur id, and two zero
		// floats.
		OCELOT_FUR_MATERIAL = class_2378.method_47985(
				class_7923.field_48976,
				BetterThanWolvesTilling.id("ocelot_fur"),
				new class_1741(
						defenseMap,
						15,
						class_3417.field_14581,
						() -> class_1856.method_8091(
								new class_1935[] {OCELOT_FUR}
						),
						java.util.List.of(
								new class_1741.class_9196(BetterThanWolvesTilling.id("ocelot_fur"))
						),
						0.0F,
						0.0F
				)
		);

		// The boots use the feet armor type and take their maximum damage of 80 from
		// BOOTS_DURABILITY.
		FUR_LINED_BOOTS = class_2378.method_10230(
				class_7923.field_41178,
				BetterThanWolvesTilling.id("fur_lined_boots"),
				new class_1738(
						OCELOT_FUR_MATERIAL,
						class_1738.class_8051.field_41937,
						new class_1792.class_1793().method_7895(BOOTS_DURABILITY)
				)
		);

		// Each listener inserts its item directly after an existing vanilla item in that tab when
		// the tab's entries are collected, rather than appending it at the end.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
			entries.addAfter(class_1802.field_8245, OCELOT_FUR);
		});
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
			entries.addAfter(class_1802.field_8370, FUR_LINED_BOOTS);
		});

		OcelotTrust.register();

		BetterThanWolvesTilling.LOGGER.info(
				"[{}] Ocelots registered - daily-fish trust, fur, fur-lined boots.",
				"better-than-ocelots"
		);
	}

	/** Whether the entity wears fur-lined boots in its feet slot. */
	public static boolean wearsFurBoots(class_1297 entity) {
		// The null check makes this return false rather than fail if it is called before
		// register(). Any entity that is not a living entity has no feet slot to check and also
		// yields false.
		return FUR_LINED_BOOTS != null
				&& entity instanceof class_1309 living
				&& living.method_6118(class_1304.field_6166).method_31574(FUR_LINED_BOOTS);
	}
}
