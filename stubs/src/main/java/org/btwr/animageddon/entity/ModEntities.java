package org.btwr.animageddon.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Stand-in for Animageddon's ModEntities: the entity types that mod registers (only those used here). */
public final class ModEntities {
    /** The jungle spider, a monster a little smaller than a spider. */
    public static final class_1299<JungleSpiderEntity> JUNGLE_SPIDER = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("animageddon", "jungle_spider"),
            new class_1299<>(JungleSpiderEntity::new, class_1311.field_6302, true, 1.0F, 0.65F));

    private ModEntities() {
    }
}
