package net.minecraft;

/** Stand-in for Minecraft's PacketCodecs (class_9135): the basic packet codecs. */
public interface class_9135 {
    /** BOOL */
    class_9139<class_2540, Boolean> field_48547 = new class_9139<>() {
        @Override
        public Boolean decode(class_2540 buf) {
            return buf.readBoolean();
        }

        @Override
        public void encode(class_2540 buf, Boolean value) {
            buf.writeBoolean(value);
        }
    };

    /** VAR_INT */
    class_9139<class_2540, Integer> field_48550 = new class_9139<>() {
        @Override
        public Integer decode(class_2540 buf) {
            return buf.method_10816();
        }

        @Override
        public void encode(class_2540 buf, Integer value) {
            buf.method_10804(value);
        }
    };

    /** VAR_LONG */
    class_9139<class_2540, Long> field_48551 = new class_9139<>() {
        @Override
        public Long decode(class_2540 buf) {
            return buf.method_10792();
        }

        @Override
        public void encode(class_2540 buf, Long value) {
            buf.method_10791(value);
        }
    };
}
