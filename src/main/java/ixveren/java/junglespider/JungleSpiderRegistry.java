package ixveren.java.junglespider;

import ixveren.java.BeaconEffects;
import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.mixin.animageddon.SpawnPlacementsInvoker;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_6908;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

import org.btwr.animageddon.entity.JungleSpiderEntity;
import org.btwr.animageddon.entity.ModEntities;

/**
 * Content registration for the Jungle Spider:
 *
 * - Venom Sack, the Jungle Spider drop
 * - Jungle Spider Spawn Egg
 * - Jungle Spider natural spawn (jungle biomes) + spawn placement
 *
 * The Jungle Spider entity itself comes from animageddon.
 */
public final class JungleSpiderRegistry {

    /** Item dropped by Jungle Spiders. */
    public static class_1792 VENOM_SACK;

    /** Jungle Spider Spawn Egg. */
    public static class_1792 JUNGLE_SPIDER_SPAWN_EGG;

    private JungleSpiderRegistry() {}

    /** Venom Sack - registered with the mod's other items. */
    public static void registerItems() {
        // Must run before the ingredients tab listener fires, because that listener adds
        // VENOM_SACK without a null check.
        VENOM_SACK = class_2378.method_10230(
                class_7923.field_41178, id("venom_sack"),
                new class_1792(new class_1792.class_1793()));
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered Venom Sack (Jungle Spider drop).", "better-than-ocelots");
    }

    /** Venom Sack -> Ingredients; Jungle Spider Spawn Egg -> Spawn Eggs. */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> entries.method_45421(VENOM_SACK));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            // The egg is registered separately, so the tab skips it while it is still null.
            if (JUNGLE_SPIDER_SPAWN_EGG != null) entries.method_45421(JUNGLE_SPIDER_SPAWN_EGG);
        });
    }

    /**
     * Registers the Jungle Spider spawn placement, which animageddon registers but never
     * wires up. Placement uses {@link JungleSpiderEntity#canSpawn} and is additionally
     * suppressed near active Block of Spider Eyes beacons
     * ({@link BeaconEffects#isSpiderEyeSuppressed}).
     */
    public static void registerSpawnPlacement() {
        // canSpawn is checked first, so the beacon lookup runs only for positions that would
        // otherwise spawn.
        SpawnPlacementsInvoker.btwo$register(
                ModEntities.JUNGLE_SPIDER,
                class_9169.field_48742,
                class_2902.class_2903.field_13197,
                (type, level, reason, pos, random) ->
                        JungleSpiderEntity.canSpawn(type, level, reason, pos, random)
                                && !BeaconEffects.isSpiderEyeSuppressed(level.method_8410(), pos.method_10062()));
        BetterThanWolvesTilling.LOGGER.info("[{}] Wired up Jungle Spider natural spawn placement (previously "
                + "registered by animageddon but never wired; now also gated by nearby active Block of Spider "
                + "Eyes beacons - see BeaconEffects.isSpiderEyeSuppressed).", "better-than-ocelots");
    }

    /** Natural monster spawning in {@code #minecraft:is_jungle} biomes. */
    public static void registerBiomeSpawns() {
        // Weight 100 with groups of 1 to 4 spiders per spawn in the monster category.
        BiomeModifications.addSpawn(BiomeSelectors.tag(class_6908.field_36516), class_1311.field_6302,
                ModEntities.JUNGLE_SPIDER, 100, 1, 4);
        BetterThanWolvesTilling.LOGGER.info("[{}] Added Jungle Spider to the natural spawn list of "
                + "#minecraft:is_jungle biomes (weight 100, group 1-4).", "better-than-ocelots");
    }

    /** Jungle Spider Spawn Egg. */
    public static void registerSpawnEgg() {
        // Must run before the spawn egg tab listener fires, or the egg is left out of that tab.
        JUNGLE_SPIDER_SPAWN_EGG = class_2378.method_10230(
                class_7923.field_41178, id("jungle_spider_spawn_egg"),
                new class_1826(ModEntities.JUNGLE_SPIDER,
                        0x144500, 0xA80E0E, new class_1792.class_1793()));
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered Jungle Spider spawn egg.", "better-than-ocelots");
    }

    /**
     * Both items registered here live under the better-than-ocelots namespace, the same tag used
     * in the log lines.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
