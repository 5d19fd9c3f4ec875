/*
 * Declares the REI category identifiers used by this mod's displays and registers one category for
 * each identifier. Each category gets a caption, an icon, a process icon and, for cooking and
 * trading, a caption function that takes the display. All identifiers share the
 * better-than-ocelots namespace through id(), and the trading categories are generated from the
 * TRADERS table. Icons come from mod items looked up by namespace and path, with fixed vanilla
 * items used when those items are absent. The kiln and industrial smelter workstations are
 * attached only when their icon items exist.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.smelter.IndustrialSmelter;
import ixveren.java.villager.BtwVillagerLogic;

import java.text.DecimalFormat;

import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;

/**
 * REI categories: id constants, captions and category registration.
 */
@Environment(EnvType.CLIENT)
final class BtoCategories {

    /**
     * Holds only static members, so it is never instantiated.
     */
    private BtoCategories() {
    }

    // ---- crucible / cauldron / soul forge ----

    static final CategoryIdentifier<BtoRecipeDisplay> CRUCIBLE = id("crucible");
    static final CategoryIdentifier<BtoRecipeDisplay> STOKED_CRUCIBLE = id("stoked_crucible");
    static final CategoryIdentifier<BtoRecipeDisplay> CAULDRON = id("cauldron");
    static final CategoryIdentifier<BtoRecipeDisplay> STOKED_CAULDRON = id("stoked_cauldron");
    static final CategoryIdentifier<BtoRecipeDisplay> SOUL_FORGE = id("soul_forge");

    // ---- simple processes ----

    static final CategoryIdentifier<BtoRecipeDisplay> SAW = id("saw");
    static final CategoryIdentifier<BtoRecipeDisplay> STONECUTTER = id("stonecutter");
    static final CategoryIdentifier<BtoRecipeDisplay> KILN = id("kiln");
    static final CategoryIdentifier<BtoRecipeDisplay> MILL_STONE = id("mill_stone");
    static final CategoryIdentifier<BtoRecipeDisplay> HOPPER_FILTER = id("hopper_filter");

    // ---- cooking ----

    static final CategoryIdentifier<BtoRecipeDisplay> OVEN = id("oven_cooking");
    static final CategoryIdentifier<BtoRecipeDisplay> SMOKER = id("smoker_cooking");
    static final CategoryIdentifier<BtoRecipeDisplay> SOUL_CAMPFIRE = id("soul_campfire_cooking");
    static final CategoryIdentifier<BtoRecipeDisplay> BLAST_FURNACE = id("blast_furnace_smelting");
    static final CategoryIdentifier<BtoRecipeDisplay> INDUSTRIAL_SMELTER = id("industrial_smelter");

    // ---- slow crafting ----

    static final CategoryIdentifier<BtoRecipeDisplay> SLOW_CRAFTING = id("slow_crafting");

    /** Multiblock builds (e.g. kiln / industrial smelter structure). */
    static final CategoryIdentifier<BtoRecipeDisplay> MULTIBLOCKS = id("multiblocks");

    // ---- villager trading (icon: profession spawn egg) ----

    /** profession id, caption, workstation block path */
    static final String[][] TRADERS = {
            {"farmer", "Farmer", "composter"},
            {"butcher", "Butcher", "smoker"},
            {"armorer", "Blacksmith", "anvil"},
            {"librarian", "Librarian", "lectern"},
            {"cleric", "Priest", "brewing_stand"},
            {"cartographer", "Cartographer", "cartography_table"},
    };

    /**
     * Builds the identifier for one profession; for example, "farmer" gives
     * better-than-ocelots:trading_farmer. Any caller passing the same profession string gets the
     * same identifier that registerAll registers.
     */
    static CategoryIdentifier<BtoRecipeDisplay> trades(String profession) {
        return id("trading_" + profession);
    }

    // ---- misc ----

    static class_2561 seconds(int ticks) {
        // Converts game ticks to seconds at 20 ticks per second and formats the result with at
        // most two decimals and no trailing zeros. For example, 1600 gives "80", 30 gives "1.5"
        // and 25 gives "1.25"; the number fills the campfire time translation.
        return class_2561.method_43469("category.rei.campfire.time",
                new DecimalFormat("###.##").format(ticks / 20.0));
    }

    static final CategoryIdentifier<BtoRecipeDisplay> PIGLIN_BARTERING = id("piglin_bartering");
    static final CategoryIdentifier<BtoRecipeDisplay> PISTON_PACKING = id("piston_packing");
    static final CategoryIdentifier<BtoRecipeDisplay> AXE_CRAFTING = id("axe_crafting");
    static final CategoryIdentifier<BtoRecipeDisplay> TURNTABLE = id("turntable");
    static final CategoryIdentifier<BtoRecipeDisplay> LOOM = id("loom");
    static final CategoryIdentifier<BtoRecipeDisplay> FLETCHING = id("fletching_table");
    static final CategoryIdentifier<BtoRecipeDisplay> SCRIBING = id("scribing");

