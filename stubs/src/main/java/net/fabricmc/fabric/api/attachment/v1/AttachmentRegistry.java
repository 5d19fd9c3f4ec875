/*
 * Each create call runs the consumer over a new Builder and then registers the built type under
 * its id in one static map. The helpers are create with one option already set, and an id that is
 * already present throws IllegalArgumentException.
 */
package net.fabricmc.fabric.api.attachment.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's AttachmentRegistry: creates and keeps attachment types by id. */
public final class AttachmentRegistry {
    private AttachmentRegistry() {}

    private static final Map<class_2960, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    public static <A> AttachmentType<A> create(class_2960 id) {
        return create(id, builder -> {});
    }

    public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> consumer) {
        Builder<A> builder = new Builder<>();
        consumer.accept(builder);
        return builder.buildAndRegister(id);
    }

    public static <A> AttachmentType<A> createDefaulted(class_2960 id, Supplier<A> initializer) {
        return create(id, builder -> builder.initializer(initializer));
    }

    public static <A> AttachmentType<A> createPersistent(class_2960 id, Codec<A> codec) {
        return create(id, builder -> builder.persistent(codec));
    }

    /** The type registered under this id, or null (for the stand-in host and tests). */
    public static AttachmentType<?> get(class_2960 id) {
        return TYPES.get(id);
    }

    /** Collects the options of one attachment type. */
    public static final class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;
        private boolean copyOnDeath;
        private net.minecraft.class_9139<? super net.minecraft.class_9129, A> packetCodec;
        private AttachmentSyncPredicate syncPredicate;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        /** Keeps the value when an entity dies and respawns. */
        public Builder<A> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }

        /** Sends the value to the players the predicate picks, written with the codec. */
        public Builder<A> syncWith(net.minecraft.class_9139<? super net.minecraft.class_9129, A> packetCodec, AttachmentSyncPredicate syncPredicate) {
            this.packetCodec = packetCodec;
            this.syncPredicate = syncPredicate;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            // The check runs before registering, so the first type under an id stays in place.
            if (TYPES.containsKey(id)) throw new IllegalArgumentException("Duplicate attachment type " + id);
            AttachmentType<A> type = new Type<>(id, codec, initializer, copyOnDeath, packetCodec, syncPredicate);
            TYPES.put(id, type);
            return type;
        }
    }

    /**
     * The copyOnDeath accessor and isSynced override the interface defaults of false; isSynced is
     * true only after syncWith set a packet codec.
     */
    private record Type<A>(class_2960 identifier, Codec<A> persistenceCodec, Supplier<A> initializer, boolean copyOnDeath,
            net.minecraft.class_9139<? super net.minecraft.class_9129, A> packetCodec, AttachmentSyncPredicate syncPredicate)
            implements AttachmentType<A> {
        Type(class_2960 identifier, Codec<A> persistenceCodec, Supplier<A> initializer) {
            this(identifier, persistenceCodec, initializer, false, null, null);
        }

        @Override
        public boolean isSynced() {
            return packetCodec != null;
        }
    }
}
