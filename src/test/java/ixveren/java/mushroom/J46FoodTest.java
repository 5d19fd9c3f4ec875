/*
 * Checks food data. The cooked brown mushroom must be found in the registry under its id, carry
 * zero nutrition and zero saturation yet count 2 points in GranularFoodTooltip, and appear in its
 * creative tab. Three cooked meats must all share BtwFoods.COOKED_MEAT, whose saturation value is
 * 12.8. A server tick must clear a player's saturation while leaving its food level alone.
 */
package ixveren.java.mushroom;

import ixveren.java.BtwFoods;
import ixveren.java.TestHost;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1702;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J46: the cooked mushroom registers with its food values (its hunger pips through granular_hunger) in the food tab; cooked meats and saturation follow BTW. */
class J46FoodTest {
	@Test
	void cookedMushroomRegistersWithItsFoodInTheFoodTab() {
		// Called only so the shared server, and with it the registries, exists before they are
		// read.
		TestHost.server();
		class_2960 id = class_2960.method_60655("better-than-ocelots", "cooked_brown_mushroom");
		assertSame(CookedMushrooms.COOKED_BROWN_MUSHROOM, class_7923.field_41178.method_10223(id));
		// zero nutrition; with granular_hunger loaded the start's default-component changes give it 2 hunger pips
		class_4174 food = CookedMushrooms.COOKED_BROWN_MUSHROOM.method_57347().method_57829(class_9334.field_50075);
		assertEquals(0, food.comp_2491());
		assertEquals(0f, food.comp_2492());
		assertEquals(2, ixveren.java.client.compat.appleskin.GranularFoodTooltip.points(food, new class_1799(CookedMushrooms.COOKED_BROWN_MUSHROOM)));
		class_1761 tab = class_7923.field_44687.method_29107(class_7706.field_41061);
		// Runs before the tab's item list is read; that list is then searched for a cooked
		// mushroom stack.
		tab.method_47306();
		assertTrue(tab.method_47313().stream().anyMatch(s -> s.method_31574(CookedMushrooms.COOKED_BROWN_MUSHROOM)));
	}

	@Test
	void cookedMeatsTakeBtwValuesAndSaturationIsClearedEachTick() {
		MinecraftServer server = TestHost.server();
		for (var meat : List.of(class_1802.field_8176, class_1802.field_8347, class_1802.field_8752)) {
			assertEquals(BtwFoods.COOKED_MEAT, meat.method_57347().method_57829(class_9334.field_50075));
		}
		assertEquals(12.8f, BtwFoods.COOKED_MEAT.comp_2492(), 1e-4);

		class_3222 player = new class_3222(server, server.method_30002(), "j46_eater");
		player.method_5814(46000, 64, 0);
		// The player joins the server's player list so the tick reaches it; the finally block
		// takes it out again so later tests never meet it.
		server.method_3760().method_14571().add(player);
		try {
			class_1702 hunger = player.method_7344();
			// Starting at 6, the meat must raise the food level to 14, an increase of 8.
			hunger.method_7580(6);
			hunger.method_7579(class_1802.field_8347.method_57347().method_57829(class_9334.field_50075));
			assertEquals(14, hunger.method_7586());
			assertTrue(hunger.method_7589() > 0f);
			ServerHost.tick(server);
			// A single tick must be enough to bring saturation back to zero.
			assertEquals(0f, hunger.method_7589());
			assertEquals(14, hunger.method_7586(), "the hunger bar keeps what was eaten");
		} finally {
			server.method_3760().method_14571().remove(player);
		}
	}
}
