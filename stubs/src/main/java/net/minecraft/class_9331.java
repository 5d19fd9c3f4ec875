package net.minecraft;

/** Stand-in for Minecraft's ComponentType (class_9331): the key of one kind of item data. */
public interface class_9331<T> {
    /** builder */
    static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    /** shouldSkipSerialization */
    default boolean method_57877() {
        // Always false here; Minecraft's is true for a type built without a codec.
        return false;
    }

    /** Stand-in for ComponentType.Builder (class_9332): builds a component type. */
    class class_9332<T> {
        private com.mojang.serialization.Codec<T> codec;
        private class_9139<?, T> packetCodec;

        /** codec: how the component is saved */
        public class_9332<T> method_57881(com.mojang.serialization.Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /** packetCodec: how the component is sent */
        public class_9332<T> method_57882(class_9139<?, T> packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }

        /** build */
        public class_9331<T> method_57880() {
            // Keeps neither codec given, unlike Minecraft's built type.
            return new class_9331<T>() {
                @Override
                public String toString() {
                    class_2960 id = class_7923.field_49658.method_10221(this);
                    return id == null ? "ComponentType[unregistered]" : id.toString();
                }
            };
        }
    }
}
