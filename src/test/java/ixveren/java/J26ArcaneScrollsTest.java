/*
 * Checks the Arcane Scroll tables kept by ArcaneScrolls. Every listed enchantment must have a
 * registered item that names the same enchantment both through its own field and through the
 * reverse lookup. The scrolls and the four lectern items must all appear in one creative tab.
 * TestHost.server() is called first in each test so the game and its registries are started before
 * anything is looked up.
 */
package ixveren.java;

import ixveren.java.lectern.EmptyQuillAndInk;
import ixveren.java.lectern.EmptyScroll;
import ixveren.java.lectern.QuillAndInk;
import ixveren.java.lectern.Vellum;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J26: one Arcane Scroll per listed enchantment, grouped by item class; the lectern items join the same tab. */
class J26ArcaneScrollsTest {
	@Test
	void oneScrollPerEnchantmentAndTheLecternItemsInTheirTab() {
		TestHost.server();
		// The map holds exactly 40 scrolls.
		assertEquals(40, ArcaneScrolls.SCROLLS.size());
		for (String ench : ArcaneScrolls.SCROLL_ENCHANTS) {
			class_1792 item = class_7923.field_41178.method_10223(BetterThanWolvesTilling.id("arcane_scroll_" + ench));
			assertEquals(ench, ((ArcaneScrollItem) item).enchant());
			assertEquals(ench, ArcaneScrolls.enchantForScroll(item));
		}
		assertEquals("armor", ArcaneScrolls.typeOf("protection"));
		assertEquals("weapon", ArcaneScrolls.typeOf("sharpness"));
		assertEquals("tool", ArcaneScrolls.typeOf("efficiency"));
		assertEquals("bow", ArcaneScrolls.typeOf("infinity"));

		class_1761 tab = class_7923.field_44687.method_29107(class_7706.field_41062);
		tab.method_47306();
		// The tab's entries are reduced to their item kinds before the membership checks.
		List<class_1792> items = tab.method_47313().stream().map(class_1799::method_7909).toList();
		assertTrue(items.containsAll(ArcaneScrolls.SCROLLS.values()));
		for (class_1792 lectern : List.of(Vellum.VELLUM, EmptyScroll.EMPTY_SCROLL, QuillAndInk.QUILL_AND_INK,
				EmptyQuillAndInk.EMPTY_QUILL_AND_INK)) {
			assertTrue(items.contains(lectern), String.valueOf(lectern));
			// Looking up the item's own id must give back the very same item, so each lectern item
			// is registered under one id.
			assertSame(lectern, class_7923.field_41178.method_10223(class_7923.field_41178.method_10221(lectern)));
		}
		assertEquals("vellum", class_7923.field_41178.method_10221(Vellum.VELLUM).method_12832());
	}

	@Test
	void lookupsOfUnknownNamesAndDropRolls() {
		TestHost.server();
		// Unknown names and items with no scroll give null, not an exception.
		assertNull(ArcaneScrolls.typeOf("j26_unknown"));
		assertNull(ArcaneScrolls.scrollFor("j26_unknown"));
		assertNull(ArcaneScrolls.enchantForScroll(Vellum.VELLUM));
		// The glint check is made with an empty stack.
		assertTrue(ArcaneScrolls.scrollFor("sharpness").method_7886(class_1799.field_8037), "glint");
		// a roll of any int picks a listed scroll, negative ones too
		assertSame(ArcaneScrolls.scrollFor("protection"), ArcaneScrollDrops.pick(0));
		assertSame(ArcaneScrolls.scrollFor("piercing"), ArcaneScrollDrops.pick(-1));
	}
}
