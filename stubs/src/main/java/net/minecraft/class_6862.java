/*
 * of builds a new record on each call, whereas the game interns tag keys.
 */
package net.minecraft;

/** Stand-in for Minecraft's TagKey (class_6862): a registry key plus the tag's id. */
public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    /** of(registryKey, id) */
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** isOf(registryKey) */
    public boolean method_41007(class_5321<? extends class_2378<?>> registryKey) {
        return comp_326.equals(registryKey);
    }

    @Override
    public String toString() {
        return "TagKey[" + comp_326.method_29177() + " / " + comp_327 + "]";
    }
}
