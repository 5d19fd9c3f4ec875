package net.minecraft;

import com.mojang.datafixers.util.Either;

/** Stand-in for Minecraft's SinglePoolElement (class_3781): a jigsaw element made of one template. */
public class class_3781 extends class_3784 {
    /** location: the template id (left) or an inline template (right) */
    protected final Either<class_2960, class_3499> field_24015;

    public class_3781(Either<class_2960, class_3499> location) {
        this.field_24015 = location;
    }
}
