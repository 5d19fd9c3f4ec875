package net.fabricmc.loader.impl;

import com.mojang.serialization.Codec;
import com.sunekaer.sdrp.SDRP;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Fabric Loader running the other mods' initializers: each other mod that counts as loaded and whose
 * stand-in the build holds registers its content (blocks, items, events) once, before the server starts, as its own
 * main entrypoint would. Their data (tags and recipes under their namespaces) loads only while they are loaded.
 */
public final class StandInMods {
    /** By mod id, what its initializer sets up. */
    private static final Map<String, Runnable> MODS = new LinkedHashMap<>();

    static {
        MODS.put("bwt", () -> {
            load("com.bwt.blocks.BwtBlocks", "com.bwt.items.BwtItems", "com.bwt.entities.BwtEntities", "com.bwt.sounds.BwtSoundEvents");
            StandInRecipe.register("bwt", "crucible", "stoked_crucible", "cauldron", "stoked_cauldron", "soul_forge", "saw",
                    "stonecutter", "kiln", "hopper_filter", "turntable", "mill_stone");
        });
        MODS.put("bwt_hct", () -> load("org.btwr.bwt_hct.blocks.ModBlocks"));
        MODS.put("tough_environment", () -> load("org.btwr.tough_environment.block.ModBlocks",
                "org.btwr.tough_environment.item.ModItems", "org.btwr.tough_environment.block.BlockBreakHandler"));
        MODS.put("self_sustainable", () -> {
            load("org.btwr.self_sustainable.block.ModBlocks",
                "org.btwr.self_sustainable.item.ModItems", "org.btwr.self_sustainable.event.events.ModUseBlockEvents",
                "org.btwr.self_sustainable.entity.handler.TorchItemEntityHandler");
            StandInRecipe.register("self_sustainable", "industrial_smelter", "wicker_weaving");
        });
        MODS.put("animageddon", () -> load("org.btwr.animageddon.item.ModItems", "org.btwr.animageddon.entity.ModEntities",
                "org.btwr.animageddon.util.ServerTimeHelper", "org.btwr.animageddon.event.ModEvents"));
        // universal_ores: the ores the mod names, tuff ores of four metals and the blackstone and basalt gold ores.
        MODS.put("universal_ores", () -> {
            for (String ore : List.of("coal", "iron", "copper", "gold")) block("universal_ores", "tuff_" + ore + "_ore");
            block("universal_ores", "blackstone_gold_ore");
            block("universal_ores", "basalt_gold_ore");
        });
        // btwr: its spider eye block, the tanned leather helmet that armorers sell and its diamond shears
        MODS.put("btwr", () -> {
            block("btwr", "spider_eye_block");
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwr", "leather_tanned_helmet"),
                    new class_1792(new class_1792.class_1793().method_7895(55)));
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("btwr", "diamond_shears"),
                    new class_1792(new class_1792.class_1793().method_7889(1)));
        });
        MODS.put("bind", () -> load("org.btwr.bind.block.PlacedToolBlock"));
        MODS.put("sdrp", SDRP::init);
        // granular_hunger: the hunger pips a food gives beside its nutrition, an item component.
        MODS.put("granular_hunger", () -> class_2378.method_10230(class_7923.field_49658,
                class_2960.method_60655("granular_hunger", "hunger_pips"), class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57880()));
        MODS.put("btwr_sl", () -> StandInRecipe.register("btwr_sl", "axe_crafting"));
        MODS.put("mega_torch_heat", () -> StandInRecipe.register("mega_torch_heat", "piston_packing"));
    }

    /** The mods whose initializer ran. */
    private static final Set<String> DONE = new HashSet<>();

    private StandInMods() {
    }

    /** Runs the initializer of each loaded stand-in mod that has not run yet. */
    public static synchronized void initialize() {
        MODS.forEach((id, init) -> {
            // The id is recorded before its initializer runs, so one that throws is not run again
            // on a later call; Fabric Loader runs the main entrypoint of every loaded mod once at
            // startup, not only those of the mods listed here.
            if (FabricLoader.getInstance().isModLoaded(id) && DONE.add(id)) init.run();
        });
    }

    /** Whether {@code namespace} belongs to a stand-in mod that is not loaded (its data is then absent). */
    public static boolean absent(String namespace) {
        return MODS.containsKey(namespace) && !FabricLoader.getInstance().isModLoaded(namespace);
    }

    private static void load(String... classes) {
        for (String name : classes) {
            try {
                // Loading with initialization runs only the static initializer of each named
                // class, where Fabric Loader calls the onInitialize method of a mod's main
                // entrypoint.
                Class.forName(name, true, StandInMods.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A plain block with its item, for a mod whose classes nothing here names. */
    private static void block(String namespace, String path) {
        class_2960 id = class_2960.method_60655(namespace, path);
        // Every such block gets strength 3, for hardness and blast resistance alike, whatever the
        // mod's own block is.
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id, new class_2248(class_4970.class_2251.method_9637().method_9632(3.0F)));
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
    }
}
