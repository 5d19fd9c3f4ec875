/*
 * Adds extra drops when a living entity dies on the server, chosen by entity type. Some types roll
 * once against a fixed chance for a single item, others drop a random count within a range, and
 * every other type drops nothing. The items come from the BtwMiscItems fields, and drop() skips
 * any that are still null.
 */
package ixveren.java;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_5819;

/**
 * Mob drops for the BTW items in {@link BtwMiscItems}, added on
 * {@link ServerLivingEntityEvents#AFTER_DEATH}.
 */
public final class BtwMobDrops {

    /**
     * A method_43057 roll below this value drops the item, and the same rule applies to
     * WITCH_WART_CHANCE.
     */
    private static final float GLAND_CHANCE = 0.20f;
    private static final float WITCH_WART_CHANCE = 0.75f;
    private static final int BAT_WING_MIN = 1;
    private static final int BAT_WING_MAX = 2;
    private static final int MYSTERY_MEAT_MIN = 1;
    private static final int MYSTERY_MEAT_MAX = 3;

    private BtwMobDrops() {}

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register(BtwMobDrops::onDeath);
    }

    private static void onDeath(class_1309 entity, class_1282 source) {
        class_1937 level = entity.method_37908();
        // The check returns before any random roll, so client-side deaths do not use the entity's
        // random source.
        if (level.method_8608()) return; // server only

        class_1299<?> type = entity.method_5864();
        class_5819 random = entity.method_59922();

        if (type == class_1299.field_6114) {
            if (random.method_43057() < GLAND_CHANCE) drop(entity, BtwMiscItems.MYSTERIOUS_GLAND, 1);
        } else if (type == class_1299.field_6108) {
            // Count is MIN plus method_43048(MAX - MIN + 1), which here is 1 + method_43048(2).
            int count = BAT_WING_MIN + random.method_43048(BAT_WING_MAX - BAT_WING_MIN + 1);
            drop(entity, BtwMiscItems.BAT_WING, count);
        } else if (type == class_1299.field_6145) {
            if (random.method_43057() < WITCH_WART_CHANCE) drop(entity, BtwMiscItems.WITCH_WART, 1);
        } else if (type == class_1299.field_6097 || type == class_1299.field_6077
                || type == class_1299.field_6105 || type == class_1299.field_17713) {
            // These four entity types share one range; here the bound passed is 3 - 1 + 1 = 3,
            // added to a minimum of 1.
            int count = MYSTERY_MEAT_MIN + random.method_43048(MYSTERY_MEAT_MAX - MYSTERY_MEAT_MIN + 1);
            drop(entity, BtwMiscItems.MYSTERY_MEAT, count);
        }
    }

    /** Drops {@code item} only if it and a positive count are both valid. */
    private static void drop(class_1309 entity, class_1792 item, int count) {
        // The item is null when BtwMiscItems.register() has not run, and in that case nothing is
        // dropped.
        if (item == null || count <= 0) return;
        entity.method_5775(new class_1799(item, count));
    }
}
