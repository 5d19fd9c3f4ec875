/*
 * Holds one display row for the custom tabs; the per-tab registrars build it and BtoRecipeCategory
 * reads it. Construction folds an optional fuel into the input list through withFuel before the
 * superclass receives the inputs, and the extra fields keep the layout hints for the category. The
 * static ofRecipeType reads the loaded world's recipes of one type and turns each into a plain
 * display of its ingredients and result.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.fuel.CookTimes;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.basic.BasicDisplay;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3956;
import net.minecraft.class_638;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

/**
 * One recipe as {@link BtoRecipeCategory} lays it out: the inputs, the outputs and the category
 * they belong to, plus an optional input grid width, cook time, faster brick station and fuel.
 * The fuel, when given, is shown as the last input so the fuels can be looked up like any input.
 */
@Environment(EnvType.CLIENT)
public class BtoRecipeDisplay extends BasicDisplay {

    /**
     * Returned by getCategoryIdentifier, so it decides which tab shows this display.
     */
    private final CategoryIdentifier<BtoRecipeDisplay> category;
    private final int inputGridWidth;
    private final int cookTicks;
    private final CookTimes.FasterStation fasterStation;
    private final EntryIngredient fuel;

    /** A display with no grid width, no cook time and no fuel. */
    public BtoRecipeDisplay(CategoryIdentifier<BtoRecipeDisplay> category, List<EntryIngredient> inputs,
                            List<EntryIngredient> outputs) {
        // Passes 0, 0, NONE and null, the values the getters document as unset.
        this(category, inputs, outputs, 0, 0, CookTimes.FasterStation.NONE, null);
    }

    /**
     * @param inputGridWidth input columns, or 0 to let the category choose
     * @param cookTicks      the process time, or 0 for the category's default
     * @param fasterStation  the faster brick station this row stands for
     * @param fuel           the fuels, shown as the last input, or null for none
     */
    public BtoRecipeDisplay(CategoryIdentifier<BtoRecipeDisplay> category, List<EntryIngredient> inputs,
                            List<EntryIngredient> outputs, int inputGridWidth, int cookTicks,
                            CookTimes.FasterStation fasterStation, EntryIngredient fuel) {
        // withFuel is static because no instance state can be used before super returns. The fuel
        // therefore sits both at the end of the inputs and in the fuel field.
        super(withFuel(inputs, fuel), outputs);
        this.category = category;
        this.inputGridWidth = inputGridWidth;
        this.cookTicks = cookTicks;
        this.fasterStation = fasterStation;
        this.fuel = fuel;
    }

    private static List<EntryIngredient> withFuel(List<EntryIngredient> inputs, EntryIngredient fuel) {
        // An empty fuel list adds no slot.
        if (fuel == null || fuel.isEmpty()) {
            // With no fuel, the caller's own list is passed on as is.
            return inputs;
        }
        // The inputs are copied rather than appended to, so the caller's list is never changed.
        // For example, two inputs and a fuel give a new list of three.
        List<EntryIngredient> all = new ArrayList<>(inputs);
        all.add(fuel);
        return all;
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return category;
    }

    /** Input columns, or 0 when unset. */
    public int getInputGridWidth() {
        return inputGridWidth;
    }

    /** The process time in ticks, or 0 when the display has none of its own. */
    public int getCookTicks() {
        return cookTicks;
    }

    public CookTimes.FasterStation getFasterStation() {
        return fasterStation;
    }

    /** The fuels, or null when the display takes none. */
    public EntryIngredient getFuel() {
        return fuel;
    }

    /**
     * One display per recipe of the recipe type registered under {@code typeId}, in the loaded
     * world's recipe manager. The type is looked up by id so no class of the mod that owns it is
     * linked; an unregistered type, or no world loaded, gives no displays.
     */
    static List<BtoRecipeDisplay> ofRecipeType(CategoryIdentifier<BtoRecipeDisplay> category, class_2960 typeId) {
        List<BtoRecipeDisplay> out = new ArrayList<>();
        // The client's current world, or null when no world is loaded; the check below turns null
        // into an empty result.
        class_638 level = class_310.method_1551().field_1687;
        // The registry lookup by id gives null when no loaded mod registers the type, so callers
        // keep working without that mod.
        class_3956<?> type = class_7923.field_41188.method_10223(typeId);
        if (level == null || type == null) {
            return out;
        }
        // The registry access is needed below to compute each recipe's result stack.
        class_7225.class_7874 access = level.method_30349();
        // Walks every recipe entry in the world's recipe manager.
        for (class_8786<?> holder : level.method_8433().method_8126()) {
            class_1860<?> recipe = holder.comp_1933();
            // Types are compared by identity with the one registered instance, so only recipes of
            // exactly this type pass.
            if (recipe.method_17716() != type) {
                continue;
            }
            class_1799 result = recipe.method_8110(access);
            // An empty result stack gives a display with no outputs instead of an empty output
            // slot.
            List<EntryIngredient> outputs = result.method_7960() ? List.of() : List.of(EntryIngredient.of(EntryStacks.of(result)));
            // The recipe's ingredients become the inputs in their own order, and these displays
            // carry no grid width, cook time or fuel.
            out.add(new BtoRecipeDisplay(category, EntryIngredients.ofIngredients(recipe.method_8117()), outputs));
        }
        return out;
    }
}
