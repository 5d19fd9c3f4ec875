/*
 * Registers four operator commands, only when the bto.dropaudit system property is set, that
 * measure blocks and tools in the live level and write tab-separated sheets into the server
 * directory. The drop audit groups tool items, then for each block repeatedly places it at
 * (0,120,0) on a support block and has one FakePlayer break it with the bare hand and with one
 * item per group, recording the range of drop counts and what is left at the spot. A second pass
 * records a per-tool progress value for each block, and the chisel chain hits six stones with five
 * chisels until the block is gone. All passes share the same position, a search box grown by 4
 * around it, and clear(), which deletes the entities counted as drops.
 */
package ixveren.java.audit;

import ixveren.java.BetterThanWolvesTilling;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.FakePlayer;
import net.minecraft.class_1268;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1934;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2404;
import net.minecraft.class_2482;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3230;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

/**
 * Static holder for the command bodies; the private constructor keeps it from being instantiated.
 */
public final class DropAudit {
    private DropAudit() {
    }

    /**
     * Only the presence of the property is checked, so any value, even an empty one, enables all
     * four commands; without it nothing is registered and nothing is logged.
     */
    public static void register() {
        if (System.getProperty("bto.dropaudit") == null) {
            return;
        }
        // With no argument the audit runs 6 trials; the optional argument is bounded to 1..64 by
        // its argument type, so run never sees zero or negative trials. Each command passes the
        // source's method_45068 as the message sink.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("btodropaudit")
                        .requires(source -> source.method_9259(4))
                        .executes(context -> run(context.getSource().method_9225(), 6, context.getSource()::method_45068))
                        .then(class_2170.method_9244("trials", IntegerArgumentType.integer(1, 64))
                                .executes(context -> run(context.getSource().method_9225(),
                                        IntegerArgumentType.getInteger(context, "trials"),
                                        context.getSource()::method_45068)))));
        // Delegates to TestWorld.build with the same permission check and message sink.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("btotestworld")
                        .requires(source -> source.method_9259(4))
                        .executes(context -> TestWorld.build(context.getSource().method_9225(), context.getSource()::method_45068))));
        // Delegates to RecipeDump.run with the same permission check and message sink.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("btorecipedump")
                        .requires(source -> source.method_9259(4))
                        .executes(context -> RecipeDump.run(context.getSource().method_9225(), context.getSource()::method_45068))));
        // Runs chiselChain below, which shares the audit's fixed position and clear() helper.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("btochiselchain")
                        .requires(source -> source.method_9259(4))
                        .executes(context -> chiselChain(context.getSource().method_9225(), context.getSource()::method_45068))));
        BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] /btodropaudit registered (bto.dropaudit set)");
    }

    /** Tool items of one category sharing class, tool component rules and item tags. */
    private record ToolGroup(String type, String key, class_1792 item, List<class_1792> members) {
    }

    /** Groups the items of each tool category by class, tool component rules and item tags. */
    private static List<ToolGroup> toolGroups() {
        // A LinkedHashMap keeps first-seen order (category table order, then registry order), so
        // the tools sheet and the break runs follow it, and the first item found for a key becomes
        // that group's representative.
        Map<String, ToolGroup> groups = new LinkedHashMap<>();
        // Each row pairs a category label with an item tag; a tag that matches no item simply
        // produces no group for that category.
        Object[][] types = {
                {"pickaxe", class_3489.field_42614},
                {"axe", class_3489.field_42612},
                {"shovel", class_3489.field_42615},
                {"shears", class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", "tools/shear"))},
                {"chisel", class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("tough_environment", "chisels"))},
        };
        for (Object[] t : types) {
            // The cast holds because every row's second element is a tag key.
            class_6862<class_1792> tag = (class_6862<class_1792>) t[1];
            // An item in several category tags lands in one group per category, because the key
            // starts with the category label.
            for (class_1792 item : class_7923.field_41178) {
                class_1799 stack = new class_1799(item);
                if (!stack.method_31573(tag)) {
                    continue;
                }
                // Items without this component get "-" in the key instead of their rules.
                class_9424 tool = stack.method_57824(class_9334.field_50077);
                // Tag ids are sorted before joining, so two items with the same tag set build
                // identical strings.
                String tags = item.method_40131().method_40228()
                        .map(k -> k.comp_327().toString()).sorted().collect(java.util.stream.Collectors.joining(","));
                // Key example: "axe|<item class>|<rules>|tagA,tagB"; two axes differing in any one
                // part land in separate groups and are tested separately.
                String key = t[0] + "|" + item.getClass().getName() + "|" + (tool == null ? "-" : tool.comp_2498().toString()) + "|" + tags;
                // The group is created with the current item as representative, and that item is
                // then added to members, so members always lists the representative first.
                groups.computeIfAbsent(key, k -> new ToolGroup((String) t[0], k, item, new ArrayList<>())).members().add(item);
            }
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * Breaks each block's default state (and a slab's double form) with the bare hand and with one item
     * per tool group, the given number of times, and writes the observed drop ranges, the tool groups and
     * the per-tool break progress to TSV files in the server directory.
     */
    private static int run(class_3218 level, int trials, Consumer<class_2561> say) {
        // The measurement spot is fixed; the chunk call and the lookup after it touch the chunk
        // holding pos before any block is set there.
        class_2338 pos = new class_2338(0, 120, 0);
        level.method_14178().method_17297(class_3230.field_14031, new class_1923(pos), 2, new class_1923(pos));
        level.method_22350(pos);
        // Builds a 7×7 area around pos: y-1 gets field_9987 and y 0..3 get field_10124, so nothing
        // left over from earlier runs sits next to the test block.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                for (int y = -1; y <= 3; y++) {
                    level.method_8652(pos.method_10069(x, y, z), y == -1 ? class_2246.field_9987.method_9564() : class_2246.field_10124.method_9564(), 18);
                }
            }
        }
        // One fake player is reused for every break, set to a fixed game mode, position and
        // rotation beside pos.
        FakePlayer player = FakePlayer.get(level);
        player.method_7336(class_1934.field_9215);
        player.method_5808(pos.method_10263() + 2.5, pos.method_10264(), pos.method_10260() + 0.5, 90.0F, 0.0F);
        player.method_24830(true);

        // Each run is {category label, item id or "hand", stack}; the hand run comes first and
        // uses the empty stack constant.
        List<ToolGroup> tools = toolGroups();
        List<Object[]> runs = new ArrayList<>();
        runs.add(new Object[]{"hand", "hand", class_1799.field_8037});
        for (ToolGroup g : tools) {
            runs.add(new Object[]{g.type(), class_7923.field_41178.method_10221(g.item()).toString(), new class_1799(g.item())});
        }

        // Both audit sheets go to this directory and are rewritten on every invocation.
        java.nio.file.Path dir = level.method_8503().method_3831();
        // Tools sheet with no header row: category, representative id, comma-joined member ids and
        // the full grouping key. A write failure stops the command before any block is broken.
        try (PrintWriter tw = new PrintWriter(java.nio.file.Files.newBufferedWriter(dir.resolve("drop_audit_tools.tsv"), StandardCharsets.UTF_8))) {
            for (ToolGroup g : tools) {
                tw.println(g.type() + "\t" + class_7923.field_41178.method_10221(g.item()) + "\t"
                        + g.members().stream().map(i -> class_7923.field_41178.method_10221(i).toString()).collect(java.util.stream.Collectors.joining(",")) + "\t" + g.key());
            }
        } catch (IOException e) {
            say.accept(class_2561.method_43470("write failed: " + e));
            return 0;
        }

        // One row per block, variant and run, e.g. 2 variants × 4 runs gives 8 rows for one block.
        int rows = 0;
        // Drops are counted from item entities inside pos's block box grown by 4 on every side, a
        // 9×9×9 region.
        class_238 box = new class_238(pos).method_1014(4.0);
        try (PrintWriter w = new PrintWriter(java.nio.file.Files.newBufferedWriter(dir.resolve("drop_audit.tsv"), StandardCharsets.UTF_8))) {
            w.println("block\tvariant\ttags\ttool_type\ttool\tdrops\tafter");
            for (class_2248 block : class_7923.field_41175) {
                class_2680 base = block.method_9564();
                // Same filter as the progress pass, so both sheets cover the same set of blocks.
                if (base.method_26215() || block instanceof class_2404 || base.method_26214(level, pos) < 0.0F) {
                    continue;
                }
                List<Object[]> variants = new ArrayList<>();
                variants.add(new Object[]{"default", base});
                // Blocks whose state has the class_2482.field_11501 property also get a "double"
                // variant with it set to class_2771.field_12682.
                if (base.method_28498(class_2482.field_11501)) {
                    variants.add(new Object[]{"double", base.method_11657(class_2482.field_11501, class_2771.field_12682)});
                }
                // Tag labels come from the default state once per block and are reused for both
                // variants.
                String tags = tagsOf(base);
                String id = class_7923.field_41175.method_10221(block).toString();
                for (Object[] variant : variants) {
                    class_2680 state = (class_2680) variant[1];
                    for (Object[] r : runs) {
                        // seen maps drop id to {min, max} across trials, and after collects the
                        // block ids left at pos; both are sorted so output order does not depend
                        // on entity order.
                        Map<String, int[]> seen = new TreeMap<>();
                        TreeSet<String> after = new TreeSet<>();
                        String error = null;
                        // Each trial starts by clearing entities in the box and placing a support
                        // block below and the test state at pos, so every break begins from the
                        // same layout.
                        for (int t = 0; t < trials; t++) {
                            try {
                                clear(level, box);
                                level.method_8652(pos.method_10074(), class_2246.field_10340.method_9564(), 18);
                                level.method_8652(pos, state, 18);
                                // A copy of the run's stack is handed over each trial, so damage
                                // or changes from one break do not carry into the next.
                                player.method_6122(class_1268.field_5808, ((class_1799) r[2]).method_7972());
                                // This value is reset to 20 before every break so it is the same
                                // at the start of each trial.
                                player.method_7344().method_7580(20);
                                player.field_13974.method_14266(pos);
                                Map<String, Integer> got = new TreeMap<>();
                                for (class_1542 e : level.method_18467(class_1542.class, box)) {
                                    got.merge(class_7923.field_41178.method_10221(e.method_6983().method_7909()).toString(), e.method_6983().method_7947(), Integer::sum);
                                }
                                // Drops seen in earlier trials but absent now are added as 0,
                                // which pulls their minimum down to 0.
                                for (String k : seen.keySet()) {
                                    got.putIfAbsent(k, 0);
                                }
                                for (Map.Entry<String, Integer> en : got.entrySet()) {
                                    // A drop first seen after the first trial was absent (0) in the earlier ones
                                    int firstMin = t == 0 ? Integer.MAX_VALUE : 0;
                                    // Example: drops of 2, none, 3 over three trials give {2,2},
                                    // then {0,2}, then {0,3}, printed "0-3"; a drop first seen in
                                    // the third trial with 1 starts at {0,0} and becomes "0-1".
                                    int[] minMax = seen.computeIfAbsent(en.getKey(), k -> new int[]{firstMin, 0});
                                    minMax[0] = Math.min(minMax[0], en.getValue());
                                    minMax[1] = Math.max(minMax[1], en.getValue());
                                }
                                after.add(class_7923.field_41175.method_10221(level.method_8320(pos).method_26204()).toString());
                            } catch (Throwable ex) {
                                if (error == null) {
                                    BetterThanWolvesTilling.LOGGER.warn("[better-than-ocelots] drop audit: " + id + " with " + r[1] + " threw", ex);
                                }
                                error = ex.toString();
                            }
                        }
                        // Cleans up after the last trial so the next run or block starts with an
                        // empty box.
                        clear(level, box);
                        level.method_8652(pos, class_2246.field_10124.method_9564(), 18);
                        // Format: "id n" when min equals max, otherwise "id min-max", joined by ";
                        // ", and "-" when nothing ever dropped.
                        String drops = seen.isEmpty() ? "-" : seen.entrySet().stream()
                                .map(en -> en.getKey() + " " + (en.getValue()[0] == en.getValue()[1] ? "" + en.getValue()[0] : en.getValue()[0] + "-" + en.getValue()[1]))
                                .collect(java.util.stream.Collectors.joining("; "));
                        if (error != null) {
                            // Tabs in the message are replaced so it cannot shift the sheet's
                            // columns.
                            drops = drops + " ERROR " + error.replace('\t', ' ');
                        }
                        w.println(id + "\t" + variant[0] + "\t" + tags + "\t" + r[0] + "\t" + r[1] + "\t" + drops + "\t" + String.join(",", after));
                        rows++;
                    }
                }
            }
        } catch (IOException e) {
            // A failure here leaves the tools sheet written, skips the progress sheet and returns
            // 0.
            say.accept(class_2561.method_43470("write failed: " + e));
            return 0;
        }
        // Second sheet: break progress of each block's default state per tool.
        class_6862.method_40092(class_7924.field_41254, ixveren.java.BetterThanWolvesTilling.id("strata_2_3_blocks"));
        // The progress sheet has no header; the block is never broken here, so it is placed once
        // and every run reads method_26165 for the stack set in the main hand.
        try (PrintWriter w = new PrintWriter(java.nio.file.Files.newBufferedWriter(dir.resolve("drop_audit_progress.tsv"), StandardCharsets.UTF_8))) {
            for (class_2248 block : class_7923.field_41175) {
                class_2680 state = block.method_9564();
                if (state.method_26215() || block instanceof class_2404 || state.method_26214(level, pos) < 0.0F) {
                    continue;
                }
                level.method_8652(pos.method_10074(), class_2246.field_10340.method_9564(), 18);
                level.method_8652(pos, state, 18);
                for (Object[] r : runs) {
                    player.method_6122(class_1268.field_5808, ((class_1799) r[2]).method_7972());
                    w.println(class_7923.field_41175.method_10221(block) + "\t" + r[1] + "\t" + state.method_26165(player, level, pos));
                }
            }
            // Leaves field_10124 at pos after the last block; a write failure in this pass is only
            // reported, and the row count from the drop sheet is still returned.
            level.method_8652(pos, class_2246.field_10124.method_9564(), 18);
        } catch (IOException e) {
            say.accept(class_2561.method_43470("write failed: " + e));
        }

        // The command result is the number of drop-audit rows.
        say.accept(class_2561.method_43470("drop audit: " + rows + " rows, " + tools.size() + " tool groups"));
        return rows;
    }

    /** Hits each stone with each chisel until it is gone (at most 30 hits) and records the drops and state after every hit. */
    private static int chiselChain(class_3218 level, java.util.function.Consumer<class_2561> say) {
        // Reuses the audit's position and box but does not rebuild the surrounding area or request
        // the chunk first.
        class_2338 pos = new class_2338(0, 120, 0);
        level.method_22350(pos);
        FakePlayer player = FakePlayer.get(level);
        player.method_7336(class_1934.field_9215);
        player.method_5808(pos.method_10263() + 2.5, pos.method_10264(), pos.method_10260() + 0.5, 90.0F, 0.0F);
        class_238 box = new class_238(pos).method_1014(4.0);
        // Ids are resolved through the registries at use; 6 stones × 5 chisels gives 30 chains of
        // at most 30 hits, so at most 900 lines.
        String[] stones = {"minecraft:stone", "minecraft:granite", "minecraft:tuff", "minecraft:blackstone", "minecraft:basalt", "minecraft:deepslate"};
        String[] chisels = {"tough_environment:chisel_wood", "tough_environment:chisel_stone", "tough_environment:chisel_iron",
                "tough_environment:chisel_diamond", "better-than-ocelots:chisel_netherite"};
        int lines = 0;
        try (PrintWriter w = new PrintWriter(java.nio.file.Files.newBufferedWriter(level.method_8503().method_3831().resolve("chisel_chain.tsv"), StandardCharsets.UTF_8))) {
            w.println("block\tchisel\thit\tdrops\tafter");
            for (String stoneId : stones) {
                for (String chiselId : chisels) {
                    // Each chain starts clean, with field_9987 below and the stone's default state
                    // at pos.
                    clear(level, box);
                    level.method_8652(pos.method_10074(), class_2246.field_9987.method_9564(), 18);
                    level.method_8652(pos, class_7923.field_41175.method_10223(class_2960.method_60654(stoneId)).method_9564(), 18);
                    // The chain ends when the state at pos passes method_26215 or after the 30th
                    // hit, whichever comes first.
                    for (int hit = 1; hit <= 30 && !level.method_8320(pos).method_26215(); hit++) {
                        // A fresh stack for every hit means damage from earlier hits never carries
                        // over.
                        player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(chiselId))));
                        player.field_13974.method_14266(pos);
                        Map<String, Integer> got = new TreeMap<>();
                        for (class_1542 e : level.method_18467(class_1542.class, box)) {
                            // Drop keys use method_12832 of the id rather than the full id string
                            // used in the drop audit.
                            got.merge(class_7923.field_41178.method_10221(e.method_6983().method_7909()).method_12832(), e.method_6983().method_7947(), Integer::sum);
                        }
                        // Clearing right after counting means each line shows only the drops of
                        // that single hit.
                        clear(level, box);
                        String drops = got.isEmpty() ? "-" : got.entrySet().stream().map(en -> en.getKey() + " " + en.getValue()).collect(java.util.stream.Collectors.joining("; "));
                        // The after column is the current state's text with "Block{" and "}"
                        // removed, so it shows the remaining state after the hit.
                        w.println(stoneId + "\t" + chiselId + "\t" + hit + "\t" + drops + "\t" + level.method_8320(pos).toString().replace("Block{", "").replace("}", ""));
                        lines++;
                    }
                }
            }
        } catch (java.io.IOException e) {
            // On a write failure the method returns early, so pos is not reset.
            say.accept(class_2561.method_43470("write failed: " + e));
            return 0;
        }
        // Leaves field_10124 at pos once all chains are done.
        level.method_8652(pos, class_2246.field_10124.method_9564(), 18);
        say.accept(class_2561.method_43470("chisel chain: " + lines + " hits"));
        return lines;
    }

    /**
     * Removes all item entities and class_1303 entities in the box; callers run it before each
     * measurement so leftovers are not counted as new drops.
     */
    private static void clear(class_3218 level, class_238 box) {
        for (class_1542 e : level.method_18467(class_1542.class, box)) {
            e.method_31472();
        }
        for (class_1303 e : level.method_18467(class_1303.class, box)) {
            e.method_31472();
        }
    }

    /**
     * Checks a fixed list of block tags in a fixed order, plus method_29291 as "requires_tool", so
     * the column reads the same way for every block; it is "-" when none apply.
     */
    private static String tagsOf(class_2680 state) {
        List<String> out = new ArrayList<>();
        if (state.method_26164(class_3481.field_33715)) out.add("pick");
        if (state.method_26164(class_3481.field_33713)) out.add("axe");
        if (state.method_26164(class_3481.field_33716)) out.add("shovel");
        if (state.method_26164(class_3481.field_33714)) out.add("hoe");
        if (state.method_26164(class_3481.field_33719)) out.add("needs_stone");
        if (state.method_26164(class_3481.field_33718)) out.add("needs_iron");
        if (state.method_26164(class_3481.field_33717)) out.add("needs_diamond");
        if (state.method_29291()) out.add("requires_tool");
        return out.isEmpty() ? "-" : String.join(",", out);
    }
}
