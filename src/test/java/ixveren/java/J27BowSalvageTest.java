package ixveren.java;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1863;
import net.minecraft.class_1866;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_9694;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J27: a lone bow on the crafting grid gives two string and leaves two sticks in its slot. */
class J27BowSalvageTest {
	private static class_9694 grid(class_1799... stacks) {
		List<class_1799> slots = new ArrayList<>(Collections.nCopies(9, class_1799.field_8037));
		for (int i = 0; i < stacks.length; i++) slots.set(i * 4, stacks[i]);
		return class_9694.method_59986(3, 3, slots);
	}

	/** Loads the mod's recipe file the way a data reload would, keeping the recipes already loaded. */
	private static BowSalvageRecipe load(MinecraftServer server) throws Exception {
		String path = "data/better-than-ocelots/recipe/bow_salvage.json";
		JsonObject json;
		try (var in = J27BowSalvageTest.class.getClassLoader().getResourceAsStream(path)) {
			json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		var serializer = (class_1866<?>) class_7923.field_41189.method_10223(class_2960.method_60654(json.get("type").getAsString()));
		BowSalvageRecipe recipe = (BowSalvageRecipe) serializer.create(class_7710.field_40254);
		class_1863 manager = server.method_3772();
		List<class_8786<?>> all = new ArrayList<>(manager.method_8126());
		all.add(new class_8786<>(BetterThanWolvesTilling.id(BowSalvageRecipe.ID), recipe));
		manager.method_20702(all);
		return recipe;
	}

	@Test
	void aLoneBowIsSalvaged() throws Exception {
		MinecraftServer server = TestHost.server();
		class_3218 level = server.method_30002();
		BowSalvageRecipe recipe = load(server);
		class_9694 input = grid(new class_1799(class_1802.field_8102));
		class_3955 found = server.method_3772().method_8132(class_3956.field_17545, input, level).orElseThrow().comp_1933();
		assertEquals(recipe, found);
		class_1799 out = found.method_8116(input, null);
		assertTrue(out.method_31574(class_1802.field_8276) && out.method_7947() == 2);
		class_2371<class_1799> left = found.method_8111(input);
		for (int i = 0; i < 9; i++) {
			if (i == 0) assertTrue(left.get(i).method_31574(class_1802.field_8600) && left.get(i).method_7947() == 2);
			else assertTrue(left.get(i).method_7960(), "slot " + i);
		}
	}

	@Test
	void anythingElseDoesNotMatch() throws Exception {
		MinecraftServer server = TestHost.server();
		class_3218 level = server.method_30002();
		BowSalvageRecipe recipe = load(server);
		class_1799 bow = new class_1799(class_1802.field_8102);
		assertFalse(recipe.method_8115(grid(), level));
		assertFalse(recipe.method_8115(grid(bow, new class_1799(class_1802.field_8102)), level));
		assertFalse(recipe.method_8115(grid(bow, new class_1799(class_1802.field_8600)), level));
		assertFalse(recipe.method_8115(grid(new class_1799(class_1802.field_8276)), level));
		assertTrue(recipe.method_8113(1, 1));
	}
}
