/*
 * Decides what a broken block yields, from per-block rules read out of the ce_harvest and
 * ce_harvest_stone data folders. The reload listener set up in register runs load and then
 * loadStone. Each parses every .json file into a fresh map and swaps it into a volatile field, so
 * callers of rule and stonePlan see either the whole old table or the whole new one. A caller
 * looks up a Rule with rule, passes it to plan with the state, tool and world to get a Plan, and
 * can hand explicit stacks to pop. stonePlan is a separate lookup against the stone-tier tags.
 */
package ixveren.java.harvest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-block harvest rules, loaded from the {@code ce_harvest} and
 * {@code ce_harvest_stone} data resources on every reload.
 */
public final class CeHarvest {
    private CeHarvest() {}

    public enum Kind { PICKAXE, AXE, SHOVEL, NONE, NEVER }

    public record Drop(net.minecraft.class_1792 item, int min, int max) {}

    /**
     * level only matters for PICKAXE and AXE rules, a chiselLevel below 0 turns off the chisel
     * shortcut, and improperDouble is null unless the data sets it.
     */
    public record Rule(Kind kind, int level, boolean stoneShovel, boolean shearsLoot,
                       int chiselLevel, Drops good, Drops improper,
                       Drops improperDouble, String source) {
        /**
         * Whether the held tool may harvest this block: the right kind at or
         * above the rule's level, or a chisel of at least the rule's chisel level.
         */
        public boolean harvests(net.minecraft.class_1799 tool) {
            // NONE and NEVER are settled before the tool is looked at, so they hold even for an
            // empty hand; every other kind needs a non-empty tool.
            if (kind == Kind.NONE) return true;
            if (kind == Kind.NEVER) return false;
            if (tool.method_7960()) return false;
            // The chisel check runs before the kind check, so a chisel at or above chiselLevel
            // harvests whatever the rule's kind is.
            if (chiselLevel >= 0 && ixveren.java.ChiselStrata.ceLevel(tool) >= chiselLevel) return true;
            // Example: a PICKAXE rule at level 2 and a stack tagged tier_1 and tier_3 gives lvl 3,
            // so it harvests if the stack is also in PICKAXES.
            int lvl = CeHarvest.level(tool);
            return switch (kind) {
                case PICKAXE -> tool.method_31573(PICKAXES) && lvl >= level;
                case AXE -> tool.method_31573(AXES) && lvl >= level;
                // SHOVEL rules ignore level: any stack in SHOVELS harvests, and one in
                // STONE_SHOVELS harvests only when stoneShovel is set.
                case SHOVEL -> tool.method_31573(SHOVELS)
                        || (stoneShovel && tool.method_31573(STONE_SHOVELS));
                default -> false;
            };
        }
    }

    public static final net.minecraft.class_6862<net.minecraft.class_1792> PICKAXES = tag("ce_harvest/pickaxes");
    public static final net.minecraft.class_6862<net.minecraft.class_1792> AXES = tag("ce_harvest/axes");
    public static final net.minecraft.class_6862<net.minecraft.class_1792> SHOVELS = tag("ce_harvest/shovels");
    public static final net.minecraft.class_6862<net.minecraft.class_1792> STONE_SHOVELS = tag("ce_harvest/stone_shovels");
    public static final net.minecraft.class_6862<net.minecraft.class_1792> SHEARS =
            net.minecraft.class_6862.method_40092(net.minecraft.class_7924.field_41197,
                    net.minecraft.class_2960.method_60655("c", "tools/shear"));

    /** Harvest tiers, lowest first; {@link #level} returns the highest one a stack is tagged with. */
    private static final List<net.minecraft.class_6862<net.minecraft.class_1792>> TIERS =
            List.of(tag("ce_harvest/tier_1"), tag("ce_harvest/tier_2"),
                    tag("ce_harvest/tier_3"), tag("ce_harvest/tier_4"));

