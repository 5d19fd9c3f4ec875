package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

/**
 * Stand-in for Fabric API's AttachmentTarget: something that holds attached data by type.
 * Implementers store the values; the other calls are worked out from those two.
 */
public interface AttachmentTarget {
    /** The value attached under this type, or null. */
    <A> A getAttached(AttachmentType<A> type);

    /** Attaches a value (null removes it) and returns the previous one. */
    <A> A setAttached(AttachmentType<A> type, A value);

    default boolean hasAttached(AttachmentType<?> type) {
        return getAttached(type) != null;
    }

    default <A> A removeAttached(AttachmentType<A> type) {
        return setAttached(type, null);
    }

    default <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
        A value = getAttached(type);
        return value != null ? value : defaultValue;
    }

    default <A> A getAttachedOrCreate(AttachmentType<A> type, Supplier<A> initializer) {
        A value = getAttached(type);
        if (value == null) {
            value = initializer.get();
            setAttached(type, value);
        }
        return value;
    }

    default <A> A getAttachedOrCreate(AttachmentType<A> type) {
        Supplier<A> init = type.initializer();
        if (init == null) throw new IllegalArgumentException("No initializer for " + type.identifier());
        return getAttachedOrCreate(type, init);
    }
}