    private static CategoryIdentifier<BtoRecipeDisplay> id(String path) {
        // Every category identifier in this class goes through here, so they all share the
        // better-than-ocelots namespace.
        return CategoryIdentifier.of("better-than-ocelots", path);
    }

    /**
     * Each call pairs an identifier above with its caption text, icon renderer and process icon.
     * It also passes a numeric setting, 100.0 for most categories, and an optional caption
     * function of the display, where null means no caption.
     */
    static void registerAll(CategoryRegistry registry) {
        // -- crucible / cauldron / soul forge --
        registry.add(new BtoRecipeCategory(CRUCIBLE, class_2561.method_43470("Crucible"), icon("bwt", "crucible"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, null));
        registry.add(new BtoRecipeCategory(STOKED_CRUCIBLE, class_2561.method_43470("Stoked Crucible"), icon("bwt", "crucible"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, null));
        registry.add(new BtoRecipeCategory(CAULDRON, class_2561.method_43470("Cauldron"), icon("bwt", "cauldron"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, null));
        registry.add(new BtoRecipeCategory(STOKED_CAULDRON, class_2561.method_43470("Stoked Cauldron"), icon("bwt", "cauldron"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, null));
        // Soul forge is the only category here built with the extra trailing argument 4 and with
        // the NONE process icon.
        registry.add(new BtoRecipeCategory(SOUL_FORGE, class_2561.method_43470("Soul Forge"), icon("bwt", "soul_forge"),
                BtoRecipeCategory.ProcessIcon.NONE, 100.0, null, 4));

        // -- simple processes --
        registry.add(new BtoRecipeCategory(SAW, class_2561.method_43470("Saw"), icon("bwt", "saw"),
                BtoRecipeCategory.ProcessIcon.INSTANT, 100.0, null));
        registry.add(new BtoRecipeCategory(STONECUTTER, class_2561.method_43470("Stonecutter"), icon("minecraft", "stonecutter"),
                BtoRecipeCategory.ProcessIcon.INSTANT, 100.0, null));
        // The icon is a fixed vanilla item rather than a mod lookup, so it needs no fallback.
        registry.add(new BtoRecipeCategory(KILN, class_2561.method_43470("Kiln"), EntryStacks.of(class_1802.field_20390),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, null));
        registry.add(new BtoRecipeCategory(MILL_STONE, class_2561.method_43470("Mill Stone"), icon("bwt_hct", "modern_mill_stone"),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
        registry.add(new BtoRecipeCategory(TURNTABLE, class_2561.method_43470("Turntable"), icon("bwt", "turntable"),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
        registry.add(new BtoRecipeCategory(LOOM, class_2561.method_43470("Loom"), EntryStacks.of(class_1802.field_8772),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
        // Fletching uses its own category class, which takes only the identifier, caption and
        // icon.
        registry.add(new BtoFletchingCategory(FLETCHING, class_2561.method_43470("Fletching Table"), EntryStacks.of(class_1802.field_16310)));
        registry.add(new BtoRecipeCategory(HOPPER_FILTER, class_2561.method_43470("Hopper Filter"), icon("bwt", "hopper"),
                BtoRecipeCategory.ProcessIcon.INSTANT, 100.0, null));

        // -- cooking: caption shows the cook time, with a default when the display has none --
        registry.add(new BtoRecipeCategory(OVEN, class_2561.method_43470("Brick Oven"), icon("self_sustainable", "oven_brick"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, d ->
                        seconds(d.getCookTicks() > 0 ? d.getCookTicks() : 1600)));
        // Soul campfire always shows 1600 ticks (80 seconds), whatever the display holds. The
        // oven, smoker and furnaces use the display's cook ticks instead, and fall back to 1600,
        // 800 and 6400 ticks (80, 40 and 320 seconds) when it reports zero or less.
        registry.add(new BtoRecipeCategory(SOUL_CAMPFIRE, class_2561.method_43470("Soul Campfire"), EntryStacks.of(class_1802.field_23842),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, d -> seconds(1600)));
        registry.add(new BtoRecipeCategory(SMOKER, class_2561.method_43470("Brick Smoker"), icon("self_sustainable", "smoker_brick"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, d ->
                        seconds(d.getCookTicks() > 0 ? d.getCookTicks() : 800)));
        // The blast furnace and the industrial smelter share the 6400-tick default; the smelter's
        // icon comes from smelterIcon() instead of icon().
        registry.add(new BtoRecipeCategory(BLAST_FURNACE, class_2561.method_43470("Brick Blast Furnace"),
                icon("better-than-ocelots", "blast_furnace_brick"),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, d ->
                        seconds(d.getCookTicks() > 0 ? d.getCookTicks() : 6400)));
        registry.add(new BtoRecipeCategory(INDUSTRIAL_SMELTER, class_2561.method_43470("Industrial Smelter"), smelterIcon(),
                BtoRecipeCategory.ProcessIcon.FIRE, 100.0, d ->
                        seconds(d.getCookTicks() > 0 ? d.getCookTicks() : 6400)));

        // -- slow crafting and scribing --
        registry.add(new BtoRecipeCategory(SLOW_CRAFTING, class_2561.method_43470("Slow Crafting"), icon("self_sustainable", "wicker_weaving"),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0, null));
        // Scribing uses the constructor without a caption function.
        registry.add(new BtoRecipeCategory(SCRIBING, class_2561.method_43470("Scribing"), EntryStacks.of(class_1802.field_16312),
                BtoRecipeCategory.ProcessIcon.ARROW, 100.0));

        // -- villager trading and piglin bartering: caption is the trade's note --
        for (String[] t : TRADERS) {
            // One category per TRADERS row: column 0 forms the identifier and picks the spawn egg
            // icon, and column 1 is the caption. The caption function returns the trade note only
            // for BtoVillagerTradeDisplay instances and null for any other display.
            // captionTopLeft() is chained on before the category is added.
            registry.add(new BtoRecipeCategory(trades(t[0]), class_2561.method_43470(t[1]),
                    BtoProfessionEggs.icon(t[0]),
                    BtoRecipeCategory.ProcessIcon.INSTANT, 0.0, d -> d instanceof BtoVillagerTradeDisplay td ? td.getNote() : null)
                    .captionTopLeft());
        }
        // Bartering reuses the trade-note caption but, unlike the trader categories, passes 120.0
        // and an arrow process icon.
        registry.add(new BtoRecipeCategory(PIGLIN_BARTERING, class_2561.method_43470("Piglin Bartering"), EntryStacks.of(class_1802.field_8695),
                BtoRecipeCategory.ProcessIcon.ARROW, 120.0, d -> d instanceof BtoVillagerTradeDisplay td ? td.getNote() : null)
                .captionTopLeft());
        registry.add(new BtoRecipeCategory(PISTON_PACKING, class_2561.method_43470("Piston Packing"), EntryStacks.of(class_1802.field_8249),
                BtoRecipeCategory.ProcessIcon.INSTANT, 100.0, null));
        registry.add(new BtoRecipeCategory(AXE_CRAFTING, class_2561.method_43470("Tool Crafting"), EntryStacks.of(class_1802.field_8475),
                BtoRecipeCategory.ProcessIcon.INSTANT, 100.0, null));

        // -- multiblocks; the kiln and smelter icons also serve as workstations when present --
        class_1792 kilnIcon = IndustrialSmelter.KILN_ICON;
        // The kiln icon is read once, so the multiblock icon and the kiln workstation use the same
        // value. When the kiln icon item is absent, the multiblock category falls back to the same
        // vanilla item that the kiln category shows.
        registry.add(new BtoRecipeCategory(MULTIBLOCKS, class_2561.method_43471("rei.better-than-ocelots.multiblocks"),
                EntryStacks.of(new class_1799(kilnIcon != null ? kilnIcon : class_1802.field_20390)),
                BtoRecipeCategory.ProcessIcon.INSTANT, 100.0, null));
        // Workstations are attached only when the icon items exist; without them, this method
        // gives the kiln and industrial smelter categories no workstation.
        if (kilnIcon != null) {
            registry.addWorkstations(KILN, EntryStacks.of(kilnIcon));
        }
        if (IndustrialSmelter.ICON != null) {
            registry.addWorkstations(INDUSTRIAL_SMELTER, EntryStacks.of(IndustrialSmelter.ICON));
        }
    }

    /**
     * Industrial smelter category icon: the mod's own icon item, or a fallback
     * item when it is absent.
     */
    static Renderer smelterIcon() {
        // IndustrialSmelter.ICON is read at call time, so the result reflects whether the icon had
        // been set when registration runs.
        class_1792 iconItem = IndustrialSmelter.ICON;
        return EntryStacks.of(new class_1799(iconItem != null ? iconItem : class_1802.field_38418));
    }

    /**
     * Mod item as a renderer, or a fallback item if the item is absent.
     */
    static Renderer icon(String namespace, String item) {
        class_1792 iconItem = BtwVillagerLogic.modItem(namespace, item);
        // BtwVillagerLogic.modItem gives null when the namespace and path match no item. One
        // fallback item stands in for every missing icon, so several categories can end up showing
        // the same icon.
        return EntryStacks.of(new class_1799(iconItem != null ? iconItem : class_1802.field_8077));
    }
}