    private static net.minecraft.class_6862<net.minecraft.class_1792> tag(String path) {
        return net.minecraft.class_6862.method_40092(net.minecraft.class_7924.field_41197,
                ixveren.java.BetterThanWolvesTilling.id(path));
    }

    /**
     * Scans from the top tier down and returns the 1-based index of the first tag found, so a
     * stack in several tiers gets the highest; 0 when it is in none.
     */
    public static int level(net.minecraft.class_1799 stack) {
        for (int i = TIERS.size(); i >= 1; i--) if (stack.method_31573(TIERS.get(i - 1))) return i;
        return 0;
    }

    /**
     * Replaced whole by load with an immutable copy and never changed in place; empty until the
     * first reload.
     */
    private static volatile Map<net.minecraft.class_2248, Rule> rules = Map.of();

    /** One rule of the ce_harvest_stone data. */
    public record StoneRule(Kind kind, List<Drop> drops, boolean copper) {}

    public static final net.minecraft.class_6862<net.minecraft.class_1792> STONE_TIER_PICKAXES = tag("ce_harvest/stone_tier_pickaxes");
    public static final net.minecraft.class_6862<net.minecraft.class_1792> STONE_TIER_AXES = tag("ce_harvest/stone_tier_axes");
    public static final net.minecraft.class_6862<net.minecraft.class_1792> STONE_TIER_SHOVELS = tag("ce_harvest/stone_tier_shovels");
    /**
     * Swapped in the same way by loadStone; a block listed by several rules keeps the last one
     * read.
     */
    private static volatile Map<net.minecraft.class_2248, StoneRule> stoneRules = Map.of();

    /**
     * Drops for a block broken with a stone-tier tool, per the ce_harvest_stone
     * rules. Returns null when no rule applies or the tool doesn't match it.
     */
    public static Plan stonePlan(net.minecraft.class_2680 state, net.minecraft.class_1799 tool,
                                 net.minecraft.class_3218 level) {
        StoneRule r = stoneRules.get(state.method_26204());
        if (r == null || tool.method_7960()) return null;
        // Only PICKAXE, AXE and SHOVEL rules map to a tag; NONE or NEVER leave tag null, and the
        // method then returns null.
        var tag = switch (r.kind()) {
            case PICKAXE -> STONE_TIER_PICKAXES;
            case AXE -> STONE_TIER_AXES;
            case SHOVEL -> STONE_TIER_SHOVELS;
            default -> null;
        };
        // A copper-flagged pickaxe rule also accepts a stack that CopperTools.isCopperPickaxe
        // recognizes, even outside STONE_TIER_PICKAXES.
        boolean copperPick = r.copper() && r.kind() == Kind.PICKAXE
                && ixveren.java.tools.CopperTools.isCopperPickaxe(tool);
        if (tag == null || (!tool.method_31573(tag) && !copperPick)) return null;
        // A tool with this enchantment keeps the original drops.
        var ench = level.method_30349()
                .method_30530(net.minecraft.class_7924.field_41265)
                .method_40290(net.minecraft.class_1893.field_9099);
        // Any level of this enchantment above 0 gives null, the same result as having no matching
        // rule.
        if (net.minecraft.class_1890.method_8225(ench, tool) > 0) return null;
        // dbl holds only when the state has the class_2482 property field_11501 set to
        // field_12682; it doubles every rolled count.
        boolean dbl = state.method_28498(net.minecraft.class_2482.field_11501)
                && state.method_11654(net.minecraft.class_2482.field_11501)
                        == net.minecraft.class_2771.field_12682;
        var random = level.method_8409();
        List<net.minecraft.class_1799> out = new ArrayList<>();
        for (Drop d : r.drops()) {
            // The count is uniform over min..max inclusive: min 1 and max 3 adds method_43048(3),
            // giving 1 to 3, or 2 to 6 when dbl. When max is not above min the count is just min,
            // and a count of 0 or less adds no stack.
            int c = d.min() + (d.max() > d.min() ? random.method_43048(d.max() - d.min() + 1) : 0);
            if (dbl) c *= 2;
            if (c > 0) out.add(new net.minecraft.class_1799(d.item(), c));
        }
        return new Plan(false, out);
    }

