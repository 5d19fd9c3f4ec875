package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's AttachmentType: the key of one kind of data attached to an entity, block entity or level. */
public interface AttachmentType<A> {
    class_2960 identifier();

    /** The codec used to save the data, or null when it is not saved. */
    Codec<A> persistenceCodec();

    default boolean isPersistent() {
        return persistenceCodec() != null;
    }

    /** Makes the starting value, or null when there is none. */
    Supplier<A> initializer();

    /** Whether the value is kept when an entity dies and respawns. */
    default boolean copyOnDeath() {
        return false;
    }

    /** Whether the value is sent to clients. */
    default boolean isSynced() {
        return false;
    }
}
