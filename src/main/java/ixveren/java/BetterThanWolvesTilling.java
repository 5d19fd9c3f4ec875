/*
 * Serves as the mod's startup entry. onInitialize logs the build tag, hooks the block-break,
 * attack, damage, death and join events, and calls each feature's register routines in a fixed
 * order, some only when another mod is loaded. It also holds the hold-to-till logic. isTillable
 * classifies a block state, and tillSecondsFor turns the held item into a till duration scaled by
 * Efficiency. perTickProgressFor turns that duration into per-tick progress, and performTill
 * converts the block one step, may drop seeds, plays a sound and damages the tool. The BEFORE
 * block-break hook ties these together: a break finished with a tilling item on tillable ground is
 * cancelled and replaced by performTill, and otherwise a chisel attempt is tried.
 */
package ixveren.java;

import ixveren.java.anchor.RespawnAnchors;
import ixveren.java.armor.BtwArmorStats;
import ixveren.java.audit.AnchorTest;
import ixveren.java.audit.DigTest;
import ixveren.java.audit.DropAudit;
import ixveren.java.audit.OnionTest;
import ixveren.java.audit.RegistryHoleTest;
import ixveren.java.barrel.BarrelRegistry;
import ixveren.java.battery.BatteryContent;
import ixveren.java.blastfurnace.BlastFurnaceContent;
import ixveren.java.bloodwood.BloodWoodTree;
import ixveren.java.breeding.BreedingFoods;
import ixveren.java.btwither.BtwitherMod;
import ixveren.java.btwknitting.BTWKnittingMod;
import ixveren.java.bucket.ObsidianBuckets;
import ixveren.java.campfire.SoulCampfire;
import ixveren.java.cement.Cement;
import ixveren.java.coating.MembraneCoating;
import ixveren.java.compass.RecoveryCompassKeep;
import ixveren.java.coppertorch.CopperTorches;
import ixveren.java.death.DeathDrops;
import ixveren.java.difficulty.ForcedHard;
import ixveren.java.discord.DiscordContext;
import ixveren.java.enchanter.EnchanterRegistry;
import ixveren.java.ender.EnderEyeSummon;
import ixveren.java.enderchest.EnderChestNetworks;
import ixveren.java.fertilizer.Keratin;
import ixveren.java.fishing.BoneCarving;
import ixveren.java.fishing.FishingBait;
import ixveren.java.fletching.FletchingRegistry;
import ixveren.java.fuel.FuelTables;
import ixveren.java.fuel.OvenFeedHandler;
import ixveren.java.generator.GeneratorContent;
import ixveren.java.harvest.CeHarvest;
import ixveren.java.hunger.AnimalHungerRegistry;
import ixveren.java.hunger.CatHunting;
import ixveren.java.hunger.MilkInteractions;
import ixveren.java.junglespider.AnimageddonIntegration;
import ixveren.java.junglespider.JungleSpiderRegistry;
import ixveren.java.knitting.BtwKnittingLootFix;
import ixveren.java.lectern.EmptyQuillAndInk;
import ixveren.java.lectern.EmptyScroll;
import ixveren.java.lectern.LecternScrolls;
import ixveren.java.lectern.QuillAndInk;
import ixveren.java.lectern.Vellum;
import ixveren.java.loom.LoomMachine;
import ixveren.java.mace.MaceHammer;
import ixveren.java.map.StrongholdMap;
import ixveren.java.movement.SoftGround;
import ixveren.java.mud.MudContent;
import ixveren.java.mushroom.CookedMushrooms;
import ixveren.java.ocelot.OcelotContent;
import ixveren.java.onion.Onions;
import ixveren.java.phantom.MoonPhantoms;
import ixveren.java.pisa.ProgressiveSpeedup;
import ixveren.java.pistonshovel.PistonShovel;
import ixveren.java.poseidon.PoseidonsSpirit;
import ixveren.java.possession.PossessedCreatures;
import ixveren.java.possession.PossessionSources;
import ixveren.java.questbook.BeginnersGuideQuests;
import ixveren.java.raid.RaidEvokerBan;
import ixveren.java.reef.ReefContent;
import ixveren.java.sand.ScatteredSand;
import ixveren.java.scute.ScuteContent;
import ixveren.java.smallrock.SmallRock;
import ixveren.java.smelter.IndustrialSmelter;
import ixveren.java.smelter.SoulLavaFluid;
import ixveren.java.smoker.SmokerInteraction;
import ixveren.java.snow.SnowBlocks;
import ixveren.java.soulcatcher.SoulCatcher;
import ixveren.java.sparse.SparseGrass;
import ixveren.java.sparse.SparseSlabs;
import ixveren.java.stake.StakeBlocks;
import ixveren.java.stonecutter.StoneCutting;
import ixveren.java.strata.GildedBlackstoneMining;
import ixveren.java.strata.LooseBrickBlocks;
import ixveren.java.strata.LooseShapes;
import ixveren.java.strata.StoneSlabsStairs;
import ixveren.java.structure.MonumentTreasureRetrofit;
import ixveren.java.structure.SwampHutFurnisher;
import ixveren.java.sturdytrees.SturdyTreesDustSawLootFix;
import ixveren.java.tools.CopperTools;
import ixveren.java.tools.NetheriteChisel;
import ixveren.java.tools.ToolVariants;
import ixveren.java.totem.TotemSecondUse;
import ixveren.java.trident.BrokenTridentContent;
import ixveren.java.trident.BrokenTridentLightning;
import ixveren.java.trim.TrimBarnRaiser;
import ixveren.java.trim.TrimGuestRoom;
import ixveren.java.trim.TrimMovement;
import ixveren.java.turntable.TurntableAxles;
import ixveren.java.vessel.DragonOrbMarking;
import ixveren.java.vessel.RedXpOrbs;
import ixveren.java.vessel.VesselOfDragonRegistry;
import ixveren.java.vessel.VesselOfDragonTempleSpawner;
import ixveren.java.villager.BtoMapDecorations;
import ixveren.java.villager.VillagerTradeRegistry;
import ixveren.java.vines.VineAttachment;
import ixveren.java.wireless.WirelessContent;
import ixveren.java.worldgen.AncientDebrisOverworldGen;
import ixveren.java.worldgen.IronBandOreGen;
import ixveren.java.zombie.ZombieRules;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1495;
import net.minecraft.class_1498;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Better Than Ocelots entry point.
 *
 * <p>Registers all of the mod's content and holds the BTW-style hold-to-till
 * helpers (grass -> dirt -> farmland).</p>
 */