    /**
     * Each file is an object whose rules array holds entries with tool, drops and blocks, plus a
     * copper flag that is false when absent.
     */
    private static void loadStone(net.minecraft.class_3300 manager) {
        Map<net.minecraft.class_2248, StoneRule> out = new HashMap<>();
        for (var e : manager.method_14488("ce_harvest_stone",
                id -> id.method_12832().endsWith(".json")).entrySet()) {
            try (var reader = e.getValue().method_43039()) {
                var root = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
                for (var r : root.getAsJsonArray("rules")) {
                    var obj = r.getAsJsonObject();
                    var rule = new StoneRule(
                            Kind.valueOf(obj.get("tool").getAsString().toUpperCase()),
                            list(obj.getAsJsonArray("drops")),
                            obj.has("copper") && obj.get("copper").getAsBoolean());
                    // Block ids missing from the registry are skipped without a message, and a
                    // block listed again, in this file or a later one, takes the newer rule.
                    for (var b : obj.getAsJsonArray("blocks")) {
                        net.minecraft.class_7923.field_41175.method_17966(
                                        net.minecraft.class_2960.method_60654(b.getAsString()))
                                .ifPresent(block -> out.put(block, rule));
                    }
                }
            } catch (Exception ex) {
                // A failure loses only the rest of this file: rules already put into out from it
                // are kept, and the loop moves on to the next file. An unknown tool name makes
                // Kind.valueOf throw and ends up here.
                ixveren.java.BetterThanWolvesTilling.LOGGER.error(
                        "[better-than-ocelots] ce_harvest_stone file {} failed: {}", e.getKey(), ex.toString());
            }
        }
        // Published only after every file is read, so readers never see a half-built map.
        stoneRules = Map.copyOf(out);
        ixveren.java.BetterThanWolvesTilling.LOGGER.info(
                "[better-than-ocelots] Stone-tool pile drops: {} blocks.", out.size());
    }

    public static Rule rule(net.minecraft.class_2680 state) {
        return rules.get(state.method_26204());
    }

    /**
     * Until the listener registered here first fires, both maps are empty, so rule finds nothing
     * and stonePlan returns null.
     */
    public static void register() {
        net.fabricmc.fabric.api.resource.ResourceManagerHelper.get(net.minecraft.class_3264.field_14190)
                .registerReloadListener(new net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener() {
                    @Override
                    public net.minecraft.class_2960 getFabricId() {
                        return ixveren.java.BetterThanWolvesTilling.id("ce_harvest");
                    }

                    @Override
                    public void method_14491(net.minecraft.class_3300 manager) {
                        load(manager);
                        loadStone(manager);
                    }
                });
    }

