package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** Stand-in for Fabric API's ConventionalItemTags: the shared "c" item tags the mod reads. */
public final class ConventionalItemTags {
    private ConventionalItemTags() {
    }

    /**
     * Only two of Fabric API's many conventional item tags exist in this stub.
     */
    public static final class_6862<class_1792> RAW_MEAT_FOODS = tag("foods/raw_meat");
    public static final class_6862<class_1792> COOKED_MEAT_FOODS = tag("foods/cooked_meat");

    private static class_6862<class_1792> tag(String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", path));
    }
}
