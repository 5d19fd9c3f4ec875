/*
 * Checks that the mod's Jade plugin registers its server data providers and client components,
 * then builds real Jade tooltips for spawned animals and placed blocks and compares their text.
 * All tests share one server and one observing player, both made once in load. Each test therefore
 * puts its subject at its own x coordinate from 48000 upward. Tooltips come from JadeHost.tooltip
 * with an entity or block hit result. lookAt builds the block hit, and harvestRow and mark pick
 * elements out of the result. The shared player's held item carries over between tests, so any
 * test that depends on it sets it first.
 */
package ixveren.java.compat.jade;

import static org.junit.jupiter.api.Assertions.*;

import com.bwt.blocks.BwtBlocks;
import com.bwt.blocks.axles.AxleBlock;
import com.bwt.items.BwtItems;

import ixveren.java.client.ClientTestHost;
import ixveren.java.client.compat.jade.BtoJadeClient;
import ixveren.java.client.compat.jade.OnionJade;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.loom.LoomMachineBlockEntity;
import ixveren.java.onion.OnionBlock;
import ixveren.java.onion.Onions;

import java.util.List;

import net.fabricmc.loader.impl.ServerHost;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_6053;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import snownee.jade.api.IWailaCommonRegistration.Registered;
import snownee.jade.api.JadeIds;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.impl.JadeHost;
import snownee.jade.impl.Tooltip;

/**
 * J48: the {@code jade} entrypoint handed to Jade's host; what Jade shows for a looked-at animal or block is then
 * built from what it registered, with Jade's own lines.
 */
class J48JadeTest {
    private static MinecraftServer server;
    /**
     * Static, so whatever a test puts in its main hand is still there for the next test unless
     * that test sets the item again.
     */
    private static class_3222 player;

    @BeforeAll
    static void load() {
        // The player is created only after the host starts, because its constructor needs the
        // server and the server's level.
        server = ClientTestHost.start();
        player = new class_3222(server, server.method_30002(), "j48_miner");
    }

    /**
     * Generic over class_1429 so each caller gets its own entity type back without a cast.
     */
    private static <T extends class_1429> T spawn(class_1299<T> type, int x) {
        class_3218 level = server.method_30002();
        T animal = type.method_5883(level);
        // Centres the animal in block column x at z 0.5 and y 65; for example, x 48000 puts it at
        // 48000.5.
        animal.method_5814(x + 0.5, 65, 0.5);
        level.method_8649(animal);
        return animal;
    }

