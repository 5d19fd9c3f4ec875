package net.minecraft;

/** Stand-in for Minecraft's NbtComponent (class_9279): custom NBT data on an item stack, kept as its own copy. */
public final class class_9279 {
    /** DEFAULT */
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** of(nbt): keeps a copy */
    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(copy(nbt));
    }

    /** copyNbt */
    public class_2487 method_57461() {
        return copy(nbt);
    }

    /** isEmpty */
    public boolean method_57458() {
        return nbt.method_10541().isEmpty();
    }

    /** contains(key) */
    public boolean method_57450(String key) {
        return nbt.method_10545(key);
    }

    private static class_2487 copy(class_2487 source) {
        class_2487 out = new class_2487();
        for (String key : source.method_10541()) {
            class_2520 value = source.method_10580(key);
            // Only nested compounds are copied; other values, lists included, are shared with the
            // source, whereas Minecraft's copy copies them all.
            out.method_10566(key, value instanceof class_2487 c ? copy(c) : value);
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9279 c && nbt.equals(c.nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }

    @Override
    public String toString() {
        return nbt.toString();
    }
}