public class BetterThanWolvesTilling implements ModInitializer {

	/**
	 * Serves as the namespace for id() and the compat pack id, as the logger name, and as the tag
	 * in every log line here.
	 */
	public static final String MOD_ID = "better-than-ocelots";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/** Build tag logged first at startup, so a stale older jar still in the
	 *  mods folder can be spotted: if the logged build is older than the one
	 *  just installed, the old jar is still loading. */
	public static final String BUILD = "v594";

	/**
	 * Looked up in the item registry on each grass till rather than held as an item reference, so
	 * performTill can skip the drop when the item is absent.
	 */
	private static final class_2960 HEMP_SEEDS_ID = class_2960.method_60655("bwt", "hemp_seeds");
	/**
	 * Chance per grass till, compared against a random float from the level: 0.10 means about one
	 * grass till in ten drops a seed, except on the block excluded in performTill.
	 */
	private static final float HEMP_SEED_CHANCE = 0.10f;
	/**
	 * Base till durations in seconds, chosen per item in baseTillSecondsFor before Efficiency
	 * shortens them; a 2-second base is 40 ticks, which is 0.025 progress per tick.
	 */
	private static final float SECONDS_IRON = 2f;
	private static final float SECONDS_GOLD = 1.5f;
	private static final float SECONDS_NETHERITE = 1f;
	private static final float SECONDS_DIAMOND = 1f;
	/**
	 * Used for the two items checked together and for any other class_1794 item.
	 */
	private static final float SECONDS_FALLBACK = 2f;

