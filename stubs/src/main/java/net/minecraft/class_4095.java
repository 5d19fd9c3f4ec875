package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's Brain (class_4095): a mob's memories and its active activities (idle at first). */
public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Object> memories = new HashMap<>();
    private final Set<class_4168> activities = new HashSet<>(Set.of(class_4168.field_18595));

    /** forget(type) */
    public <U> void method_18875(class_4140<U> type) {
        memories.remove(type);
    }

    /** remember(type, value): a null value forgets */
    public <U> void method_18878(class_4140<U> type, U value) {
        if (value == null) {
            memories.remove(type);
        } else {
            // Minecraft keeps only memory types registered with the brain and ignores others; this
            // stub stores any type.
            memories.put(type, value);
        }
    }

    /** hasMemoryModule(type) */
    public boolean method_18896(class_4140<?> type) {
        // In Minecraft a registered but empty memory also answers true; here only a remembered
        // value counts.
        return memories.containsKey(type);
    }

    /**
     * tick(world, entity): of the game's tasks only the walk task, which moves a mob toward its walk target and forgets
     * the target once the mob's block is within its completion range.
     */
    public void method_19542(class_3218 world, class_1309 entity) {
        if (!(memories.get(class_4140.field_18445) instanceof class_4142 walk) || !(entity instanceof class_1308 mob)) {
            return;
        }
        class_2338 pos = walk.method_19094().method_18989();
        if (pos.method_19455(mob.method_24515()) <= walk.method_19096()) {
            memories.remove(class_4140.field_18445);
            mob.method_5942().method_6340();
        } else {
            mob.method_5942().method_6337(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, walk.method_19095());
        }
    }

    /** hasActivity(activity) */
    public boolean method_18906(class_4168 activity) {
        return activities.contains(activity);
    }
}