    /**
     * Same file handling and error handling as loadStone; files counts every file seen, including
     * ones that failed.
     */
    private static void load(net.minecraft.class_3300 manager) {
        Map<net.minecraft.class_2248, Rule> out = new HashMap<>();
        int files = 0;
        for (var e : manager.method_14488("ce_harvest",
                id -> id.method_12832().endsWith(".json")).entrySet()) {
            files++;
            try (var reader = e.getValue().method_43039()) {
                var root = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
                for (var r : root.getAsJsonArray("rules")) {
                    var obj = r.getAsJsonObject();
                    // Absent keys default to level 0, no stone shovel, chisel_level -1, good LOOT,
                    // improper NOTHING, improperDouble null and the file id as source; shears
                    // counts only when its string is exactly loot.
                    var rule = new Rule(
                            Kind.valueOf(obj.get("tool").getAsString().toUpperCase()),
                            obj.has("level") ? obj.get("level").getAsInt() : 0,
                            obj.has("stone_shovel") && obj.get("stone_shovel").getAsBoolean(),
                            obj.has("shears") && "loot".equals(obj.get("shears").getAsString()),
                            obj.has("chisel_level") ? obj.get("chisel_level").getAsInt() : -1,
                            drops(obj.get("good"), Drops.LOOT),
                            drops(obj.get("improper"), Drops.NOTHING),
                            obj.has("improper_double") ? drops(obj.get("improper_double"), null) : null,
                            obj.has("source") ? obj.get("source").getAsString() : e.getKey().toString());
                    for (var b : obj.getAsJsonArray("blocks")) {
                        var id = net.minecraft.class_2960.method_60654(b.getAsString());
                        net.minecraft.class_7923.field_41175.method_17966(id).ifPresent(block -> out.put(block, rule));
                    }
                }
            } catch (Exception ex) {
                ixveren.java.BetterThanWolvesTilling.LOGGER.error(
                        "[better-than-ocelots] ce_harvest file {} failed: {}", e.getKey(), ex.toString());
            }
        }
        rules = Map.copyOf(out);
        ixveren.java.BetterThanWolvesTilling.LOGGER.info(
                "[better-than-ocelots] BTW CE harvest rules: {} blocks from {} file(s).", out.size(), files);
    }

    /** What a break yields: the block's loot table, the block itself, nothing, or explicit drops. */
    public record Drops(String marker, List<Drop> list, List<Integer> weights, List<List<Drop>> options) {
        /**
         * plan matches these by identity, so only these instances act as markers; parsed explicit
         * drops carry a null marker and go through the weighted pick.
         */
        static final Drops LOOT = new Drops("loot", List.of(), List.of(), List.of());
        static final Drops SELF = new Drops("self", List.of(), List.of(), List.of());
        static final Drops NOTHING = new Drops("nothing", List.of(), List.of(), List.of());
        /** Resolves to the rule's good-tool result. */
        static final Drops GOOD = new Drops("good", List.of(), List.of(), List.of());
    }

    /**
     * Returns fallback when the key is absent or JSON null; a string maps to a marker, and any
     * unrecognized string gives NOTHING.
     */
    private static Drops drops(com.google.gson.JsonElement el, Drops fallback) {
        if (el == null || el.isJsonNull()) return fallback;
        if (el.isJsonPrimitive()) return switch (el.getAsString()) {
            case "loot" -> Drops.LOOT;
            case "self" -> Drops.SELF;
            case "good" -> Drops.GOOD;
            default -> Drops.NOTHING;
        };
        // A bare array becomes a single option of weight 1, so plan skips the roll for it.
        if (el.isJsonArray()) {
            var list = list(el.getAsJsonArray());
            return new Drops(null, list, List.of(1), List.of(list));
        }
        // Otherwise an object whose one_of array lists options, each with an integer weight and a
        // drops array; weights and options stay index-aligned.
        var o = el.getAsJsonObject();
        List<Integer> weights = new ArrayList<>();
        List<List<Drop>> options = new ArrayList<>();
        for (var opt : o.getAsJsonArray("one_of")) {
            var oo = opt.getAsJsonObject();
            weights.add(oo.get("weight").getAsInt());
            options.add(list(oo.getAsJsonArray("drops")));
        }
        return new Drops(null, List.of(), weights, options);
    }

    private static List<Drop> list(com.google.gson.JsonArray arr) {
        List<Drop> out = new ArrayList<>();
        for (var d : arr) {
            var o = d.getAsJsonObject();
            var item = net.minecraft.class_7923.field_41178.method_10223(
                    net.minecraft.class_2960.method_60654(o.get("item").getAsString()));
            int count = o.has("count") ? o.get("count").getAsInt() : 1;
            // count sets min and defaults to 1, and max defaults to count, so an entry with only
            // count 2 always yields exactly 2.
            out.add(new Drop(item, count, o.has("max") ? o.get("max").getAsInt() : count));
        }
        return out;
    }

