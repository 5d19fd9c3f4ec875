package ixveren.java.compat.jade;

import static org.junit.jupiter.api.Assertions.*;

import ixveren.java.client.ClientTestHost;
import ixveren.java.client.compat.jade.BtoJadeClient;
import ixveren.java.client.compat.jade.OnionJade;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.onion.OnionBlock;
import ixveren.java.onion.Onions;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_6053;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import snownee.jade.addon.harvest.HarvestToolProvider;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IWailaCommonRegistration.Registered;
import snownee.jade.api.JadeIds;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.impl.JadeHost;
import snownee.jade.impl.Tooltip;
import snownee.jade.impl.config.PluginConfig;

/**
 * J48: the {@code jade} entrypoint handed to Jade's host; server data and tooltips are then built
 * from what it registered, the way Jade runs its providers for a looked-at target.
 */
class J48JadeTest {
    private static boolean loaded;
    private static MinecraftServer server;

    @BeforeAll
    static synchronized void load() {
        server = ClientTestHost.start();
        if (!loaded) {
            loaded = true;
            JadeHost.load(new BtoJadePlugin());
        }
    }

    private static <T extends class_1429> T spawn(class_1299<T> type, int x) {
        class_3218 level = server.method_30002();
        T animal = type.method_5883(level);
        animal.method_5814(x + 0.5, 65, 0.5);
        level.method_8649(animal);
        return animal;
    }

    private static EntityAccessor looking(class_1297 entity, class_2487 data) {
        return new EntityAccessor() {
            public class_1297 getEntity() { return entity; }
            public class_1937 getLevel() { return entity.method_37908(); }
            public class_1657 getPlayer() { return null; }
            public class_2487 getServerData() { return data; }
            public class_3966 getHitResult() { return null; }
        };
    }

    private static BlockAccessor looking(class_2338 pos, class_1657 player) {
        class_3218 level = server.method_30002();
        return new BlockAccessor() {
            public class_2680 getBlockState() { return level.method_8320(pos); }
            public class_2586 getBlockEntity() { return level.method_8321(pos); }
            public class_2338 getPosition() { return pos; }
            public class_1937 getLevel() { return level; }
            public class_1657 getPlayer() { return player; }
            public class_2487 getServerData() { return new class_2487(); }
            public class_3965 getHitResult() { return null; }
        };
    }

    /** The server half: every entity data provider registered for the entity's class writes its data. */
    private static class_2487 serverData(class_1297 entity) {
        class_2487 data = new class_2487();
        EntityAccessor accessor = looking(entity, data);
        for (var r : JadeHost.common().entityDataProviders()) {
            if (r.target().isInstance(entity) && r.provider().shouldRequestData(accessor)) {
                r.provider().appendServerData(data, accessor);
            }
        }
        return data;
    }

    /** The client half: the entity components registered for its class, by priority, fill the tooltip. */
    private static Tooltip tooltip(class_1297 entity, class_2487 data) {
        Tooltip tooltip = new Tooltip();
        JadeHost.client().entityComponents().stream().filter(r -> r.target().isInstance(entity))
                .sorted(Comparator.comparingInt(r -> r.provider().getDefaultPriority()))
                .forEach(r -> r.provider().appendTooltip(tooltip, looking(entity, data), new PluginConfig()));
        return tooltip;
    }

    private static boolean has(List<? extends Registered<?>> list, Object provider, Class<?> target) {
        return list.stream().anyMatch(r -> r.provider() == provider && r.target() == target);
    }

    @Test
    void pluginRegistersItsProviders() {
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
        int countdown = AnimalHunger.hungerCountdown(cow);

        class_2487 data = serverData(cow);
        assertEquals(countdown, data.method_10550(BtoJadePlugin.KEY_COUNTDOWN));
        assertEquals(AnimalHunger.LEVEL_FAMISHED, data.method_10550(BtoJadePlugin.KEY_LEVEL));
        assertTrue(data.method_10545(BtoJadePlugin.KEY_PAUSED));
        assertFalse(data.method_10577(BtoJadePlugin.KEY_PAUSED));

        Tooltip tooltip = tooltip(cow, data);
        List<IElement> bar = tooltip.get(BtoJadePlugin.HUNGER);
        assertEquals(1, bar.size());
        int points = (int) Math.ceil((24000 + countdown) * 20.0 / 72000);
        assertEquals("Hunger " + points / 2.0 + " of 10", bar.get(0).getMessage());
        assertEquals("Hunger " + points / 2.0 + " of 10 Famished", tooltip.messages().get(0));
    }

