/*
 * Asks the server's recipe manager for a crafting match on a 3 by 3 input. It checks that the
 * match is the bow salvage recipe and what that recipe returns as its result and as its
 * remainders. A bow placed together with a stick must match nothing.
 */
package ixveren.java;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2371;
import net.minecraft.class_3218;
import net.minecraft.class_3956;
import net.minecraft.class_9694;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J27: the shipped bow salvage recipe, loaded at the server start: a lone bow gives two string and leaves two sticks. */
class J27BowSalvageTest {
	/**
	 * Puts stack i in slot i * 4, along the diagonal (slots 0, 4 and 8), and leaves the rest
	 * empty. A lone bow therefore sits in slot 0; two stacks fill slots 0 and 4.
	 */
	private static class_9694 grid(class_1799... stacks) {
		List<class_1799> slots = new ArrayList<>(Collections.nCopies(9, class_1799.field_8037));
		for (int i = 0; i < stacks.length; i++) slots.set(i * 4, stacks[i]);
		return class_9694.method_59986(3, 3, slots);
	}

	@Test
	void aLoneBowIsSalvaged() {
		MinecraftServer server = TestHost.server();
		class_3218 level = server.method_30002();
		class_9694 input = grid(new class_1799(class_1802.field_8102));
		BowSalvageRecipe found = (BowSalvageRecipe) server.method_3772().method_8132(class_3956.field_17545, input, level).orElseThrow().comp_1933();
		// The result is computed with null in place of the second argument.
		class_1799 out = found.method_8116(input, null);
		assertTrue(out.method_31574(class_1802.field_8276) && out.method_7947() == 2);
		// The remainders list one entry per slot: two sticks in slot 0, where the bow was, and all
		// eight other slots empty.
		class_2371<class_1799> left = found.method_8111(input);
		assertTrue(left.get(0).method_31574(class_1802.field_8600) && left.get(0).method_7947() == 2);
		assertEquals(8, left.stream().filter(class_1799::method_7960).count());
		// The bow in slot 0 and the stick in slot 4 must find no recipe.
		assertTrue(server.method_3772().method_8132(class_3956.field_17545,
				grid(new class_1799(class_1802.field_8102), new class_1799(class_1802.field_8600)), level).isEmpty());
	}
}