    /** The resolved outcome: the loot table when {@link #useLoot}, otherwise {@link #stacks}. */
    public record Plan(boolean useLoot, List<net.minecraft.class_1799> stacks) {}

    /**
     * Shears on a shears-loot rule, then a harvesting tool carrying the enchantment, both yield
     * the loot table. Otherwise good, improper or improperDouble is chosen and turned into stacks.
     */
    public static Plan plan(Rule rule, net.minecraft.class_2680 state, net.minecraft.class_1799 tool,
                            net.minecraft.class_3218 level) {
        // This check comes before harvests, so shears get loot even when the rule's kind would
        // reject them.
        if (rule.shearsLoot() && !tool.method_7960() && tool.method_31573(SHEARS)) return new Plan(true, List.of());
        boolean harvest = rule.harvests(tool);
        // The enchantment only counts for a tool that harvests; an improper tool carrying it still
        // gets the improper result.
        if (harvest && !tool.method_7960()) {
            var ench = level.method_30349()
                    .method_30530(net.minecraft.class_7924.field_41265)
                    .method_40290(net.minecraft.class_1893.field_9099);
            if (net.minecraft.class_1890.method_8225(ench, tool) > 0) return new Plan(true, List.of());
        }
        boolean dbl = state.method_28498(net.minecraft.class_2482.field_11501)
                && state.method_11654(net.minecraft.class_2482.field_11501)
                        == net.minecraft.class_2771.field_12682;
        // improperDouble replaces improper only for a tool that does not harvest, on a dbl state.
        boolean overridden = !harvest && dbl && rule.improperDouble() != null;
        Drops d = harvest ? rule.good() :
                overridden ? rule.improperDouble() : rule.improper();
        // Counts from an improperDouble override are not doubled again, while good and improper
        // counts are. Example: improper of exactly 1 on a dbl state gives 2, but an
        // improper_double listing 1 gives 1.
        boolean explicitDouble = dbl && !overridden;
        // "good" stands for the rule's good-tool result.
        if (d == Drops.GOOD) d = rule.good();
        if (d == Drops.LOOT) return new Plan(true, List.of());
        if (d == Drops.NOTHING) return new Plan(false, List.of());
        List<net.minecraft.class_1799> out = new ArrayList<>();
        // SELF uses dbl, not explicitDouble, so it gives two of the block's item on a dbl state
        // even through the override.
        if (d == Drops.SELF) {
            out.add(new net.minecraft.class_1799(state.method_26204()
                    .method_8389(), dbl ? 2 : 1));
            return new Plan(false, out);
        }
        var random = level.method_8409();
        var chosen = d.options().get(0);
        // roll runs from 0 to total-1, and weights are subtracted in order until it goes negative.
        // With weights 3 and 1, rolls 0 to 2 pick the first option and roll 3 picks the second.
        if (d.options().size() > 1) {
            int total = d.weights().stream().mapToInt(Integer::intValue).sum();
            int roll = random.method_43048(total);
            for (int i = 0; i < d.options().size(); i++) {
                roll -= d.weights().get(i);
                if (roll < 0) { chosen = d.options().get(i); break; }
            }
        }
        for (Drop drop : chosen) {
            int c = drop.min() + (drop.max() > drop.min() ? random.method_43048(drop.max() - drop.min() + 1) : 0);
            if (explicitDouble) c *= 2;
            if (c > 0) out.add(new net.minecraft.class_1799(drop.item(), c));
        }
        return new Plan(false, out);
    }

    /**
     * Hands each stack to class_2248.method_9577 at pos in chunks of method_7914 items until it is
     * empty, so the passed stacks are used up.
     */
    public static void pop(net.minecraft.class_3218 level, net.minecraft.class_2338 pos, List<net.minecraft.class_1799> stacks) {
        for (net.minecraft.class_1799 stack : stacks)
            while (!stack.method_7960())
                net.minecraft.class_2248.method_9577(level, pos, stack.method_7971(stack.method_7914()));
    }
}
