/*
 * Crafting recipe for the stronghold map: a 3 by 3 grid with one fixed item in the centre and the
 * eight outer slots holding eight different required maps. matches() does the checking and
 * assemble() returns StrongholdMap.unresolved(). The overridden method_ members forward to these,
 * so both names give the same result.
 */
package ixveren.java.map;

import ixveren.java.villager.CartographerTrades;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StrongholdMapRecipe extends net.minecraft.class_1852 {
    public StrongholdMapRecipe(net.minecraft.class_7710 category) {
        super(category);
    }

    public boolean matches(net.minecraft.class_9694 input, net.minecraft.class_1937 level) {
        // Only a grid of exactly 3 by 3 is checked; larger or smaller inputs fail at once.
        if (input.method_59991() != 3 || input.method_59992() != 3) {
            return false;
        }
        if (!input.method_59985(1, 1).method_31574(net.minecraft.class_1802.field_8449)) {
            return false;
        }
        List<String> required = StrongholdMap.requiredMapNames();
        // If the cartographer table no longer yields eight names, no input can ever match.
        if (required.size() != 8) {
            return false;
        }
        Set<String> wanted = new HashSet<>(required);
        // Duplicate name keys in the list would make eight distinct maps impossible, so the recipe
        // is turned off.
        if (wanted.size() != 8) {
            return false;
        }
        // Every slot around the centre must hold a distinct required map.
        Set<String> seen = new HashSet<>();
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                if (x == 1 && y == 1) {
                    continue;
                }
                net.minecraft.class_1799 stack = input.method_59985(x, y);
                // A null name means the stack is not a recognised explorer map, and that includes
                // an empty slot.
                String name = CartographerTrades.identifyExplorerMap(stack, level);
                // seen.add returns false for a second copy of the same map, so two identical maps
                // in the ring fail the recipe.
                if (name == null || !wanted.contains(name) || !seen.add(name)) {
                    return false;
                }
            }
        }
        // Eight outer slots that each added a distinct name make this eight whenever the loop
        // finishes.
        return seen.size() == 8;
    }

    public net.minecraft.class_1799 assemble(net.minecraft.class_9694 input,
                                             net.minecraft.class_7225.class_7874 registries) {
        return StrongholdMap.unresolved();
    }

    public net.minecraft.class_2371<net.minecraft.class_1799> getRemainingItems(net.minecraft.class_9694 input) {
        // Every slot comes back empty, so the centre item and all eight maps are used up with
        // nothing left over.
        return net.minecraft.class_2371.method_10213(input.method_59983(), net.minecraft.class_1799.field_8037);
    }

    @Override
    public boolean method_8113(int width, int height) {
        // The recipe fits any grid at least 3 by 3, although matches() then accepts only exactly 3
        // by 3.
        return width >= 3 && height >= 3;
    }

    @Override
    public net.minecraft.class_1865<?> method_8119() {
        return StrongholdMap.SERIALIZER;
    }

    @Override
    public net.minecraft.class_2371<net.minecraft.class_1799> method_8111(net.minecraft.class_9694 input) {
        return getRemainingItems(input);
    }

    @Override
    public net.minecraft.class_1799 method_8116(net.minecraft.class_9694 input,
                                                net.minecraft.class_7225.class_7874 registries) {
        return assemble(input, registries);
    }

    @Override
    public boolean method_8115(net.minecraft.class_9694 input, net.minecraft.class_1937 level) {
        return matches(input, level);
    }
}
