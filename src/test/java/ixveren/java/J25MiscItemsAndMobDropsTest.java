/*
 * Checks that the BTW items and blocks are registered by looking up their ids in the registries,
 * and checks mob drops by counting item entities near where each mob dies. Each test works at its
 * own x column (25 000, 25 100, 25 150 and 25 300) on the shared server, so blocks and drops left
 * by one test don't fall into another test's search box.
 */
package ixveren.java;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1420;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2885;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.fabricmc.loader.impl.ServerHost;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J25: the BTW misc items and blocks register, a bat killed drops its wings, and entity drops follow the BTW rules: a cow
 * a player kills drops its beef but no leather, a cow burned to death in lava burned meat.
 */
class J25MiscItemsAndMobDropsTest {
	@Test
	void itemsRegisterAndAKilledBatDropsWings() {
		class_3218 level = TestHost.server().method_30002();
		assertSame(BtwMiscItems.BAT_WING, class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("bat_wing")));
		assertSame(BtwMiscBlocks.ENDER_BLOCK, class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("ender_block")));
		// The ender block's item, looked up by the same id, must place that same block.
		assertSame(BtwMiscBlocks.ENDER_BLOCK, ((class_1747) class_7923.field_41178
				.method_10223(BetterThanWolvesTilling.id("ender_block"))).method_7711());
		// The test expects 8 for a value read from the cooked mystery meat item's default
		// components.
		assertEquals(8, BtwMiscItems.COOKED_MYSTERY_MEAT.method_57347().method_57829(net.minecraft.class_9334.field_50075).comp_2491());

		class_1420 bat = class_1299.field_6108.method_5883(level);
		bat.method_5814(25000.5, 70, 0.5);
		// The bat takes 10 damage directly from a damage source of the level, without a player,
		// and its drops are searched for in a box around x 25 000.5.
		bat.method_5643(level.method_48963().method_48830(), 10.0F);
		// Adds up the stack counts of every bat wing item entity in the box, so drops split into
		// several stacks still count once each.
		int wings = level.method_8390(class_1542.class, new class_238(24999, 60, -1, 25002, 80, 2),
				e -> e.method_6983().method_31574(BtwMiscItems.BAT_WING)).stream()
				.mapToInt(e -> e.method_6983().method_7947()).sum();
		// The check allows either one or two wings.
		assertTrue(wings == 1 || wings == 2, "wings: " + wings);
	}

	@Test
	void theEnderBlockItemPlacesItsBlock() {
		class_3218 level = TestHost.server().method_30002();
		class_2338 floor = new class_2338(25150, 64, 25150);
		level.method_8652(floor, net.minecraft.class_2246.field_10340.method_9564(), 3);
		// The player is created but never added to the level; the placement goes through its
		// connection the same way a client use packet would.
		class_3222 player = new class_3222(TestHost.server(), level, "j25_builder");
		class_1799 stack = new class_1799(BtwMiscBlocks.ENDER_BLOCK.method_8389(), 3);
		player.method_6122(class_1268.field_5808, stack);
		// The click hits the top face of the stone floor, so the block goes one above the floor,
		// and the held stack of 3 drops to 2.
		player.field_13987.method_12046(new class_2885(class_1268.field_5808,
				new class_3965(class_243.method_24953(floor), class_2350.field_11036, floor, false), 0));
		assertSame(BtwMiscBlocks.ENDER_BLOCK, level.method_8320(floor.method_10084()).method_26204());
		assertEquals(2, stack.method_7947());
	}

	/** The kinds of item lying within a block of {@code pos}. */
	private static List<class_1792> drops(class_3218 level, class_2338 pos) {
		// The box is the one block at pos grown by one in every direction. distinct() keeps only
		// the kinds of item, so stack counts don't change the result.
		return level.method_8390(class_1542.class, new class_238(pos).method_1014(1), e -> true).stream()
				.map(e -> e.method_6983().method_7909()).distinct().toList();
	}

	@Test
	void aCowAPlayerKillsDropsBeefButNoLeather() {
		class_3218 level = TestHost.server().method_30002();
		class_2338 pos = new class_2338(25100, 64, 0);
		class_1430 cow = class_1299.field_6085.method_5883(level);
		cow.method_5814(25100.5, 64, 0.5);
		level.method_8649(cow);
		// The player holds an empty stack.
		class_3222 player = TestHost.player("j25_butcher", pos, class_1799.field_8037);
		while (cow.method_5805()) player.field_13987.attackEntity(cow);
		// The whole list is compared, so any other item kind found near the spot fails the check,
		// leather included.
		assertEquals(List.of(class_1802.field_8046), drops(level, pos));
	}

	@Test
	void aCowKilledInLavaDropsBurnedMeatAndAPigInFireBurns() {
		class_3218 level = TestHost.server().method_30002();
		// The lava and the fire are ten blocks apart, so the cow and the pig each meet only their
		// own hazard.
		class_2338 lava = new class_2338(25300, 64, 0), fire = new class_2338(25310, 64, 0);
		// Stone under each spot gives the lava and fire something to rest on.
		level.method_8652(lava.method_10074(), class_2246.field_10340.method_9564(), 3);
		level.method_8652(fire.method_10074(), class_2246.field_10340.method_9564(), 3);
		level.method_8652(lava, class_2246.field_10164.method_9564(), 3);
		level.method_8652(fire, class_2246.field_10036.method_9564(), 3);
		class_1430 cow = class_1299.field_6085.method_5883(level);
		cow.method_5814(25300.5, 64, 0.5);
		level.method_8649(cow);
		class_1452 pig = class_1299.field_6093.method_5883(level);
		pig.method_5814(25310.5, 64, 0.5);
		level.method_8649(pig);
		try {
			// Five ticks of the shared server.
			for (int i = 0; i < 5; i++) ServerHost.tick(TestHost.server());
			assertTrue(cow.method_29504(), "lava kills the cow");
			// The pig must be on fire and must also have lost health.
			assertTrue(pig.method_5809() && pig.method_6032() < pig.method_6063(), "the pig burns");
			var burned = class_7923.field_41178.method_10223(class_2960.method_60655("animageddon", "burned_meat"));
			assertEquals(List.of(burned), drops(level, lava), "the burning cow drops burned meat, no leather");
		} finally {
			// Runs even when an assertion fails, so the lava and the fire don't stay behind for
			// other tests on the shared server. The stone beneath them is left in place.
			level.method_8652(lava, class_2246.field_10124.method_9564(), 3);
			level.method_8652(fire, class_2246.field_10124.method_9564(), 3);
		}
	}
}
