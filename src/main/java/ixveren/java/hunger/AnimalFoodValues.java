package ixveren.java.hunger;

import ixveren.java.villager.BtwVillagerLogic;
import ixveren.java.zombie.ZombieMeat;

import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1452;
import net.minecraft.class_1493;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7689;
import net.minecraft.class_9069;
import net.minecraft.class_9334;

/**
 * Animal food values of items, in hunger points.
 */
public final class AnimalFoodValues {
    /**
     * Static helpers only; never instantiated.
     */
    private AnimalFoodValues() {
    }

    /** The value of one standard food item. */
    public static final int BASE_ITEM_FOOD_VALUE = 6400;

    /** The raw food value (before the habitat multiplier) of {@code stack} for {@code animal}, 0 if not food. */
    public static int rawFoodValue(class_1429 animal, class_1799 stack) {
        if (stack.method_7960()) return 0;
        // Wolves never eat items.
        if (animal instanceof class_1493) return 0;

        if (animal instanceof class_1428) return chickenValue(stack);
        if (animal instanceof class_1452) return pigValue(stack);
        if (animal instanceof class_1440) {
            // Divided by the multiplier so foodValue multiplies it back to about 1500. Integer
            // division truncates: with a multiplier of 7 this gives 214, and 214 * 7 = 1498.
            return stack.method_31574(class_1802.field_8648) ? 1500
                    / AnimalHunger.foodValueMultiplier(animal) : 0;
        }
        // Cats eat fish only.
        if (animal instanceof class_1451) {
            boolean fish = stack.method_31574(class_1802.field_8429)
                    || stack.method_31574(class_1802.field_8209)
                    || stack.method_31574(class_1802.field_8846)
                    || stack.method_31574(class_1802.field_8373)
                    || stack.method_31574(class_1802.field_8509);
            // Effective value ends near FISH_FOOD_VALUE once the multiplier is applied again; any
            // truncation remainder is lost.
            return fish ? FISH_FOOD_VALUE / AnimalHunger.foodValueMultiplier(animal) : 0;
        }
        if (animal instanceof class_9069) {
            // Not divided by the multiplier, so the effective value is BASE_ITEM_FOOD_VALUE times
            // the multiplier.
            return stack.method_31574(class_1802.field_8680) ? BASE_ITEM_FOOD_VALUE : 0;
        }
        // Camels have two items of their own; anything else falls through to the herbivore values.
        if (animal instanceof class_7689) {
            if (stack.method_31574(class_1802.field_17520)) return FISH_FOOD_VALUE / AnimalHunger.foodValueMultiplier(animal);
            // A third of a fish, 12000 / 3 = 4000, before the multiplier division.
            if (stack.method_31574(class_1802.field_8689)) return (FISH_FOOD_VALUE / 3) / AnimalHunger.foodValueMultiplier(animal);
        }

        return herbivoreValue(stack);
    }

    /** The effective food value (multiplier applied). */
    public static int foodValue(class_1429 animal, class_1799 stack) {
        int raw = rawFoodValue(animal, stack);
        // Non-positive raw values yield 0, so an item that isn't food is never scaled.
        return raw <= 0 ? 0 : raw * AnimalHunger.foodValueMultiplier(animal);
    }

    /** Herbivore values: two staple items (one worth nine times the other), straw, and a few plant items. */
    private static int herbivoreValue(class_1799 stack) {
        // The second staple is worth 6400 * 9 = 57600 against 6400 for the first.
        if (stack.method_31574(class_1802.field_8861) || stack.method_31574(class_1802.field_17528))
            return stack.method_31574(class_1802.field_17528) ? BASE_ITEM_FOOD_VALUE * 9 : BASE_ITEM_FOOD_VALUE;
        // 6400 / 4 = 1600. is() is false when the other mod's item is not registered.
        if (is(stack, "bwt", "straw") || is(stack, "self_sustainable", "straw")) return BASE_ITEM_FOOD_VALUE / 4;
        if (stack.method_31574(class_1802.field_8602) || stack.method_31574(class_1802.field_8256)
                || stack.method_31574(class_1802.field_8471)) return BASE_ITEM_FOOD_VALUE / 8;
        return 0;
    }

    /** Chickens: seeds, each worth the base value. */
    private static int chickenValue(class_1799 stack) {
        if (stack.method_31574(class_1802.field_8317) || stack.method_31574(class_1802.field_46249)
                || stack.method_31574(class_1802.field_46250) || stack.method_31574(class_1802.field_8309)
                || stack.method_31574(class_1802.field_42711)
                || is(stack, "bwt", "hemp_seeds"))
            return BASE_ITEM_FOOD_VALUE;
        return 0;
    }

    /** Pigs: a set of items at the base value, herbivore food, and any other edible item at a quarter. */
    private static int pigValue(class_1799 stack) {
        if (stack.method_31574(class_1802.field_8179) || stack.method_31574(class_1802.field_8567)
                || stack.method_31574(class_1802.field_8512) || stack.method_31574(class_1802.field_8186)
                || stack.method_31574(class_1802.field_8861)
                || is(stack, "vegehenna", "chocolate"))
            return BASE_ITEM_FOOD_VALUE;
        // Herbivore food is checked before the generic edible fallback, so straw keeps its 1600
        // and plants their 800.
        int herb = herbivoreValue(stack);
        if (herb > 0) return herb;
        // Must precede the edible check, since this meat also has food data and would otherwise
        // get the quarter value.
        if (stack.method_31573(ZombieMeat.FOOD)) return 0; // pigs can't eat human flesh
        // every other edible item feeds pigs a flat quarter of the base value.
        return stack.method_57826(class_9334.field_50075) ? BASE_ITEM_FOOD_VALUE / 4 : 0;
    }

    /** Value of one fish item. */
    private static final int FISH_FOOD_VALUE = 12_000;

    private static boolean is(class_1799 stack, String namespace, String path) {
        // Null when no item is registered under that id.
        class_1792 item = BtwVillagerLogic.modItem(namespace, path);
        return item != null && stack.method_31574(item);
    }
}
