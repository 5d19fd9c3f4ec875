/*
 * Holds a fixed table of cross-references between guides, keyed by a trigger id in its
 * namespace:path string form, with each value listing item ids of related guides. `of` walks a
 * guide's triggers and looks each one up in the table. It turns every linked id into an item stack
 * and resolves that stack to a guide through the same item lookup used elsewhere, keeping the
 * first-seen order. `allTargets` collects every id that appears as a link target. The table is
 * immutable and built once when the class loads, and `Map.ofEntries` rejects a repeated key, so a
 * duplicated key would make class initialisation fail.
 */
package ixveren.java.client.compat.rei.ponder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Cross-references between guides: for each trigger id, the ids of related guides. */
@Environment(EnvType.CLIENT)
public final class PonderLinks {
    /**
     * Only static members exist, so no instance is ever created.
     */
    private PonderLinks() {}

    /** Keyed by guide trigger id; values are item ids of the related guides. */
    private static final java.util.Map<String, java.util.List<String>> LINKS = java.util.Map.ofEntries(
        java.util.Map.entry("bwt:windmill",       java.util.List.of("bwt:axle", "bwt:water_wheel", "bwt_hct:modern_mill_stone")),
        java.util.Map.entry("bwt:axle",           java.util.List.of("bwt:windmill", "bwt:water_wheel", "bwt:hand_crank", "bwt:redstone_clutch")),
        java.util.Map.entry("bwt:water_wheel",    java.util.List.of("bwt:windmill", "bwt:axle")),
        java.util.Map.entry("bwt:hand_crank",     java.util.List.of("bwt:axle", "bwt_hct:modern_mill_stone")),
        java.util.Map.entry("bwt_hct:modern_mill_stone", java.util.List.of("bwt:windmill", "bwt:axle")),
        java.util.Map.entry("bwt:saw",            java.util.List.of("minecraft:stonecutter", "bwt:axle")),
        java.util.Map.entry("minecraft:stonecutter", java.util.List.of("bwt:saw", "bwt:axle")),
        java.util.Map.entry("bwt:turntable",      java.util.List.of("better-than-ocelots:kiln", "bwt:hibachi")),
        java.util.Map.entry("bwt:hopper",         java.util.List.of("better-than-ocelots:industrial_smelter", "minecraft:beacon")),
        java.util.Map.entry("bwt:cauldron",       java.util.List.of("bwt:hibachi", "bwt:crucible", "better-than-ocelots:membrane_gel")),
        java.util.Map.entry("bwt:crucible",       java.util.List.of("bwt:hibachi", "bwt:cauldron", "better-than-ocelots:blast_furnace_brick")),
        java.util.Map.entry("bwt:hibachi",        java.util.List.of("bwt:cauldron", "bwt:crucible", "better-than-ocelots:kiln", "bwt:redstone_clutch")),
        java.util.Map.entry("better-than-ocelots:kiln", java.util.List.of("bwt:hibachi", "bwt:turntable")),
        java.util.Map.entry("bwt:pulley",         java.util.List.of("bwt:axle")),
        java.util.Map.entry("bwt:block_dispenser", java.util.List.of("bwt:detector_block", "bwt:buddy_block")),
        java.util.Map.entry("bwt:detector_block", java.util.List.of("bwt:block_dispenser", "bwt:buddy_block")),
        java.util.Map.entry("bwt:buddy_block",    java.util.List.of("bwt:detector_block", "bwt:block_dispenser")),
        java.util.Map.entry("bwt:redstone_clutch", java.util.List.of("bwt:axle", "better-than-ocelots:wireless_transmitter", "bwt:hibachi")),
        java.util.Map.entry("minecraft:loom",     java.util.List.of("bwt:hemp", "bwt:axle")),
        java.util.Map.entry("better-than-ocelots:generator", java.util.List.of("better-than-ocelots:wireless_transmitter", "bwt:axle")),
        java.util.Map.entry("better-than-ocelots:wireless_transmitter", java.util.List.of("better-than-ocelots:generator", "bwt:redstone_clutch")),
        java.util.Map.entry("better-than-ocelots:blast_furnace_brick", java.util.List.of("better-than-ocelots:industrial_smelter", "bwt:crucible")),
        java.util.Map.entry("better-than-ocelots:industrial_smelter", java.util.List.of("better-than-ocelots:blast_furnace_brick", "bwt:hopper")),
        java.util.Map.entry("bwt:hemp",           java.util.List.of("minecraft:loom")),
        java.util.Map.entry("minecraft:red_mushroom", java.util.List.of("minecraft:rotten_flesh")),
        java.util.Map.entry("minecraft:pitcher_plant", java.util.List.of("minecraft:rotten_flesh", "minecraft:torchflower")),
        java.util.Map.entry("minecraft:torchflower", java.util.List.of("minecraft:rotten_flesh", "minecraft:pitcher_plant")),
        java.util.Map.entry("minecraft:cactus",   java.util.List.of("minecraft:rotten_flesh")),
        java.util.Map.entry("minecraft:rotten_flesh", java.util.List.of("minecraft:beacon", "minecraft:red_mushroom", "minecraft:pitcher_plant", "minecraft:torchflower", "minecraft:ink_sac")),
        java.util.Map.entry("minecraft:ink_sac",  java.util.List.of("minecraft:rotten_flesh")),
        java.util.Map.entry("minecraft:beacon",   java.util.List.of("minecraft:rotten_flesh", "minecraft:piston")),
        java.util.Map.entry("minecraft:piston",   java.util.List.of("minecraft:beacon")),
        java.util.Map.entry("better-than-ocelots:membrane_gel", java.util.List.of("bwt:cauldron")),
        java.util.Map.entry("minecraft:wheat",    java.util.List.of("minecraft:carrot", "minecraft:potato", "minecraft:beetroot")));

    /** Resolve the related guides for one page (ids without a guide, the page itself and duplicates are omitted). */
    public static List<PonderScenes.Guide> of(PonderScenes.Guide guide) {
        // A list rather than a set, so related guides come out in trigger order, then in the order
        // each entry lists them.
        List<PonderScenes.Guide> out = new ArrayList<>();
        // A guide with several triggers merges the links of all of them into one result.
        for (class_2960 trigger : guide.triggers()) {
            // The lookup key is the trigger's string form, so table keys must match it exactly,
            // for example "bwt:axle".
            List<String> ids = LINKS.get(trigger.toString());
            // A trigger with no table entry adds nothing.
            if (ids == null) continue;
            for (String id : ids) {
                // A link names an item, not a guide, so it leads to whichever guide `forItem`
                // returns for that item; a null result is dropped below.
                PonderScenes.Guide g = PonderScenes.forItem(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60654(id))));
                // Identity comparison against the page itself, plus the contains check, handles
                // overlap. For example, a guide triggered by both "bwt:windmill" and "bwt:axle"
                // gets "bwt:water_wheel" from both entries but adds it once. Any link back to the
                // guide's own item resolves to the page itself and is omitted.
                if (g != null && g != guide && !out.contains(g)) out.add(g);
            }
        }
        // Empty when no trigger has an entry or no linked id resolves to another guide.
        return out;
    }

    /** Every linked id across all entries, sorted. */
    public static Set<String> allTargets() {
        // A TreeSet both removes repeats and sorts by natural string order, so "bwt:axle", listed
        // under many keys, appears once.
        Set<String> set = new TreeSet<>();
        // Only the values are gathered, so a key that no entry links to is absent; for example
        // "minecraft:wheat" is a key but never a target.
        LINKS.values().forEach(set::addAll);
        // Returns a new mutable set on every call; changing it does not touch the table.
        return set;
    }
}
