/*
 * Checks the wandering trader against BtwVillagerTrades and WanderingTrades. Its offers may sell
 * only items found in the BTW profession pools, and never emeralds. A real player must be able to
 * buy one through the trade menu. WanderingTrades.traderOffer must turn emerald-paying trades
 * around or reject them. The first test also runs the btotradertest command and reads the file it
 * writes in the working directory. Each test makes its own trader on the shared server.
 */
package ixveren.java.villager;

import ixveren.java.TestHost;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1713;
import net.minecraft.class_1728;
import net.minecraft.class_3222;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3989;
import net.minecraft.class_5819;
import net.minecraft.class_9306;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J21: the wandering trader's offers, filled by WanderingTraderTradesMixin on first use, come
 * from the BTW pools of the trading professions and never pay out the price item; the audit
 * command /btotradertest writes and reports the sample.
 */
class J21TradesTest {
    @Test
    void traderOffersComeFromTheBtwPoolsAndNeverPayEmeralds() throws Exception {
        MinecraftServer server = TestHost.server();
        class_3989 trader = new class_3989(class_1299.field_17713, server.method_30002());

        // Collects every sell item and first price item from each allowed profession's level-5
        // pool, built with a seed of 1; only the sell items are checked against this set below.
        Set<class_1792> pooled = new HashSet<>();
        for (String profession : BtwVillagerLogic.ALLOWED_PROFESSIONS) {
            for (class_1914 t : BtwVillagerTrades.buildProfessionPool(profession, 5, class_5819.method_43049(1L), null, 0L, null)) {
                pooled.add(t.method_8250().method_7909());
                pooled.add(t.method_57556().comp_2424().comp_349());
            }
        }
        class_1792 tanned = net.minecraft.class_7923.field_41178.method_10223(net.minecraft.class_2960.method_60655("btwr", "leather_tanned_helmet"));
        // Rebuilds the armorer pool with the same level and seed to show that an item from btwr
        // reaches it.
        assertTrue(BtwVillagerTrades.buildProfessionPool("armorer", 5, class_5819.method_43049(1L), null, 0L, null).stream()
                .anyMatch(t -> t.method_8250().method_31574(tanned)), "armorers sell btwr's tanned leather helmet");
        List<class_1914> offers = trader.method_8264();
        assertFalse(offers.isEmpty());
        assertTrue(offers.size() <= WanderingTrades.TRADES);
        for (class_1914 o : offers) {
            assertFalse(o.method_8250().method_31574(class_1802.field_8687), "pays out emeralds");
            assertTrue(pooled.contains(o.method_8250().method_7909()), "not from a BTW pool");
        }

        // ServerHost.dispatch returns the command's feedback text, which must open with a result
        // line followed by a pool line and end by naming the file it wrote.
        String feedback = ServerHost.dispatch(server, "btotradertest");
        assertTrue(feedback.startsWith("result 1\npool "), feedback);
        assertTrue(feedback.endsWith(" -> trader_test.txt"), feedback);
        // The path is relative to the working directory, and the file must hold a line reading
        // trader 4:.
        assertTrue(Files.readAllLines(Path.of("trader_test.txt")).contains("trader 4:"));
    }

    @Test
    void aPlayerUsingTheTraderOpensItsOffersAndTrades() {
        MinecraftServer server = TestHost.server();
        class_3989 trader = new class_3989(class_1299.field_17713, server.method_30002());
        trader.method_5814(21_500.5, 64, 0.5);
        class_3222 player = new class_3222(server, server.method_30002(), "j21_buyer");
        player.field_13987.interactEntity(trader, class_1268.field_5808);
        // Using the trader opens its trade menu as the player's current screen handler, which is
        // why the cast holds.
        class_1728 menu = (class_1728) player.field_7512;

        class_1914 offer = trader.method_8264().get(0);
        // Gives the player exactly the price stacks, including the optional second one, so paying
        // needs no other items.
        player.method_7270(offer.method_57556().comp_2427());
        offer.method_57557().ifPresent(second -> player.method_7270(second.comp_2427()));
        // Slots 0 and 1 take payment and slot 2 holds the result, so the player's inventory starts
        // at 3. Each pass picks up the first filled inventory stack and drops it into the next
        // payment slot.
        for (int pay = 0; pay < (offer.method_57557().isPresent() ? 2 : 1); pay++) {
            int from = 3;
            while (menu.method_7611(from).method_7677().method_7960()) from++;
            menu.method_7593(from, 0, class_1713.field_7790, player);
            menu.method_7593(pay, 0, class_1713.field_7790, player);
        }
        // Clicking the result slot makes the trade and leaves the bought stack on the cursor.
        menu.method_7593(2, 0, class_1713.field_7790, player);
        assertTrue(class_1799.method_31577(offer.method_8250(), menu.method_34255()), "the bought stack is on the cursor");
        assertEquals(offer.method_8250().method_7947(), menu.method_34255().method_7947());
        assertTrue(menu.method_7611(0).method_7677().method_7960(), "the price is paid");
    }

    @Test
    void aTradePayingEmeraldsIsTurnedAroundAtTheMarkup() {
        // An offer in which the player gives 20 of an item and receives 30 emeralds, with 12 uses,
        // 2 XP and a 0.05 price multiplier.
        class_1914 buy = new class_1914(new class_9306(class_1802.field_8861, 20), new class_1799(class_1802.field_8687, 30), 12, 2, 0.05F);
        // traderOffer swaps the two sides, so the trader sells the 20 items and asks for the
        // emeralds, marked up.
        class_1914 sell = WanderingTrades.traderOffer(buy);
        assertTrue(sell.method_8250().method_31574(class_1802.field_8861));
        assertEquals(20, sell.method_8250().method_7947());
        assertTrue(sell.method_57556().comp_2427().method_31574(class_1802.field_8687));
        assertEquals(64, sell.method_57556().comp_2425(), "30 x 3 is capped at a stack");

        // Emeralds for emeralds, unlimited uses and map trades are never offered.
        assertNull(WanderingTrades.traderOffer(new class_1914(new class_9306(class_1802.field_8687, 1),
                new class_1799(class_1802.field_8687, 2), 12, 2, 0.05F)));
        assertNull(WanderingTrades.traderOffer(new class_1914(new class_9306(class_1802.field_8687, 1),
                new class_1799(class_1802.field_8861), Integer.MAX_VALUE, 2, 0.05F)));
        assertNull(WanderingTrades.traderOffer(new class_1914(new class_9306(class_1802.field_8687, 7),
                CartographerTrades.namedMap("filled_map.monument"), 1, 10, 0.05F)));
    }
}
