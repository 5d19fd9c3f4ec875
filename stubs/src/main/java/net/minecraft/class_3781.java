package net.minecraft;

import com.mojang.datafixers.util.Either;

/** Stand-in for Minecraft's SinglePoolElement (class_3781): a jigsaw element made of one template. */
public class class_3781 extends class_3784 {
    /** location: the template id (left) or an inline template (right) */
    protected final Either<class_2960, class_3499> field_24015;

    public class_3781(Either<class_2960, class_3499> location) {
        this.field_24015 = location;
    }

    /** generate: the element's template (by id from the manager, or inline) placed at pos (no rotation modelled) */
    @Override
    public boolean method_16626(class_3485 structureTemplateManager, class_5281 world, class_5138 structureAccessor,
            class_2794 chunkGenerator, class_2338 pos, class_2338 pivot, class_2470 rotation, class_3341 box,
            class_5819 random, class_9822 liquidSettings, boolean keepJigsaws) {
        class_3499 template = field_24015.map(structureTemplateManager::method_15091, inline -> inline);
        // Rotation, liquid settings, processors and keepJigsaws are ignored here; Minecraft's
        // placement data applies them all.
        return template.method_15172(world, pos, pivot, new class_3492().method_15126(box), random, 18);
    }
}
