package net.minecraft;

/** Stand-in for Minecraft's ChunkTicketType (class_3230): a named kind of chunk-loading ticket. */
public final class class_3230<T> {
    /** The ticket type keyed by chunk position used for forced chunk loading. */
    public static final class_3230<class_1923> field_14031 = new class_3230<>("forced");

    private final String name;

    /**
     * Unlike Minecraft's, this keeps only a name, with no comparator or expiry time.
     */
    private class_3230(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
