package org.btwr.shared_library.api.tag;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/** Stand-in for the BTWR shared library's BTWRConventionalTags: shared conventional tags (namespace c). */
public final class BTWRConventionalTags {
    private BTWRConventionalTags() {
    }

    /** Block tags. */
    public static final class Blocks {
        public static final class_6862<class_2248> STUMP_BLOCKS = of("stumps");
        public static final class_6862<class_2248> WEB_BLOCKS = of("webs");

        private Blocks() {
        }

        private static class_6862<class_2248> of(String path) {
            return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", path));
        }
    }
}