    @Test
    void neverMilkedGoatReadsAsPausedAndFed() {
        class_6053 goat = spawn(class_1299.field_30052, 48005);
        AnimalHunger.setHungerLevel(goat, AnimalHunger.LEVEL_STARVING);

        class_2487 data = serverData(goat);
        assertTrue(data.method_10577(BtoJadePlugin.KEY_PAUSED));
        Tooltip tooltip = tooltip(goat, data);
        assertEquals("Hunger 10.0 of 10", tooltip.get(BtoJadePlugin.HUNGER).get(0).getMessage());
        assertTrue(tooltip.messages().stream().noneMatch(l -> l.endsWith("Famished") || l.endsWith("Starving")));
    }

    @Test
    void harvestRowShowsToolIconsAndMarkForTheHeldItem() {
        class_3218 level = server.method_30002();
        class_2338 log = new class_2338(48010, 64, 0);
        class_2338 ore = new class_2338(48011, 64, 0);
        level.method_8501(log, class_2246.field_10431.method_9564());
        level.method_8501(ore, class_2246.field_10212.method_9564());
        class_3222 player = new class_3222(server, level, "j48_miner");

        player.method_6122(net.minecraft.class_1268.field_5808, new class_1799(class_1802.field_8475));
        List<IElement> withAxe = harvestRow(log, player);
        assertEquals(List.of(class_1802.field_8475), withAxe.stream()
                .filter(e -> e instanceof IElementHelper.ItemElement)
                .map(e -> ((IElementHelper.ItemElement) e).getItem().method_7909()).toList());
        assertTrue(mark(withAxe).formattings().contains(class_124.field_1060), "an axe fully harvests the log");

        player.method_6122(net.minecraft.class_1268.field_5808, class_1799.field_8037);
        assertEquals("\u2714", mark(harvestRow(log, player)).getString());
        assertEquals(0xFFE040, mark(harvestRow(log, player)).style().color(), "a bare hand harvests the log only partly");
        net.minecraft.class_5250 cross = mark(harvestRow(ore, player));
        assertEquals("\u2715", cross.getString());
        assertTrue(cross.formattings().contains(class_124.field_1061));

        assertTrue(harvestRow(new class_2338(48012, 64, 0), player).stream()
                .noneMatch(e -> e instanceof IElementHelper.TextElement), "a block outside the table keeps Jade's own row");
    }

    /** The harvest row Jade's harvest provider adds for the block the player looks at. */
    private static List<IElement> harvestRow(class_2338 pos, class_3222 player) {
        Tooltip tooltip = new Tooltip();
        HarvestToolProvider.INSTANCE.appendTooltip(tooltip, looking(pos, player), new PluginConfig());
        return tooltip.lines().stream().flatMap(List::stream).toList();
    }

    /** The tick or cross ending a harvest row. */
    private static net.minecraft.class_5250 mark(List<IElement> row) {
        return (net.minecraft.class_5250) ((IElementHelper.TextElement) row.get(row.size() - 1)).getText();
    }

    @Test
    void onionLineReplacesTheCropProgressLine() {
        class_3218 level = server.method_30002();
        class_2338 pos = new class_2338(48020, 65, 0);
        level.method_8501(pos.method_10074(), class_2246.field_10362.method_9564());
        level.method_8501(pos, Onions.ONIONS.method_9564().method_11657(OnionBlock.AGE, OnionBlock.READY_AGE));
        BlockAccessor accessor = looking(pos, null);

        Tooltip tooltip = new Tooltip();
        tooltip.add(IElementHelper.get().text(class_2561.method_43470("Growth: 100%")).tag(JadeIds.MC_CROP_PROGRESS));
        JadeHost.client().blockComponents().stream().filter(r -> r.target().isInstance(accessor.getBlock()))
                .sorted(Comparator.comparingInt(r -> r.provider().getDefaultPriority()))
                .forEach(r -> r.provider().appendTooltip(tooltip, accessor, new PluginConfig()));

        assertTrue(tooltip.get(JadeIds.MC_CROP_PROGRESS).isEmpty(), tooltip.messages().toString());
        assertTrue(tooltip.messages().contains("Harvest: Onion"), tooltip.messages().toString());
    }
}
