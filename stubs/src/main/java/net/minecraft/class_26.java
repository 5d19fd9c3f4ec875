package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's PersistentStateManager (class_26): the saved-data states of a world by id. There is no
 * disk here: {@link #method_125} writes every dirty state into an in-memory compound per id, and a state asked for
 * again after it was dropped is read back from there.
 */
public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved = new HashMap<>();
    private final class_7225.class_7874 registries;

    public class_26(class_7225.class_7874 registries) {
        this.registries = registries;
    }

    /** getOrCreate(type, id): the loaded state, else one read from saved data, else a new one */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            class_2487 nbt = saved.get(id);
            state = nbt != null ? type.read(nbt.method_10562("data"), registries) : type.create();
            loaded.put(id, state);
        }
        return (T) state;
    }

    /** set(id, state) */
    public void method_123(String id, class_18 state) {
        loaded.put(id, state);
    }

    /** save: writes every dirty state and clears its flag */
    public void method_125() {
        loaded.forEach((id, state) -> {
            if (state.method_79()) {
                class_2487 root = new class_2487();
                // Unlike Minecraft, no DataVersion entry is written beside the data compound.
                root.method_10566("data", state.method_75(new class_2487(), registries));
                saved.put(id, root);
                state.method_78(false);
            }
        });
    }

    /** Stand-in only: forgets the loaded states, as if the world were reloaded from its saved data. */
    public void unloadAll() {
        loaded.clear();
    }
}
