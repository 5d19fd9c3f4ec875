package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/** Stand-in for Minecraft's PersistentState (class_18): saved world data with a dirty flag. */
public abstract class class_18 {
    private boolean dirty;

    /** writeNbt(nbt, registries) */
    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);

    /** markDirty */
    public void method_80() {
        method_78(true);
    }

    /** setDirty */
    public void method_78(boolean dirty) {
        this.dirty = dirty;
    }

    /** isDirty */
    public boolean method_79() {
        return dirty;
    }

    /** Stand-in for PersistentState.Type (class_8645): how to make a new state and how to read a saved one. */
    public static final class class_8645<T extends class_18> {
        private final Supplier<T> constructor;
        private final BiFunction<class_2487, class_7225.class_7874, T> deserializer;
        /**
         * Kept but never read, unlike Minecraft, whose PersistentStateManager uses this data-fix
         * type to update older saved data before reading it.
         */
        private final class_4284 type;

        public class_8645(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer,
                class_4284 type) {
            this.constructor = constructor;
            this.deserializer = deserializer;
            this.type = type;
        }

        /** A new, empty state. */
        public T create() {
            return constructor.get();
        }

        /** A state read from saved data. */
        public T read(class_2487 nbt, class_7225.class_7874 registries) {
            return deserializer.apply(nbt, registries);
        }
    }
}