    /** The tooltip Jade shows while the player looks at the block. */
    private static Tooltip lookAt(class_2338 pos) {
        // The hit aims at the block's centre on one fixed face, with the final flag false, so
        // every block test reads the tooltip the same way.
        return JadeHost.tooltip(player, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
    }

    private static boolean has(List<? extends Registered<?>> list, Object provider, Class<?> target) {
        // Matches on the identical provider instance and on exactly this target class; a
        // registration for a subclass or superclass of target would not count.
        return list.stream().anyMatch(r -> r.provider() == provider && r.target() == target);
    }

    @Test
    void pluginRegistersItsProviders() {
        // The first four checks cover server-side data providers from common(), and the last two
        // cover client components, so both halves of the plugin are checked.
        assertTrue(has(JadeHost.common().entityDataProviders(), BtoJadePlugin.HungerData.INSTANCE, class_1429.class));
        assertTrue(has(JadeHost.common().entityDataProviders(), BtoJadePlugin.NextDropData.INSTANCE, class_1429.class));
        assertTrue(has(JadeHost.common().entityDataProviders(), BtoJadeStatus.AnimalData.INSTANCE, class_1297.class));
        assertTrue(has(JadeHost.common().blockDataProviders(), BtoJadeStatus.MachineData.INSTANCE, class_2586.class));
        assertTrue(has(JadeHost.client().entityComponents(), BtoJadeClient.HungerRow.INSTANCE, class_1429.class));
        assertTrue(has(JadeHost.client().blockComponents(), OnionJade.INSTANCE, OnionBlock.class));
    }

    @Test
    void hungryAnimalCarriesItsHungerIntoTheTooltip() {
        class_1430 cow = spawn(class_1299.field_6085, 48000);
        AnimalHunger.setHungerLevel(cow, AnimalHunger.LEVEL_FAMISHED);
        // Read after setting the level, so the expected bar uses the same countdown the provider
        // will send.
        int countdown = AnimalHunger.hungerCountdown(cow);

        Tooltip tooltip = JadeHost.tooltip(player, new class_3966(cow));
        List<IElement> bar = tooltip.get(BtoJadePlugin.HUNGER);
        assertEquals(1, bar.size());
        // Expected half-points are ceil((24000 + countdown) * 20 / 72000). For example, a
        // countdown of 12000 gives 36000 * 20 / 72000 = 10, shown as 5.0 since the text halves the
        // value.
        int points = (int) Math.ceil((24000 + countdown) * 20.0 / 72000);
        assertEquals("Hunger " + points / 2.0 + " of 10", bar.get(0).getMessage());
        // The whole first tooltip line also appends the hunger level's word after the bar text.
        assertEquals("Hunger " + points / 2.0 + " of 10 Famished", tooltip.messages().get(0));
    }

    @Test
    void neverMilkedGoatReadsAsPausedAndFed() {
        class_6053 goat = spawn(class_1299.field_30052, 48005);
        // Although set to the starving level, a goat that was never milked must show a full bar
        // and neither level word.
        AnimalHunger.setHungerLevel(goat, AnimalHunger.LEVEL_STARVING);

        Tooltip tooltip = JadeHost.tooltip(player, new class_3966(goat));
        assertEquals("Hunger 10.0 of 10", tooltip.get(BtoJadePlugin.HUNGER).get(0).getMessage());
        assertTrue(tooltip.messages().stream().noneMatch(l -> l.endsWith("Famished") || l.endsWith("Starving")));
    }

    @Test
    void aFedHensNextEggFromTheServerDataShowsInJadesEggLine() {
        class_1428 hen = spawn(class_1299.field_6132, 48010);
        // Gives the hen an item and interacts with it from the main hand. The server tick that
        // follows lets the result reach the data Jade reads.
        player.method_6122(net.minecraft.class_1268.field_5808, new class_1799(class_1802.field_8317));
        player.field_13987.interactEntity(hen, net.minecraft.class_1268.field_5808);
        ServerHost.tick(server);
        // animageddon's egg clock lays 6000 to 12000 ticks after a hen eats
        String line = JadeHost.tooltip(player, new class_3966(hen)).get(JadeIds.MC_CHICKEN_EGG).get(0).getMessage();
        // At 20 ticks a second the pattern accepts 5:00 to 9:59; for example, 9000 ticks reads
        // 7:30.
        assertTrue(line.matches("Next egg in [5-9]:[0-5]\\d"), line);
    }

    @Test
    void aGrindingMillStoneShowsItsProgress() {
        class_3218 level = server.method_30002();
        class_2338 mill = new class_2338(48030, 64, 0);
        level.method_8652(mill, org.btwr.bwt_hct.blocks.ModBlocks.modernMillStoneBlock.method_9564(), 3);
        // A powered axle (MECH_POWER 1) is placed beside the mill on its east side.
        level.method_8652(mill.method_10078(), com.bwt.blocks.BwtBlocks.axleBlock.method_9564().method_11657(com.bwt.blocks.axles.AxleBlock.field_11459,
                class_2350.class_2351.field_11048).method_11657(com.bwt.blocks.axles.AxleBlock.MECH_POWER, 1), 3);
        class_3222 miller = new class_3222(server, level, "j48_miller");
        // A second player uses its held item on the top of the mill; after 100 ticks the tooltip
        // must contain 50%.
        miller.method_6122(net.minecraft.class_1268.field_5808, new class_1799(class_1802.field_8861));
        miller.field_13987.method_12046(new net.minecraft.class_2885(net.minecraft.class_1268.field_5808,
                new class_3965(class_243.method_24953(mill), class_2350.field_11036, mill, false), 0));
        for (int i = 0; i < 100; i++) net.fabricmc.loader.impl.ServerHost.tick(server);
        // The failure message lists all tooltip lines, which is why lookAt is called a second
        // time.
        assertTrue(lookAt(mill).messages().stream().anyMatch(l -> l.contains("50%")), lookAt(mill).messages().toString());
    }

    @Test
    void harvestRowShowsToolIconsAndMarkForTheHeldItem() {
        class_3218 level = server.method_30002();
        class_2338 log = new class_2338(48010, 64, 0);
        class_2338 ore = new class_2338(48011, 64, 0);
        level.method_8501(log, class_2246.field_10431.method_9564());
        level.method_8501(ore, class_2246.field_10212.method_9564());

        player.method_6122(net.minecraft.class_1268.field_5808, new class_1799(class_1802.field_8475));
        List<IElement> withAxe = harvestRow(log);
        // Only ItemElement entries are tool icons. While the item is held, the row shows just one
        // icon, and that icon is the held item itself.
        assertEquals(List.of(class_1802.field_8475), withAxe.stream()
                .filter(e -> e instanceof IElementHelper.ItemElement)
                .map(e -> ((IElementHelper.ItemElement) e).getItem().method_7909()).toList());
        assertTrue(mark(withAxe).formattings().contains(class_124.field_1060), "an axe fully harvests the log");

        // An empty hand gives a tick on the log in the 0xFFE040 colour and a cross on the ore with
        // a different formatting.
        player.method_6122(net.minecraft.class_1268.field_5808, class_1799.field_8037);
        assertEquals("\u2714", mark(harvestRow(log)).getString());
        assertEquals(0xFFE040, mark(harvestRow(log)).style().color(), "a bare hand harvests the log only partly");
        net.minecraft.class_5250 cross = mark(harvestRow(ore));
        assertEquals("\u2715", cross.getString());
        assertTrue(cross.formattings().contains(class_124.field_1061));

        // This test places no block at 48012, and there the tooltip must contain no TextElement at
        // all.
        assertTrue(harvestRow(new class_2338(48012, 64, 0)).stream()
                .noneMatch(e -> e instanceof IElementHelper.TextElement), "a block outside the table keeps Jade's own row");
    }

    /** The elements Jade shows for the block the player looks at. */
    private static List<IElement> harvestRow(class_2338 pos) {
        // Flattens every tooltip line into one list, so the "row" is every element the tooltip
        // holds and mark reads its last element.
        return lookAt(pos).lines().stream().flatMap(List::stream).toList();
    }

    /** The tick or cross ending a harvest row. */
    private static net.minecraft.class_5250 mark(List<IElement> row) {
        // Assumes the last element is a TextElement whose text is a class_5250; anything else
        // throws a ClassCastException.
        return (net.minecraft.class_5250) ((IElementHelper.TextElement) row.get(row.size() - 1)).getText();
    }

    @Test
    void onionLineReplacesTheCropProgressLine() {
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(48020, 65, 0);
        // The onion and the wheat each sit on the same kind of soil block directly beneath them.
        level.method_8501(pos.method_10074(), class_2246.field_10362.method_9564());
        level.method_8501(pos, Onions.ONIONS.method_9564().method_11657(OnionBlock.AGE, OnionBlock.READY_AGE));
        class_2338 wheat = pos.method_10078();
        level.method_8501(wheat.method_10074(), class_2246.field_10362.method_9564());
        level.method_8501(wheat, class_2246.field_10293.method_9564());
        // Wheat serves as the control: on a crop the plugin leaves alone, Jade's own progress line
        // is present.
        assertEquals(List.of("Growth: 0%"), lookAt(wheat).get(JadeIds.MC_CROP_PROGRESS).stream()
                .map(IElement::getMessage).toList(), "Jade's own crop line on wheat");

        Tooltip tooltip = lookAt(pos);
        // A ready onion has no crop progress line; a "Harvest: Onion" line appears instead.
        assertTrue(tooltip.get(JadeIds.MC_CROP_PROGRESS).isEmpty(), tooltip.messages().toString());
        assertTrue(tooltip.messages().contains("Harvest: Onion"), tooltip.messages().toString());
        level.method_8501(pos, Onions.ONIONS.method_9564().method_11657(OnionBlock.AGE, 2));
        // An onion below ready age gets a growth percentage, which is 67% at age 2.
        assertTrue(lookAt(pos).messages().contains("Growth: 67%"), "a growing onion counts towards its harvest");
    }

    @Test
    void aTurnedLoomWeavingHempShowsItsProgress() {
        class_3218 level = server.method_30002();
        class_2338 loom = new class_2338(48040, 64, 0);
        level.method_8652(loom, class_2246.field_10083.method_9564(), 3);
        // a turning axle on the west, hemp lying on top: LoomMachine keeps the loom's weaving state in the level
        level.method_8652(loom.method_10067(), BwtBlocks.axleBlock.method_9564()
                .method_11657(AxleBlock.field_11459, class_2350.class_2351.field_11048).method_11657(AxleBlock.MECH_POWER, 1), 3);
        // Four hemp items are dropped centred on the loom's column at y 65, one block above the
        // loom.
        class_1542 hemp = new class_1542(level, 48040.5, 65, 0.5, new class_1799(BwtItems.hempItem, 4));
        level.method_8649(hemp);
        for (int i = 0; i < 40; i++) ServerHost.tick(server);
        // assertInstanceOf also returns the cast block entity, whose progress after 40 ticks must
        // be above zero.
        LoomMachineBlockEntity weaving = assertInstanceOf(LoomMachineBlockEntity.class, level.method_8321(loom));
        assertTrue(weaving.getProgress() > 0);
        // The expected text is round(progress * 100 / WEAVE_TICKS), read from the same block
        // entity that Jade reads.
        assertTrue(lookAt(loom).messages().contains("Progress: " + Math.round(weaving.getProgress() * 100f / LoomMachineBlockEntity.WEAVE_TICKS) + "%"),
                lookAt(loom).messages().toString());
    }
}
