package org.btwr.tough_environment.util;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Stand-in for Tough Environment's BlockMortarMapper: which block a loose block becomes once mortared. */
public final class BlockMortarMapper {
    private BlockMortarMapper() {
    }

    /**
     * The mortared state for a loose block: the block whose id drops "_loose" from the loose block's path, named as
     * the game names its shapes (slab_x is x_slab, a brick or tile family is singular before its shape, blackstone
     * bricks are polished: blackstone_bricks_loose_wall is polished_blackstone_brick_wall), looked up in the loose
     * block's namespace, then in "minecraft", keeping the properties both share; null when the state is not loose or
     * no such block is registered.
     */
    public static class_2680 getReplacement(class_2680 state) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        String path = id.method_12832();
        if (!path.contains("_loose")) {
            return null;
        }
        String mortared = path.replace("_loose", "").replaceFirst("^slab_(.*)$", "$1_slab")
                .replaceFirst("(brick|tile)s_(wall|slab|stairs|fence)$", "$1_$2")
                .replaceFirst("^blackstone_brick", "polished_blackstone_brick");
        for (String namespace : new String[] {id.method_12836(), "minecraft"}) {
            class_2960 target = class_2960.method_60655(namespace, mortared);
            if (class_7923.field_41175.method_10250(target)) {
                return copyProperties(state, class_7923.field_41175.method_10223(target).method_9564());
            }
        }
        return null;
    }

    private static class_2680 copyProperties(class_2680 from, class_2680 to) {
        for (class_2769<?> property : from.method_28501()) {
            if (to.method_28498(property)) {
                to = copy(from, to, property);
            }
        }
        return to;
    }

    private static <T extends Comparable<T>> class_2680 copy(class_2680 from, class_2680 to, class_2769<T> property) {
        return to.method_11657(property, from.method_11654(property));
    }
}
