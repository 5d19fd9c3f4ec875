/*
 * Runs when the client starts and sets up the mod's client-side parts. It loads client options,
 * then registers render layers, block-entity renderers, menu screens, a block color provider and
 * the register hooks of many feature classes. Optional content is only touched when it is present.
 * Copper torches, the soul campfire and the blast furnace depend on the self_sustainable mod being
 * loaded, the battery on its block being non-null, and a vegehenna block on the registry holding
 * it. It also hands GeneratorContent a client sound callback through a static field.
 */
package ixveren.java.client;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.barrel.BarrelRegistry;
import ixveren.java.battery.BatteryContent;
import ixveren.java.blastfurnace.BlastFurnaceContent;
import ixveren.java.campfire.SoulCampfire;
import ixveren.java.client.anchor.EndAnchorPortal;
import ixveren.java.client.barrel.BarrelScreen;
import ixveren.java.client.blastfurnace.BlastFurnaceRenderer;
import ixveren.java.client.compat.rei.ponder.GuideListScreen;
import ixveren.java.client.compat.rei.ponder.GuideMemory;
import ixveren.java.client.discord.DiscordPresence;
import ixveren.java.client.enchanter.InfernalEnchanterScreen;
import ixveren.java.client.enchanter.InfernalEnchanterSkullRenderer;
import ixveren.java.client.fletching.FletchingScreen;
import ixveren.java.client.fuel.FuelTooltip;
import ixveren.java.client.generator.GeneratorSounds;
import ixveren.java.client.machine.MachineEffects;
import ixveren.java.client.onion.OnionBlur;
import ixveren.java.client.options.BtoClientOptions;
import ixveren.java.client.reef.HeartbeatClient;
import ixveren.java.client.scute.ArmadilloInputSender;
import ixveren.java.client.scute.ScuteTooltips;
import ixveren.java.client.scute.TurtleShieldRendering;
import ixveren.java.client.smelter.SmelterCracks;
import ixveren.java.client.smelter.SoulLavaRendering;
import ixveren.java.client.tools.ToolVariantModels;
import ixveren.java.client.trim.GuestRoomDeathScreen;
import ixveren.java.client.trim.TrimBowPull;
import ixveren.java.client.trim.TrimStonereader;
import ixveren.java.client.villager.BtwTradeScreen;
import ixveren.java.client.work.WorkAnimations;
import ixveren.java.coating.MembraneCoating;
import ixveren.java.coppertorch.CopperTorches;
import ixveren.java.enchanter.EnchanterRegistry;
import ixveren.java.fertilizer.Keratin;
import ixveren.java.fletching.FletchingRegistry;
import ixveren.java.generator.GeneratorContent;
import ixveren.java.onion.Onions;
import ixveren.java.soulcatcher.SoulCatcher;
import ixveren.java.vessel.VesselOfDragonRegistry;
import ixveren.java.villager.VillagerTradeRegistry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3929;
import net.minecraft.class_5616;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class BetterThanWolvesTillingClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Client initializer running (confirms the client source set loaded).",
                "better-than-ocelots");
        // Our client-only config - loaded before the features below register.
        BtoClientOptions.load();
        // All the copper torch and soul campfire setup below depends on self_sustainable, so none
        // of it happens without that mod.
        if (FabricLoader.getInstance().isModLoaded("self_sustainable")) {
            // Deferred to the client-started event, so these two calls run after this whole
            // initializer has finished rather than during it.
            ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
                CopperTorches.supportBlockEntity();
                SoulCampfire.supportBlockEntity();
            });
            // Standing and wall torches are separate maps, so both are walked to give every torch
            // block the same method_23581 layer.
            for (class_2248 torch : CopperTorches.STANDING.values()) {
                BlockRenderLayerMap.INSTANCE.putBlock(torch, class_1921.method_23581());
            }
            for (class_2248 torch : CopperTorches.WALL.values()) {
                BlockRenderLayerMap.INSTANCE.putBlock(torch, class_1921.method_23581());
            }
        }
        LoomAssetCheck.register();
        // Checks the block entity type as well as the mod flag. The renderer and layers are
        // registered only when BlastFurnaceContent.BLOCK_ENTITY was actually set.
        if (FabricLoader.getInstance().isModLoaded("self_sustainable")
                && BlastFurnaceContent.BLOCK_ENTITY != null) {
            BlockEntityRendererRegistry.register(BlastFurnaceContent.BLOCK_ENTITY, BlastFurnaceRenderer::new);
            BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(),
                    BlastFurnaceContent.BLAST_FURNACE, BlastFurnaceContent.BLAST_FURNACE_MORTARED);
        }
        CementFluidRendering.register();
        PurpleMoon.register();

        // Each menu type is bound to the screen constructor opened for it. The trade, fletching
        // and barrel menus below follow the same pattern.
        class_3929.method_17542(EnchanterRegistry.INFERNAL_ENCHANTER_MENU, InfernalEnchanterScreen::new);
        // Attaches the skull renderer to the enchanter's block entity type, separately from its
        // screen.
        class_5616.method_32144(EnchanterRegistry.INFERNAL_ENCHANTER_BE, InfernalEnchanterSkullRenderer::new);

        HeartbeatClient.register();
        EndAnchorPortal.register();
        MachineEffects.register();
        OnionBlur.register();
        WorkAnimations.register();

        class_3929.method_17542(VillagerTradeRegistry.BTW_TRADE_MENU, BtwTradeScreen::new);
        class_3929.method_17542(FletchingRegistry.FLETCHING_MENU, FletchingScreen::new);
        class_3929.method_17542(BarrelRegistry.BARREL_MENU, BarrelScreen::new);

        BlockRenderLayerMap.INSTANCE.putBlock(class_2246.field_10362, class_1921.method_23581());

        TurtleShieldRendering.register();
        ScuteTooltips.register();
        ArmadilloInputSender.register();

        // Cistern: translucent layer with a fixed tint.
        BlockRenderLayerMap.INSTANCE.putBlock(MembraneCoating.CISTERN, class_1921.method_23583());
        // The provider ignores state, level, position and tint index and returns one packed value,
        // so every cistern is tinted identically.
        ColorProviderRegistry.BLOCK.register((state, level, pos, tintIndex) -> 15192264,
                MembraneCoating.CISTERN);

        BlockRenderLayerMap.INSTANCE.putBlock(SoulCatcher.BLOCK, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlock(Onions.ONIONS, class_1921.method_23581());

        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(),
                Keratin.FARMLAND_KERATIN, Keratin.FARMLAND_FERTILIZED_KERATIN);
        // Looks up another mod's block by id. ifPresent means nothing happens when that block is
        // not registered, so this line does not require that mod to be loaded.
        class_7923.field_41175.method_17966(class_2960.method_60655("vegehenna", "farmland_fertilized"))
                .ifPresent(farmland -> BlockRenderLayerMap.INSTANCE.putBlock(farmland, class_1921.method_23581()));
        BlockRenderLayerMap.INSTANCE.putBlock(VesselOfDragonRegistry.VESSEL_BLOCK, class_1921.method_23581());

        // Lets the generator content drive its sound on the client.
        GeneratorContent.CLIENT_SOUND_HOOK = GeneratorSounds::tick;
        // BATTERY_BLOCK can be null at this point, so its layer is set only when the block was
        // created.
        if (BatteryContent.BATTERY_BLOCK != null) {
            BlockRenderLayerMap.INSTANCE.putBlock(BatteryContent.BATTERY_BLOCK, class_1921.method_23581());
        }

        // Loaded after BtoClientOptions, as a second, separate client config.
        MoonDarknessConfig.load();
        HeadcrabOverlayRenderer.register();
        MaceHammerOutline.register();
        StrongholdMapModelProperty.register();
        ExplorerMapModelProperty.register();
        TotemSecondUseModelProperty.register();
        TrimBowPull.register();
        TrimStonereader.register();
        SmelterCracks.register();
        DiscordPresence.register();
        SoulLavaRendering.register();

        GuestRoomDeathScreen.register();

        ToolVariantModels.register();
        FuelTooltip.register();
        GuideMemory.register();
        GuideListScreen.register();

        BeaconCompassOverride.register();

        BaitedRodModelProperty.register();

        SparseGrassColors.register();
    }
}
