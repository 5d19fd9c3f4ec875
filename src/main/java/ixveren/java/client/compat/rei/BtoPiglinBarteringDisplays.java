/*
 * Turns a fixed bartering table into REI displays. Each row becomes one display with a single
 * field_8695 stack as input, the item at its minimum count as output, and a note with its chance,
 * plus the count range when that varies. A chance is the row's weight over the sum of all weights,
 * computed at registration, so rows skipped for a missing item still count in the total.
 */
package ixveren.java.client.compat.rei;

import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The <b>Piglin Bartering</b> tab: what a piglin gives for one gold ingot, one display per
 * outcome of the game's bartering table, noted with its chance and, where it varies, the count.
 */
@Environment(EnvType.CLIENT)
final class BtoPiglinBarteringDisplays {

    private BtoPiglinBarteringDisplays() {
    }

    /** One outcome of the game's bartering table: item id, weight and count range. */
    private record Barter(String item, int weight, int min, int max) {
    }

    /**
     * The game's table, weights out of 459. The book, boots and potions carry an enchantment or a
     * potion in the game (soul speed, fire resistance, water); here they show as the plain item.
     */
    private static final List<Barter> TABLE = List.of(
            new Barter("enchanted_book", 5, 1, 1),
            new Barter("iron_boots", 8, 1, 1),
            new Barter("potion", 8, 1, 1),
            new Barter("splash_potion", 8, 1, 1),
            new Barter("potion", 10, 1, 1),
            new Barter("iron_nugget", 10, 10, 36),
            new Barter("ender_pearl", 10, 2, 4),
            new Barter("string", 20, 3, 9),
            new Barter("quartz", 20, 5, 12),
            new Barter("obsidian", 40, 1, 1),
            new Barter("crying_obsidian", 40, 1, 3),
            new Barter("fire_charge", 40, 1, 1),
            new Barter("leather", 40, 2, 4),
            new Barter("soul_sand", 40, 2, 8),
            new Barter("nether_brick", 40, 2, 8),
            new Barter("spectral_arrow", 40, 6, 12),
            new Barter("gravel", 40, 8, 16),
            new Barter("blackstone", 40, 8, 16));

    static void registerAll(DisplayRegistry displays) {
        // The sum is recomputed here rather than fixed, so editing a weight keeps the percentages
        // consistent with each other.
        int total = TABLE.stream().mapToInt(Barter::weight).sum();
        for (Barter barter : TABLE) {
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60656(barter.item()));
            // An id the item registry does not hold is skipped.
            if (item == null || item == class_1802.field_8162) {
                continue;
            }
            // Example: weight 40 gives 40 * 100 / 459 = 8.71, shown as 8.7%, and weight 5 gives
            // 1.1%. String.format uses the default locale, so the decimal mark may be a comma.
            String chance = String.format("%.1f%%", barter.weight() * 100.0 / total);
            // Example: iron_nugget, weight 10 with 10 to 36, becomes "2.2%, 10-36", and obsidian,
            // 1 to 1, shows only "8.7%".
            String note = barter.min() == barter.max() ? chance : chance + ", " + barter.min() + "-" + barter.max();
            // The output stack shows the minimum count, and the range appears only in the note.
            // Rows with the same item, such as the two potion rows, give separate displays.
            displays.add(new BtoVillagerTradeDisplay(BtoCategories.PIGLIN_BARTERING,
                    List.of(EntryIngredient.of(EntryStacks.of(class_1802.field_8695))),
                    List.of(EntryIngredient.of(EntryStacks.of(new class_1799(item, barter.min())))),
                    class_2561.method_43470(note)));
        }
    }
}
