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
            memories.put(type, value);
        }
    }

    /** hasMemoryModule(type) */
    public boolean method_18896(class_4140<?> type) {
        return memories.containsKey(type);
    }

    /** hasActivity(activity) */
    public boolean method_18906(class_4168 activity) {
        return activities.contains(activity);
    }
}