    /**
     * Registers the built-in, always-enabled "bto_compat" resource pack that
     * overrides assets of other mods. Best-effort: a failure is logged, never fatal.
     */
    private static void registerCompatResourcePack() {
        // Everything runs inside one try, so a lookup or registration failure only logs a warning
        // and onInitialize carries on with the remaining registrations.
        try {
            ModContainer container = FabricLoader.getInstance()
                    .getModContainer(MOD_ID)
                    .orElse(null);
            // Without its own container the pack cannot be tied to the jar, so registration is
            // skipped with a warning instead of throwing.
            if (container == null) {
                LOGGER.warn("[{}] Could not find own mod container - compat resource pack not registered.", MOD_ID);
                return;
            }
            // ok is the API's return flag and is only logged; a false result is not treated as an
            // error here.
            boolean ok = ResourceManagerHelper.registerBuiltinResourcePack(
                    class_2960.method_60655(MOD_ID, "bto_compat"),
                    container,
                    class_2561.method_43470("Better Than Ocelots - Compatibility"),
                    ResourcePackActivationType.ALWAYS_ENABLED);
            LOGGER.info("[{}] Compat resource pack registered = {} (overrides for bwt, tough_environment, btwr and vegehenna assets).", MOD_ID, ok);
        } catch (Throwable t) {
            LOGGER.warn("[{}] Compat resource pack could not be registered; other mods' assets will not be overridden.", MOD_ID, t);
        }
    }

