/*
 * A recipe that matches a grid holding exactly one class_1802.field_8102 item and nothing else,
 * yields two class_1802.field_8276 items, and leaves two class_1802.field_8600 items in the slot
 * that held the field_8102. The named methods do the work, and the numbered overrides at the end
 * just call them. method_8119 hands back the static SERIALIZER, so register() must run before the
 * recipe type is looked up.
 */
package ixveren.java;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

public class BowSalvageRecipe extends class_1852 {
    /**
     * Null until register() runs; method_8119 returns whatever it holds at that moment.
     */
    public static class_1865<BowSalvageRecipe> SERIALIZER;
    public static final String ID = "bow_salvage";

    public static void register() {
        // The serializer is a class_1866 built from the one-argument constructor and stored under
        // the "bow_salvage" id from BetterThanWolvesTilling.id.
        SERIALIZER = class_2378.method_10230(
                class_7923.field_41189,
                BetterThanWolvesTilling.id(ID),
                new class_1866<>(BowSalvageRecipe::new)
        );
    }

    public BowSalvageRecipe(class_7710 category) {
        super(category);
    }

    /**
     * Empty slots are skipped, and a second field_8102 or any other item fails at once. An
     * all-empty grid also fails because foundBow stays false. Example: a field_8102 plus two empty
     * slots gives true, and two field_8102 items give false on the second one.
     */
    public boolean matches(class_9694 input, class_1937 world) {
        boolean foundBow = false;
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) continue;
            if (foundBow || !stack.method_31574(class_1802.field_8102)) {
                return false;
            }
            foundBow = true;
        }
        return foundBow;
    }

    public class_1799 assemble(class_9694 input, class_7225.class_7874 registries) {
        // The output ignores the input and is always a fresh stack of two field_8276.
        return new class_1799(class_1802.field_8276, 2);
    }

    public class_2371<class_1799> getRemainingItems(class_9694 input) {
        // Starts with one class_1799.field_8037 entry per input slot, so every slot except the
        // matched one is left with that default.
        class_2371<class_1799> remaining = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        for (int i = 0; i < input.method_59983(); i++) {
            if (input.method_59984(i).method_31574(class_1802.field_8102)) {
                remaining.set(i, new class_1799(class_1802.field_8600, 2));
                // Only the first field_8102 slot gets the leftover stack, which is enough because
                // matches allows just one.
                break;
            }
        }
        return remaining;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Any grid with at least one slot fits; for example, 1x1 gives 1, which is at least 1.
        return width * height >= 1;
    }

    @Override
    public class_1865<?> method_8119() {
        return SERIALIZER;
    }

    // Recipe entry points, delegating to the methods above.
    @Override
    public class_2371<class_1799> method_8111(class_9694 input) {
        return getRemainingItems(input);
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 registries) {
        return assemble(input, registries);
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return matches(input, world);
    }
}
