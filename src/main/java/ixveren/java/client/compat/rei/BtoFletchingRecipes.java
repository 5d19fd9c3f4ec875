/*
 * Builds fletching displays by running fixed input sets through FletchingMenu.resultFor and
 * keeping those that give a result. The sets are plain flint arrows, broadhead arrows when the
 * broadhead item is registered, and one tipped set for each of three potion items. add turns each
 * accepted set into a four-input display in the table's slot order, with the result as the single
 * output.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.fletching.FletchingMenu;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

/**
 * <b>Fletching Table</b> displays, worked out with the table's own rule
 * ({@link FletchingMenu#resultFor}): feather, stick and flint make arrows; a bwt broadhead in
 * place of the flint makes broadhead arrows; a potion in the fourth slot tips flint arrows.
 * A combination the table would refuse (an absent item) shows nothing.
 */
@Environment(EnvType.CLIENT)
final class BtoFletchingRecipes {

    private BtoFletchingRecipes() {
    }

    static void registerAll(DisplayRegistry displays) {
        // The same feather, stick and flint stack objects are passed to every add call below.
        class_1799 feather = new class_1799(class_1802.field_8153);
        class_1799 stick = new class_1799(class_1802.field_8600);
        class_1799 flint = new class_1799(class_1802.field_8145);
        // field_8037 fills the potion place here; when it counts as empty under method_7960, add
        // shows an empty fourth slot.
        add(displays, feather, stick, flint, class_1799.field_8037);
        class_1792 broadhead = class_7923.field_41178.method_10223(FletchingMenu.BROADHEAD);
        // Both null and field_8162 are treated as absent, and then the broadhead display is
        // skipped.
        if (broadhead != null && broadhead != class_1802.field_8162) {
            add(displays, feather, stick, new class_1799(broadhead), class_1799.field_8037);
        }
        // One tipped display per kind of potion item; each carries its default contents.
        for (class_1792 potion : List.of(class_1802.field_8574, class_1802.field_8436, class_1802.field_8150)) {
            add(displays, feather, stick, flint, new class_1799(potion));
        }
    }

    /** A display in the table's slot order, when the table makes something of these inputs. */
    private static void add(DisplayRegistry displays, class_1799 feather, class_1799 stick, class_1799 head, class_1799 potion) {
        class_1799 result = FletchingMenu.resultFor(feather, stick, head, potion);
        // An empty result means resultFor refuses this set, so no display is added. This is how
        // refused combinations stay out of REI.
        if (result.method_7960()) {
            return;
        }
        List<EntryIngredient> in = new ArrayList<>();
        in.add(EntryIngredient.of(EntryStacks.of(feather)));
        in.add(EntryIngredient.of(EntryStacks.of(stick)));
        in.add(EntryIngredient.of(EntryStacks.of(head)));
        // The potion slot is optional; an empty one still holds its place in the grid.
        in.add(potion.method_7960() ? EntryIngredient.empty() : EntryIngredient.of(EntryStacks.of(potion)));
        // The output is the stack resultFor returned, so its count is shown as the table gives it.
        displays.add(new BtoRecipeDisplay(BtoCategories.FLETCHING, in, List.of(EntryIngredient.of(EntryStacks.of(result)))));
    }
}
