/*
 * Tests the Stronghold Explorer Map recipe and what its crafted item becomes. grid builds a 3 by 3
 * crafting input from eight ring stacks with the centre stack inserted at index 4, and ring makes
 * one named map per key from StrongholdMap.requiredMapNames. The first test finds the recipe
 * through the server's recipe manager and crafts the placeholder. It then registers a stronghold
 * start over a known box and ticks a player carrying the item until slot 3 holds a filled map,
 * whose mark's type and position it checks. The second test calls the recipe's match check
 * directly on grids that each break one rule.
 */
package ixveren.java.map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.TestHost;
import ixveren.java.villager.BtoMapDecorations;
import ixveren.java.villager.CartographerTrades;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_22;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_7045;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9694;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J28: the Stronghold Explorer Map recipe wants an eye of ender ringed by eight different explorer
 * maps; the crafted placeholder, ticking in a player's inventory, becomes a filled map marked at
 * the nearest stronghold.
 */
class J28StrongholdMapTest {
    /**
     * The ring must hold exactly eight stacks so that the nine slots fill the grid.
     */
    private static class_9694 grid(class_1799 centre, List<class_1799> ring) {
        List<class_1799> slots = new ArrayList<>(ring);
        // Inserting at index 4 shifts ring items 4 to 7 into slots 5 to 8, so the given stack
        // lands in the middle slot of the nine.
        slots.add(4, centre);
        return class_9694.method_59986(3, 3, slots);
    }

    private static List<class_1799> ring() {
        List<class_1799> ring = new ArrayList<>();
        // The order follows requiredMapNames, so ring index 0 holds the first required key; the
        // duplicate test relies on this.
        for (String key : StrongholdMap.requiredMapNames()) ring.add(CartographerTrades.namedMap(key));
        return ring;
    }

    @Test
    void craftedPlaceholderBecomesAMapMarkedAtTheStronghold() {
        MinecraftServer server = TestHost.server();
        class_3218 level = server.method_30002();
        class_9694 input = grid(new class_1799(class_1802.field_8449), ring());
        // orElseThrow fails the test at once when no recipe matches the grid.
        class_3955 recipe = server.method_3772().method_8132(class_3956.field_17545, input, level).orElseThrow().comp_1933();
        assertTrue(recipe instanceof StrongholdMapRecipe);
        class_1799 placeholder = recipe.method_8116(input, level.method_30349());
        assertTrue(placeholder.method_31574(StrongholdMap.STRONGHOLD_MAP));

        class_3195 stronghold = level.method_30349().<class_3195>method_30530(class_7924.field_41246)
                .method_10223(class_2960.method_60656("stronghold"));
        // The start covers x 28,500 to 28,540 and z 28,600 to 28,640; its centre, 28,520 and
        // 28,620, is where the mark is expected.
        level.method_27056().addStart(new class_3449(stronghold, new class_3341(28_500, 20, 28_600, 28_540, 40, 28_640), List.of()));

        class_3222 player = new class_3222(server, level, "j28_explorer");
        // The player stands about 500 blocks south-west of that box, which is the stronghold the
        // map should mark as nearest.
        player.method_5808(28_000.5, 64, 28_000.5, 0, 0);
        player.method_31548().method_5447(3, placeholder);
        level.method_8649(player);
        // Up to 20 ticks for slot 3 to turn into a filled map; the player is removed right after
        // so it leaves the shared server.
        for (int i = 0; i < 20 && !player.method_31548().method_5438(3).method_31574(class_1802.field_8204); i++) ServerHost.tick(server);
        player.method_31472();

        class_1799 map = player.method_31548().method_5438(3);
        assertTrue(map.method_31574(class_1802.field_8204));
        assertTrue(StrongholdMap.isStrongholdMap(map));
        class_22.Decoration mark = class_22.decorations(map).get("+");
        assertSame(BtoMapDecorations.STRONGHOLD, mark.type());
        assertEquals(BtoMapDecorations.STRONGHOLD_MAP_COLOR, BtoMapDecorations.STRONGHOLD.comp_349().mapColor());
        // 28,520 is the midpoint of 28,500 and 28,540, and 28,620 below is the midpoint of 28,600
        // and 28,640.
        assertEquals(28_520, mark.x());
        assertEquals(28_620, mark.z());
    }

    @Test
    void theRecipeWantsTheEyeInTheCentreAndEightDifferentMaps() {
        class_3218 level = TestHost.server().method_30002();
        // Built with null because only the match check is called, never anything that uses the
        // constructor's argument.
        StrongholdMapRecipe recipe = new StrongholdMapRecipe(null);
        List<class_1799> ring = ring();
        assertFalse(recipe.method_8115(grid(new class_1799(class_1802.field_8070), ring), level), "wrong centre");
        List<class_1799> twice = new ArrayList<>(ring);
        // Slot 7 becomes a second copy of the first key, so the ring still holds eight maps but
        // only seven different ones.
        twice.set(7, CartographerTrades.namedMap(StrongholdMap.requiredMapNames().get(0)));
        assertFalse(recipe.method_8115(grid(new class_1799(class_1802.field_8449), twice), level), "a map twice");
        List<class_1799> plain = new ArrayList<>(ring);
        // A plain map with no name in slot 2 must fail even though every other slot is right.
        plain.set(2, new class_1799(class_1802.field_8204));
        assertFalse(recipe.method_8115(grid(new class_1799(class_1802.field_8449), plain), level), "an unnamed map");
    }
}
