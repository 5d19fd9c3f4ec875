/*
 * Checks what the client initializers left behind once `ClientTestHost` has started the client. It
 * looks for a screen factory for each of four menus, the block render layers and one block colour,
 * non-empty start and end client tick listener lists, and one "Loom assets present." report in the
 * captured start log. One client tick of the joined world shows that the registered handlers cope
 * with it. A fresh `Launcher` then weaves the mixin configs again to compare which client mixins
 * were refused or skipped.
 */
package ixveren.java.client;

import ixveren.java.barrel.BarrelRegistry;
import ixveren.java.coating.MembraneCoating;
import ixveren.java.enchanter.EnchanterRegistry;
import ixveren.java.fertilizer.Keratin;
import ixveren.java.fletching.FletchingRegistry;
import ixveren.java.onion.Onions;
import ixveren.java.villager.VillagerTradeRegistry;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.impl.Launcher;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import org.junit.jupiter.api.Test;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J01, client half: the client mixins are woven; the client entrypoint, run after the server start, binds what the
 * client needs; the client's start runs its start listeners.
 */
class J01ClientStartTest {
    @Test
    void clientStartBindsScreensLayersColourAndTicks() {
        ClientTestHost.start();

        // Each of these four menu types needs a registered screen factory, or the client could not
        // open that menu.
        for (class_3917<?> menu : new class_3917<?>[]{EnchanterRegistry.INFERNAL_ENCHANTER_MENU,
                VillagerTradeRegistry.BTW_TRADE_MENU, FletchingRegistry.FLETCHING_MENU, BarrelRegistry.BARREL_MENU}) {
            assertNotNull(class_3929.get(menu), "no screen factory for " + menu);
        }

        // Layers are compared by equality with what the `class_1921` factory methods return.
        BlockRenderLayerMap layers = BlockRenderLayerMap.INSTANCE;
        assertEquals(class_1921.method_23581(), layers.getBlockLayer(Onions.ONIONS));
        assertEquals(class_1921.method_23581(), layers.getBlockLayer(Keratin.FARMLAND_FERTILIZED_KERATIN));
        assertEquals(class_1921.method_23583(), layers.getBlockLayer(MembraneCoating.CISTERN));
        // The colour provider is asked with a null world and position and tint index 0, so it must
        // return the fixed colour without either of them.
        assertEquals(0xE7D0C8, ColorProviderRegistry.BLOCK.get(MembraneCoating.CISTERN)
                .getColor(MembraneCoating.CISTERN.method_9564(), null, null, 0));

        assertFalse(ClientTickEvents.START_CLIENT_TICK.listeners().isEmpty());
        assertFalse(ClientTickEvents.END_CLIENT_TICK.listeners().isEmpty());
        // A client tick of the joined single-player world runs through every handler.
        class_310 client = class_310.method_1551();
        assertDoesNotThrow(client::method_1574);

        // The client start fired CLIENT_STARTED once: the initializer's listener ran, then LoomAssetCheck's, which
        // finds hemp's and fabric's item models among the client's resources (the loaded bwt ships them).
        String log = ClientTestHost.startLog();
        // The first "Loom assets present." must also be the last line starting with "Loom assets".
        // A second run of the listener, or any other Loom message, breaks one side of this check.
        // The whole log is the failure message.
        int loom = log.indexOf("Loom assets present.");
        assertTrue(loom >= 0 && loom == log.lastIndexOf("Loom assets"), log);

        // Every client mixin is woven, but those for mods that are absent here.
        Launcher launcher = new Launcher(getClass().getClassLoader(), new PrintStream(OutputStream.nullOutputStream()));
        // Element 1 of the weave reports is the client mixin config, as the next assertion checks
        // by name.
        Launcher.MixinReport mixins = launcher.weaveMixins(launcher.readModJson()).get(1);
        assertEquals("better-than-ocelots.client.mixins.json", mixins.config);
        assertEquals(Map.of(), mixins.refused);
        // The package prefix is stripped before comparing, and the list of skipped mixins is
        // compared in order.
        assertEquals(List.of("essential.EssentialDiscordStatusMixin", "globalpacks.GlobalResourcePackMovableMixin",
                "spatialgui.SpatialGuiSkipGuideMixin"), mixins.skipped.stream()
                .map(m -> m.substring("ixveren.java.client.mixin.".length())).toList());
    }
}
