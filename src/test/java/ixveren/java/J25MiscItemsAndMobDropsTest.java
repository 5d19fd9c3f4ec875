package ixveren.java;

import ixveren.java.possession.Possession;
import ixveren.java.villager.BtwVillagerLogic;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1420;
import net.minecraft.class_1493;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1299;
import net.minecraft.class_238;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J25: the BTW misc items and blocks register, a dying bat drops its wings, and the drop rules' helpers hold. */
class J25MiscItemsAndMobDropsTest {
	/** An item another mod registers under this id, registered here when that mod's stand-in does not. */
	static class_1792 modItem(String namespace, String path) {
		class_2960 id = class_2960.method_60655(namespace, path);
		if (!class_7923.field_41178.method_10250(id)) {
			class_2378.method_10230(class_7923.field_41178, id, new class_1792(new class_1792.class_1793()));
		}
		return class_7923.field_41178.method_10223(id);
	}

	@Test
	void itemsRegisterAndABatDropsWings() {
		class_3218 level = TestHost.server().method_30002();
		assertSame(BtwMiscItems.BAT_WING, class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("bat_wing")));
		assertSame(BtwMiscBlocks.ENDER_BLOCK, class_7923.field_41175.method_10223(BetterThanWolvesTilling.id("ender_block")));
		assertSame(BtwMiscBlocks.ENDER_BLOCK, ((class_1747) class_7923.field_41178
				.method_10223(BetterThanWolvesTilling.id("ender_block"))).method_7711());
		assertEquals(8, BtwMiscItems.COOKED_MYSTERY_MEAT.method_57347().method_57829(net.minecraft.class_9334.field_50075).comp_2491());

		class_1420 bat = class_1299.field_6108.method_5883(level);
		bat.method_5814(25000.5, 70, 0.5);
		ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(bat, level.method_48963().method_48830());
		int wings = level.method_8390(class_1542.class, new class_238(24999, 60, -1, 25002, 80, 2),
				e -> e.method_6983().method_31574(BtwMiscItems.BAT_WING)).stream()
				.mapToInt(e -> e.method_6983().method_7947()).sum();
		assertTrue(wings == 1 || wings == 2, "wings: " + wings);
	}

	@Test
	void dropRulesFindTheBeastsChopsAndAPossessedWolfsDung() {
		class_3218 level = TestHost.server().method_30002();
		class_1799 chop = new class_1799(modItem("bwt", "wolf_chop"));
		class_1493 wolf = new class_1493(null, level);
		assertFalse(TheBeast.isBeast(wolf));
		wolf.setAttached(ModAttachments.BEAST, true);
		assertTrue(TheBeast.isBeast(wolf) && TheBeast.isWolfChop(chop));
		assertFalse(TheBeast.isWolfChop(new class_1799(class_1802.field_8389)));

		assertFalse(Possession.isPossessed(wolf));
		wolf.setAttached(ModAttachments.POSSESSED, true);
		assertTrue(Possession.isPossessed(wolf));
		assertSame(modItem("bwt", "dung"), BtwVillagerLogic.modItem("bwt", "dung"));
		assertNull(BtwVillagerLogic.modItem("bwt", "j25_not_an_item"));
	}
}
