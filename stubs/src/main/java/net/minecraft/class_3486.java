package net.minecraft;

import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's FluidTags (class_3486): the fluid tag keys and, in place of data packs, their members. */
public final class class_3486 {
    /** WATER */
    public static final class_6862<class_3611> field_15517 = class_6862.method_40092(class_7924.field_41270, class_2960.method_60656("water"));
    /** LAVA */
    public static final class_6862<class_3611> field_15518 = class_6862.method_40092(class_7924.field_41270, class_2960.method_60656("lava"));

    /**
     * Flowing water is not listed, so its states are not in the water tag here, unlike Minecraft,
     * whose water tag holds both still and flowing water.
     */
    private static final Map<class_6862<class_3611>, Set<class_3611>> MEMBERS = Map.of(
            field_15517, Set.of(class_3612.field_15910),
            field_15518, Set.of(class_3612.field_15908));

    private class_3486() {
    }

    /** Whether the fluid is a member of the tag (stand-in lookup for the vanilla tag data). */
    static boolean contains(class_6862<class_3611> tag, class_3611 fluid) {
        Set<class_3611> members = MEMBERS.get(tag);
        return members != null && members.contains(fluid);
    }
}
