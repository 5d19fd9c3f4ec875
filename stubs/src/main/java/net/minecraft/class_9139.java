package net.minecraft;

/** Stand-in for Minecraft's PacketCodec (class_9139): reads and writes a value to a packet buffer. */
public interface class_9139<B, V> {
    /** decode */
    V decode(B buf);

    /** encode */
    void encode(B buf, V value);

    /** unit(value): writes nothing and always reads the value */
    static <B, V> class_9139<B, V> method_56431(V value) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return value;
            }

            @Override
            public void encode(B buf, V written) {
                if (!value.equals(written)) {
                    throw new IllegalStateException("Can't encode '" + written + "', expected '" + value + "'");
                }
            }
        };
    }

    /** of(encoder, decoder): a codec from a writer (buffer, value) and a reader */
    static <B, V> class_9139<B, V> method_56437(java.util.function.BiConsumer<B, V> encoder, java.util.function.Function<B, V> decoder) {
        // The writer takes the buffer first here; Minecraft's of takes a value-first writer,
        // (value, buffer).
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return decoder.apply(buf);
            }

            @Override
            public void encode(B buf, V value) {
                encoder.accept(buf, value);
            }
        };
    }
}
