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

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            if (TYPES.containsKey(id)) throw new IllegalArgumentException("Duplicate attachment type " + id);
            AttachmentType<A> type = new Type<>(id, codec, initializer);
            TYPES.put(id, type);
            return type;
        }
    }

    private record Type<A>(class_2960 identifier, Codec<A> persistenceCodec, Supplier<A> initializer)
            implements AttachmentType<A> {
    }
}