    @Override
    public void onInitialize() {
        LOGGER.info("[{}] ===== BUILD {} ===== (if this is not the version you just installed, the old jar is still in the mods folder)", MOD_ID, BUILD);
        LOGGER.info("[{}] BTW-style hold-to-till registered (grass -> dirt -> farmland).", MOD_ID);
        // A break finished with a hoe on tillable ground tills one step instead, and one finished
        // with a chisel on a chiselable ore turns it back to stone and dust.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Only a class_3218 world can till or chisel; for any other world, returning true lets
            // the break go ahead unchanged.
            if (!(world instanceof class_3218 level)) return true;
            class_1799 held = player.method_6047();
            // Returning false from BEFORE cancels the break, so a successful till leaves the block
            // in place in its tilled form; an item that baseTillSecondsFor rejects yields -1,
            // fails the > 0 test and falls through to the chisel path.
            if (isTillable(state) && tillSecondsFor(held) > 0f) return !performTill(level, pos, player, held);
            // Reached for non-tillable blocks or non-tilling items; the break proceeds unless
            // OreChiseling reports that it converted the block. A tillable block with a tilling
            // item never gets here, even when performTill returns false.
            return !OreChiseling.performChisel(level, pos, player, held);
        });
        // Registration runs in this fixed sequence; where a feature has both calls, its
        // registerCreativeTab call comes after its register call.
        BtwitherMod.init();
        BTWKnittingMod.init();
        TurntableAxles.register();
        registerCompatResourcePack();
        ModAttachments.register();
        SquidSpawning.register();
        AncientDebrisUnlockStat.register();
        // Every joining player gets an unlock check and sync, not only players whose unlock
        // condition changes while they are online.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                AncientDebrisUnlockStat.checkAndSync(handler.method_32311()));
        // Re-check the unlock for every online player when this entity type dies.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Deaths of any other entity type return at once, so the player scan below runs only
            // for class_1299.field_6119 deaths.
            if (entity.method_5864() != class_1299.field_6119) {
                return;
            }
            // A null from method_5682 leaves no player list to read, so nothing is checked.
            if (entity.method_5682() == null) {
                return;
            }
            // Every online player is checked, not just the one who caused the death; with nobody
            // online the loop does nothing.
            for (class_3222 onlinePlayer : entity.method_5682().method_3760().method_14571()) {
                AncientDebrisUnlockStat.checkAndSync(onlinePlayer);
            }
        });
        NetheriteArmorSetBonus.register();
        ArcaneScrolls.register();
        ArcaneScrollDrops.register();
        ArcaneScrolls.registerCreativeTab();
        Vellum.register();
        Vellum.registerCreativeTab();
        EmptyScroll.register();
        EmptyScroll.registerCreativeTab();
        QuillAndInk.register();
        QuillAndInk.registerCreativeTab();
        EmptyQuillAndInk.register();
        EmptyQuillAndInk.registerCreativeTab();
        LecternScrolls.announce();
        BtwMiscItems.register();
        CarrotCake.register();
        BreedingFoods.register();
        RespawnAnchors.register();
        Onions.register();
        CookedMushrooms.register();
        BowSalvageRecipe.register();
        BtwMiscItems.registerCreativeTab();
        CookedMushrooms.registerCreativeTab();
        CookedMushrooms.registerHungerPips();
        BtwMobDrops.register();
        TheBeast.register();
        PossessionSources.register();
        PossessedCreatures.register();
        AnimalHungerRegistry.register();
        BtwMiscBlocks.register();
        BtwMiscBlocks.registerCreativeTab();
        BeaconStatusEffects.register();
        BeaconEffects.register();
        EnderChestNetworks.register();
        PileOfSoulSand.register();
        PileOfSoulSand.registerCreativeTab();
        VillageAbandonment.register();
        FoodPropertyOverrides.register();
        FoodSaturation.register();
        FishingBait.register();
        BoneCarving.register();
        PistonShovel.register();
        SparseGrass.register();
        SparseSlabs.register();
        ScatteredSand.register();
        BatteryContent.register();
        GeneratorContent.register();
        WirelessContent.register();
        PoseidonsSpirit.register();
        BrokenTridentContent.register();
        MonumentTreasureRetrofit.register();
        BrokenTridentLightning.register();
        RaidEvokerBan.register();
        BtoMapDecorations.register();
        MaceHammer.register();
        StrongholdMap.register();
        EnderEyeSummon.register();
        TotemSecondUse.register();
        RecoveryCompassKeep.register();
        BloodWoodTree.register();
        ModernMillStone.registerCreativeTab();
        RawMeatPoisoning.register();
        MonsterSpawning.register();
        DropAudit.register();
        DigTest.register();
        OnionTest.register();
        AnchorTest.register();
        RegistryHoleTest.register();
        CeHarvest.register();
        TuffLayer.register();
        EnchanterRegistry.register();
        VillagerTradeRegistry.register();
        Weeds.register();
        Keratin.register();
        ScuteContent.register();
        OcelotContent.register();
        // CopperTorches and SoulCampfire register only when self_sustainable is loaded; a second
        // self_sustainable check further down covers the oven, smoker and blast furnace content.
        if (FabricLoader.getInstance().isModLoaded("self_sustainable")) {
            CopperTorches.register();
            SoulCampfire.register();
        }
        ForcedHard.register();
        DiscordContext.register();
        MilkInteractions.register();
        CatHunting.register();
        ZombieRules.register();
        DeathDrops.register();
        SoulCatcher.register();
        MembraneCoating.register();
        ReefContent.register();
        FlowerEffects.register();
        ProgressiveSpeedup.register();
        OvenLootFix.register();
        MasonryBreakSound.register();

        // Each of the two compat fixes below logs a line when it becomes active, so the log shows
        // which optional integrations are on; when a mod is absent its fix neither registers nor
        // logs.
        if (FabricLoader.getInstance().isModLoaded("btwknitting")) {
            BtwKnittingLootFix.register();
            LOGGER.info("[{}] btwknitting detected - sheep loot fix and knitting-completion redirect active.", MOD_ID);
        }

        if (FabricLoader.getInstance().isModLoaded("sturdy_trees")) {
            SturdyTreesDustSawLootFix.register();
            LOGGER.info("[{}] sturdy_trees detected - dust_saw -> bwt:saw_dust replacement active (mining loot tables; crafting byproducts handled in RecipeManagerPlanksMixin).", MOD_ID);
        }

        // Animals panic when attacked, and when a block is hit or broken near them.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, result) -> {
            // The struck animal panics only when world.method_8608() is false and the target is a
            // class_1429; other entity types are ignored.
            if (!world.method_8608() && entity instanceof class_1429 animal) {
                AnimalPanic.panicFrom(player, animal);
            }
            // The same result comes back on both paths, so the panic side effect never changes
            // what the callback returns for the attack.
            return class_1269.field_5811;
        });
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            // Hitting a block panics animals within PANIC_RADIUS unless the player counts as a
            // calm presence or the block is a silent plant. The state is read from the world
            // because this callback is given only the position.
            if (!world.method_8608() && !AnimalPanic.isCalmPresence(player)
                    && !AnimalPanic.isSilentPlant(world, pos, world.method_8320(pos))) {
                AnimalPanic.panicAnimalsNear(world, pos, AnimalPanic.PANIC_RADIUS);
            }
            return class_1269.field_5811;
        });
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Same rule as for block hits, but it uses the state passed in, because after the
            // break the block is no longer in the world.
            if (!world.method_8608() && !AnimalPanic.isCalmPresence(player)
                    && !AnimalPanic.isSilentPlant(world, pos, state)) {
                AnimalPanic.panicAnimalsNear(world, pos, AnimalPanic.PANIC_RADIUS);
            }
        });

        // Hit by a mob: the animal and those near it panic.
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, actualDamage, blockedDamage) -> {
            // Only damage whose method_5529 source is a class_1308 counts, and only for the three
            // listed entity types; all other damage leaves these animals alone here.
            if ((entity instanceof class_1430 || entity instanceof class_1498 || entity instanceof class_1495)
                    && source.method_5529() instanceof class_1308) {
                // The cast to class_1429 relies on each of the three checked types being one,
                // since panicAnimalAndNearby takes that type.
                AnimalPanic.panicAnimalAndNearby((class_1429) entity);
            }
        });

        AncientDebrisOverworldGen.register();
        IronBandOreGen.register();
        HempShearHarvest.register();
        BerryBushThorns.register();
        SuspiciousStew.register();
        SmallRock.register();
        MudContent.register();
        SoftGround.register();
        VineAttachment.register();
        FuelTables.register();
        // Second self_sustainable check; FuelTables just above registers either way.
        if (FabricLoader.getInstance().isModLoaded("self_sustainable")) {
            OvenFeedHandler.register();
            SmokerInteraction.register();
            BlastFurnaceContent.register();
        }
        SoulLavaFluid.register();
        ObsidianBuckets.register();
        IndustrialSmelter.register();
        CoarseDirtLoot.register();
        FletchingRegistry.register();
        BarrelRegistry.register();
        MoonPhantoms.register();
        Cement.register();
        LoomMachine.register();
        SwampHutFurnisher.register();
        BtwArmorStats.register();
        CopperTools.register();
        NetheriteChisel.register();
        TrimMovement.register();
        TrimBarnRaiser.register();
        TrimGuestRoom.register();
        RecipeDiagnostics.register();
        IngredientCacheRepair.register();
        StrataStones.register();
        StrataStones.registerCreativeTab();
        LooseBrickBlocks.register();
        LooseBrickBlocks.registerCreativeTab();
        LooseShapes.register();
        LooseShapes.registerCreativeTab();
        StoneSlabsStairs.register();
        StoneSlabsStairs.registerCreativeTab();
        SnowBlocks.register();
        StoneCutting.register();
        StakeBlocks.register();
        GildedBlackstoneMining.register();
        ToolVariants.register();
        VesselOfDragonRegistry.register();
        VesselOfDragonRegistry.registerCreativeTab();
        DragonOrbMarking.register();
        RedXpOrbs.register();
        VesselOfDragonTempleSpawner.register();
        JungleSpiderRegistry.registerItems();
        JungleSpiderRegistry.registerCreativeTab();
        // Spawn placement, biome spawns and the spawn egg need animageddon, while the jungle
        // spider items and creative tab above register regardless.
        if (AnimageddonIntegration.isAvailable()) {
            JungleSpiderRegistry.registerSpawnPlacement();
            JungleSpiderRegistry.registerBiomeSpawns();
            JungleSpiderRegistry.registerSpawnEgg();
            LOGGER.info("[{}] animageddon detected - Jungle Spider feature set (web-shooting, sunlight immunity, always-Hard-mode damage/venom, cobweb/poison immunity, natural spawning, spawn egg, drops) active.", MOD_ID);
        }
        // Runs after every other registration in this method.
        BeginnersGuideQuests.install();
    }

    /**
     * True if {@code state} is a block we can till: a grass-like block or a dirt-like block.
     */
    public static boolean isTillable(class_2680 state) {
        // Only classifies the state and doesn't look at the held item; the BEFORE hook pairs it
        // with tillSecondsFor.
        return isTillableGrass(state) || isTillableDirt(state);
    }

    private static boolean isTillableGrass(class_2680 state) {
        // A state counts as grass if it matches either of the two fixed blocks or passes
        // SparseGrass's check; performTill turns these into bare ground rather than farmland.
        return state.method_27852(class_2246.field_10219)
                || state.method_27852(class_2246.field_10520)
                || SparseGrass.isSparseGrass(state);
    }

    /**
     * Registry ids of another mod's blocks, resolved through isBlock on each check, so the check
     * works whether or not that mod is loaded.
     */
    private static final class_2960 LOOSE_DIRT_ID = class_2960.method_60655("tough_environment", "dirt_loose");
    private static final class_2960 PACKED_EARTH_ID = class_2960.method_60655("tough_environment", "dirt_packed");

    private static boolean isTillableDirt(class_2680 state) {
        // Dirt-like states become farmland in performTill; the grass check runs first there, so a
        // state matching both lists is treated as grass.
        return state.method_27852(class_2246.field_10566)
                || state.method_27852(class_2246.field_10253)
                || state.method_27852(class_2246.field_28685)
                || state.method_27852(class_2246.field_10194)
                // tough_environment loose dirt and packed earth are tillable too.
                || isBlock(state, LOOSE_DIRT_ID)
                || isBlock(state, PACKED_EARTH_ID);
    }

    private static boolean isBlock(class_2680 state, class_2960 id) {
        // The block is looked up by id on each call, so the result follows whatever the block
        // registry holds at that moment.
        class_2248 b = class_7923.field_41175.method_10223(id);
        // An unregistered id makes the lookup yield class_2246.field_10124; comparing against it
        // stops every state of that block from counting as the requested block when the other mod
        // is absent.
        return b != class_2246.field_10124 && state.method_27852(b);
    }

    /**
     * Till time in seconds for an item, shortened by Efficiency, or {@code -1}
     * if it can't till.
     */
    public static float tillSecondsFor(class_1799 stack) {
        // Example: an item with the 2-second base, Efficiency II and no tool speed rule gets 2 *
        // 1/(1+4+1) ≈ 0.33 seconds.
        float base = baseTillSecondsFor(stack);
        // The only non-positive base is the -1 from baseTillSecondsFor, and it is passed through
        // unscaled so that callers can test the result against zero.
        if (base <= 0f) return base;
        return base * efficiencyFactor(stack);
    }

    /** Base seconds by tool (no efficiency). -1 = can't till. */
    private static float baseTillSecondsFor(class_1799 stack) {
        class_1792 item = stack.method_7909();

        // Items are matched by identity in this order, so each listed item gets its own time
        // before the class_1794 catch-all below applies.
        if (item == class_1802.field_22026) {
            return SECONDS_NETHERITE;
        }
        if (item == class_1802.field_8527) {
            return SECONDS_DIAMOND;
        }
        if (item == class_1802.field_8303) {
            return SECONDS_GOLD;
        }
        if (item == class_1802.field_8609) {
            return SECONDS_IRON;
        }
        if (item == class_1802.field_8431
                || item == class_1802.field_8167) {
            return SECONDS_FALLBACK;
        }
        if (item instanceof class_1794) {
            return SECONDS_FALLBACK;
        }

        // -1 marks an item that can't till; the BEFORE hook then tries chiseling instead.
        return -1f;
    }

    /**
     * Multiplier that shortens till time by Efficiency level:
     * speed / (speed + level² + 1), where speed is the fastest speed among the
     * tool component's rules (at least 1).
     */
    private static float efficiencyFactor(class_1799 stack) {
        // When several entries match class_1893.field_9131, the last one iterated sets the level.
        int level = 0;
        class_9304 enchs = stack.method_57825(class_9334.field_49633, class_9304.field_49385);
        for (Object2IntMap.Entry<class_6880<class_1887>> e : enchs.method_57539()) {
            if (e.getKey().method_40225(class_1893.field_9131)) {
                level = e.getIntValue();
            }
        }
        // With no Efficiency (level 0 or less) the duration is unchanged.
        if (level <= 0) return 1f;
        float toolBase = 1f;
        // toolBase starts at 1 and only rises, so a missing tool component, or rules with no
        // speed, keeps the factor strictly between 0 and 1 once level is at least 1.
        class_9424 tool = stack.method_57824(class_9334.field_50077);
        if (tool != null) {
            for (class_9424.class_9425 rule : tool.comp_2498()) {
                if (rule.comp_2502().isPresent()) {
                    toolBase = Math.max(toolBase, rule.comp_2502().get());
                }
            }
        }
        // Example: a rule speed of 8 with level 3 gives 8 / (8 + 9 + 1) ≈ 0.44, while toolBase 1
        // with level 1 gives 1/3. A higher speed pushes the factor toward 1, so a faster tool
        // gains less from Efficiency.
        return toolBase / (toolBase + (float) (level * level) + 1f);
    }

    /**
     * Per-tick progress increment for a given till duration: 1 / (seconds * 20).
     */
    public static float perTickProgressFor(float seconds) {
        // At 20 ticks per second, 1.5 seconds gives 1/30 ≈ 0.033 per tick. seconds must be
        // positive: passing the -1 can't-till value or 0 would give a negative or infinite step.
        return 1f / (seconds * 20f);
    }

    /**
     * Tills one step: grass-like blocks become bare ground (with a chance to
     * drop hemp seeds), dirt-like blocks become farmland. Plays the till sound
     * and damages the hoe.
     *
     * @return true if the conversion succeeded
     */
    public static boolean performTill(class_3218 level,
                                      class_2338 pos,
                                      class_1657 player,
                                      class_1799 hoe) {
        // The state is read from the level rather than taken from the caller, so a call on a block
        // that is no longer tillable returns false without changing anything.
        class_2680 before = level.method_8320(pos);
        boolean sparse = SparseGrass.isSparseGrass(before);
        boolean wasGrass = isTillableGrass(before);
        boolean wasDirt = isTillableDirt(before);
        if (!wasGrass && !wasDirt) {
            return false;
        }

        // Grass is checked before dirt, so each call does only one conversion: grass takes a
        // second call to reach farmland.
        if (wasGrass) {
            // Sparse grass asks SparseGrass for its bare-ground state; every other grass-like
            // block becomes the default state of class_2246.field_10566, which isTillableDirt
            // accepts, so the next till makes farmland.
            class_2680 target =
                    sparse ? SparseGrass.bareGroundFor(before)
                           : class_2246.field_10566.method_9564();
            level.method_8652(
                    pos,
                    target,
                    3
            );
            // The seed roll uses the level's random source and is skipped entirely when the tilled
            // block was class_2246.field_10520.
            if (!before.method_27852(class_2246.field_10520)
                    && level.method_8409().method_43057() < HEMP_SEED_CHANCE) {
                class_1792 hempItem = class_7923.field_41178.method_10223(HEMP_SEEDS_ID);
                // If hemp seeds aren't registered, the lookup yields class_1802.field_8162 and
                // nothing drops, so tilling still works without that item.
                if (hempItem != class_1802.field_8162) {
                    class_2248.method_9577(
                            level, pos.method_10084(), new class_1799(hempItem, 1));
                }
            }
        } else {
            // Every dirt-like block, including the other mod's loose dirt and packed earth,
            // becomes the default state of class_2246.field_10362.
            level.method_8652(
                    pos,
                    class_2246.field_10362.method_9564(),
                    3
            );
        }

        // Both conversion paths play the same sound, with a null player argument.
        level.method_8396(
                null,
                pos,
                class_3417.field_14846,
                class_3419.field_15245,
                1.0F,
                1.0F
        );

        // One point of damage per step, so taking grass all the way to farmland costs the tool two
        // points.
        hoe.method_7970(1, player, class_1304.field_6173);
        // A true result makes the BEFORE hook cancel the block break.
        return true;
    }

    /**
     * Identifier in this mod's namespace.
     */
    public static class_2960 id(String path) {
        // For example, id("bto_compat") is the same id the compat resource pack is registered
        // under.
        return class_2960.method_60655(MOD_ID, path);
    }
}
