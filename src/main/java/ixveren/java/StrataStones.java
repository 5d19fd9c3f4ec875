/*
 * Registers six plain items with default settings under the better-than-ocelots namespace and
 * lists them in one creative tab. register has to run before the tab's entries are built, since
 * the public fields stay null until then.
 */
package ixveren.java;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Six plain stone items: blackstone and end stone in small-stone and brick
 * variants, plus calcite and basalt small stones.
 */
public final class StrataStones {

	/**
	 * Each field holds the item returned by the registry once register has run.
	 */
	public static class_1792 BLACKSTONE_SMALL_STONE;
	public static class_1792 BLACKSTONE_BRICK;
	public static class_1792 END_STONE_SMALL_STONE;
	public static class_1792 END_STONE_BRICK;
	public static class_1792 CALCITE_SMALL_STONE;
	public static class_1792 BASALT_SMALL_STONE;

	private StrataStones() {}

	/**
	 * Each entry is a plain item with no extra settings, registered under the path passed to id.
	 */
	public static void register() {
		BLACKSTONE_SMALL_STONE = class_2378.method_10230(
				class_7923.field_41178, id("blackstone_small_stone"),
				new class_1792(new class_1792.class_1793()));

		BLACKSTONE_BRICK = class_2378.method_10230(
				class_7923.field_41178, id("blackstone_brick"),
				new class_1792(new class_1792.class_1793()));

		END_STONE_SMALL_STONE = class_2378.method_10230(
				class_7923.field_41178, id("end_stone_small_stone"),
				new class_1792(new class_1792.class_1793()));

		END_STONE_BRICK = class_2378.method_10230(
				class_7923.field_41178, id("end_stone_brick"),
				new class_1792(new class_1792.class_1793()));

		CALCITE_SMALL_STONE = class_2378.method_10230(
				class_7923.field_41178, id("calcite_small_stone"),
				new class_1792(new class_1792.class_1793()));

		BASALT_SMALL_STONE = class_2378.method_10230(
				class_7923.field_41178, id("basalt_small_stone"),
				new class_1792(new class_1792.class_1793()));

		BetterThanWolvesTilling.LOGGER.info(
				"[{}] Registered 6 strata-stone items (blackstone and end stone small stones and bricks, calcite and basalt small stones).",
				"better-than-ocelots");
	}

	/**
	 * Entries are appended in the order listed, so each stone's small stone and brick sit side by
	 * side in the tab.
	 */
	public static void registerCreativeTab() {
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
			entries.method_45421(BLACKSTONE_SMALL_STONE);
			entries.method_45421(BLACKSTONE_BRICK);
			entries.method_45421(END_STONE_SMALL_STONE);
			entries.method_45421(END_STONE_BRICK);
			entries.method_45421(CALCITE_SMALL_STONE);
			entries.method_45421(BASALT_SMALL_STONE);
		});
	}

	/**
	 * Joins a path with the namespace shared by every item registered here.
	 */
	private static class_2960 id(String path) {
		return class_2960.method_60655("better-than-ocelots", path);
	}
}
