package ixveren.java;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * The Arcane Scroll items, one per listed enchantment, grouped by
 * the item class they can be applied to (see {@link #SCROLL_TYPES}).
 */
public final class ArcaneScrolls {

    private ArcaneScrolls() {
    }


    public static final Map<String, class_1792> SCROLLS = new LinkedHashMap<>();

    public static final Map<String, String[]> SCROLL_TYPES = new LinkedHashMap<>();

    public static final String[] SCROLL_ENCHANTS;

    static {
        // Insertion order here fixes the order of SCROLL_ENCHANTS, the registry and the creative
        // tab: armor, weapon, tool, bow, 40 scrolls in all.
        SCROLL_TYPES.put("armor", new String[]{
                "protection", "fire_protection", "feather_falling", "blast_protection",
                "projectile_protection", "respiration", "aqua_affinity", "thorns",
                "depth_strider", "frost_walker", "soul_speed", "swift_sneak"
        });
        SCROLL_TYPES.put("weapon", new String[]{
                "sharpness", "smite", "bane_of_arthropods", "knockback",
                "fire_aspect", "looting", "sweeping_edge", "impaling", "density", "breach", "wind_burst"
        });
        SCROLL_TYPES.put("tool", new String[]{
                "efficiency", "silk_touch", "unbreaking", "fortune",
                "mending", "luck_of_the_sea", "lure"
        });
        SCROLL_TYPES.put("bow", new String[]{
                "power", "punch", "flame", "infinity", "loyalty",
                "riptide", "channeling", "multishot", "quick_charge", "piercing"
        });

        // Built after every put; a category added below this line would get no scrolls.
        SCROLL_ENCHANTS = SCROLL_TYPES.values().stream()
                .flatMap(Arrays::stream)
                .toArray(String[]::new);
    }

    /** Registers every scroll (one per listed enchantment) into the global item registry. */
    public static void register() {
        // An enchantment listed in two categories would be registered twice under the same id.
        for (String ench : SCROLL_ENCHANTS) {
            String path = "arcane_scroll_" + ench;
            class_1792 item = new ArcaneScrollItem(new class_1792.class_1793(), ench);
            class_2378.method_10230(class_7923.field_41178, id(path), item);
            // SCROLLS stays empty until this runs, so scrollFor and enchantForScroll return null
            // before then.
            SCROLLS.put(path, item);
        }
        BetterThanWolvesTilling.LOGGER.info("[{}] Registered {} Arcane Scrolls.", "better-than-ocelots", SCROLLS.size());
    }

    /** The category ({@link #SCROLL_TYPES} key) of {@code ench}, or {@code null} if unknown. */
    public static String typeOf(String ench) {
        // An enchantment listed in more than one category maps to the first one.
        for (Map.Entry<String, String[]> e : SCROLL_TYPES.entrySet()) {
            for (String candidate : e.getValue()) {
                if (candidate.equals(ench)) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    /** The registered scroll item for enchantment {@code ench}, or {@code null}. */
    public static class_1792 scrollFor(String ench) {
        // Keys are registry paths, e.g. "arcane_scroll_sharpness", not bare enchantment ids.
        return SCROLLS.get("arcane_scroll_" + ench);
    }

    /** Reverse lookup: the enchantment id an arcane-scroll item applies, or {@code null} if {@code item} is not a scroll. */
    public static String enchantForScroll(class_1792 item) {
        for (Map.Entry<String, class_1792> e : SCROLLS.entrySet()) {
            // Items are compared by identity, so only the exact registered instance matches.
            if (e.getValue() == item) {
                return e.getKey().substring("arcane_scroll_".length());
            }
        }
        return null;
    }

    /** Adds every scroll to a vanilla creative-menu tab. */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            // SCROLLS is read when the tab is filled, not when this is called, so register() must
            // have run by then.
            for (class_1792 scroll : SCROLLS.values()) {
                entries.method_45421(scroll);
            }
        });
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
