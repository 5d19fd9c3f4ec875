/*
 * Turns knitting projects and sinew extraction into their products by holding use for a number of
 * server ticks, then counts items in the player's inventory or on the ground. knit crafts the
 * project with the server's crafting recipe lookup on a 3 by 1 grid, so each test starts from what
 * the shipped recipe produces. use sends a use-item packet, ticks the server until the ticks run
 * out or the stack empties, then stops the use. Each test spawns its own player at its own x and
 * removes it at the end.
 */
package ixveren.java.btwknitting;

import ixveren.java.TestHost;
import ixveren.java.btwknitting.item.ModItems;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_2886;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_7923;
import net.minecraft.class_9694;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J29: a knitting project finishes after its uses, gives a coloured knit and the needles back; sinew extraction gives sinew and a chisel stone. */
class J29KnittingTest {
	/**
	 * Ticks of use a project needs. The first test stops one tick short to show the project is not
	 * yet done.
	 */
	private static final int MAX_PROGRESS = 2400;

	/** An item another mod registers under this id. */
	private static class_1792 item(String namespace, String path) {
		// Looks up an item by namespace and path in the item registry; the items checked this way
		// come from other mods.
		return class_7923.field_41178.method_10223(class_2960.method_60655(namespace, path));
	}

	private static class_3222 player(String name, int x) {
		MinecraftServer server = TestHost.server();
		class_3222 player = new class_3222(server, server.method_30002(), name);
		player.method_5814(x, 64, 0);
		// Spawned into the world so the ticks in use reach the player and drops land near it.
		server.method_30002().method_8649(player);
		return player;
	}

	/** The player starts using the stack in the main hand, holds it for {@code ticks} server ticks, then lets go. */
	private static class_1799 use(class_3222 player, class_1799 stack, int ticks) {
		player.method_6122(class_1268.field_5808, stack);
		player.field_13987.method_12065(new class_2886(class_1268.field_5808, 0));
		// Stops early once the stack empties, so passing more ticks than needed does no harm, and
		// the stack returned shows whether the use finished.
		for (int i = 0; i < ticks && !stack.method_7960(); i++) ServerHost.tick(TestHost.server());
		// Ends the use, so the next call starts a new use from the beginning.
		player.method_6021();
		return stack;
	}

	private static int count(class_3222 player, class_1792 item) {
		// Adds up counts in the main inventory list (field_7547) only.
		return player.method_31548().field_7547.stream().filter(s -> s.method_31574(item)).mapToInt(class_1799::method_7947).sum();
	}

	/** Crafts the shipped knitting project recipe from needles and two wool. */
	private static class_1799 knit(class_1792 wool1, class_1792 wool2) {
		MinecraftServer server = TestHost.server();
		// Wool, needles, wool from left to right. orElseThrow fails the test if no crafting recipe
		// matches.
		class_9694 grid = class_9694.method_59986(3, 1,
				List.of(new class_1799(wool1), new class_1799(ModItems.KNITTING_NEEDLES), new class_1799(wool2)));
		// The match's comp_1933 gives the recipe, and method_8116 builds the result from the grid
		// with the world's registry access.
		return server.method_3772().method_8132(class_3956.field_17545, grid, server.method_30002()).orElseThrow()
				.comp_1933().method_8116(grid, server.method_30002().method_30349());
	}

	@Test
	void projectGivesAColouredKnitAndTheNeedles() {
		class_1792 red = class_1802.field_19058;
		class_3222 player = player("j29_knitter", 29000);
		class_1792 redKnit = item("self_sustainable", "red_wool_knit");
		class_1799 project = knit(red, red);
		assertSame(ModItems.KNITTING_PROJECT, project.method_7909());

		use(player, project, MAX_PROGRESS - 1);
		assertFalse(project.method_7960(), "not done one use early");
		// The item's method_31567 must report true for the half-finished project.
		assertTrue(project.method_7909().method_31567(project), "bar shows mid-project");
		// One more tick finishes it, so 2400 ticks in all empty the project and yield one red knit
		// and the needles.
		use(player, project, 1);
		assertTrue(project.method_7960());
		assertEquals(1, count(player, redKnit));
		assertEquals(1, count(player, ModItems.KNITTING_NEEDLES));
		player.method_31472();
	}

	@Test
	void mixedWoolKnitsWhiteAndSinewExtractionGivesSinewAndAChiselStone() {
		class_3222 player = player("j29_scraper", 29010);
		class_1792 whiteKnit = item("self_sustainable", "white_wool_knit");
		class_1792 chiselStone = item("tough_environment", "chisel_stone");
		// Two different wool colours; the result must be the white knit.
		use(player, knit(class_1802.field_19058, class_1802.field_19055), MAX_PROGRESS);
		assertEquals(1, count(player, whiteKnit));

		// The same number of ticks finishes a sinew extraction, which empties the stack and gives
		// one sinew and one chisel stone.
		class_1799 extraction = use(player, new class_1799(ModItems.SINEW_EXTRACTION), MAX_PROGRESS);
		assertTrue(extraction.method_7960());
		assertEquals(1, count(player, ModItems.SINEW));
		assertEquals(1, count(player, chiselStone));
		player.method_31472();
	}

	@Test
	void sinewExtractionWithAFullInventoryDropsTheSinewAndTheChiselStone() {
		class_3222 player = player("j29_full", 29020);
		// Fills slots 1 to 35 and leaves slot 0, which holds the extraction while it runs. The
		// test expects both products on the ground within 2 blocks of the player.
		for (int i = 1; i < 36; i++) player.method_31548().method_5447(i, new class_1799(class_1802.field_20391, 64));
		use(player, new class_1799(ModItems.SINEW_EXTRACTION), MAX_PROGRESS);
		List<class_1792> dropped = player.method_37908().method_8390(class_1542.class, player.method_5829().method_1014(2.0), e -> true)
				.stream().map(e -> e.method_6983().method_7909()).toList();
		// Order counts here: the sinew must be listed before the chisel stone, and nothing else
		// may lie within that range.
		assertEquals(List.of(ModItems.SINEW, item("tough_environment", "chisel_stone")), dropped);
		player.method_31472();
	}
}
