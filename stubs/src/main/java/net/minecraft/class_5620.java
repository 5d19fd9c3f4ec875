/*
 * No default: an unlisted item gives null, where the game's map returns a passing behaviour.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's CauldronBehavior (class_5620): what using an item on a cauldron does. */
@FunctionalInterface
public interface class_5620 {
    /** CauldronBehavior.BEHAVIOR_MAPS */
    Map<String, class_8821> field_46591 = new HashMap<>();

    /** EMPTY_CAULDRON_BEHAVIOR */
    class_8821 field_27775 = method_32206("empty");

    /** interact(state, world, pos, player, hand, stack) */
    class_9062 interact(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_1799 stack);

    /** createMap(name): an empty behaviour map, kept by name */
    static class_8821 method_32206(String name) {
        class_8821 map = new class_8821(name, new HashMap<>());
        field_46591.put(name, map);
        return map;
    }

    /** Stand-in for CauldronBehavior.CauldronBehaviorMap (class_8821): the behaviours of one kind of cauldron, by item. */
    record class_8821(String comp_1981, Map<class_1792, class_5620> comp_1982) {
    }
}
