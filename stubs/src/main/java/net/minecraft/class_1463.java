package net.minecraft;

/** Stand-in for Minecraft's RabbitEntity (class_1463): a rabbit. */
public class class_1463 extends class_1429 {
    public class_1463(class_1299<? extends class_1463> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The coat sits in a plain field here, not synced to clients as in Minecraft; only brown and
     * evil exist here.
     */
    private class_7990 variant = class_7990.field_41561;

    /** getVariant */
    public class_7990 method_47855() {
        return variant;
    }

    /** Sets the variant (stand-in setter). */
    public void setVariant(class_7990 variant) {
        this.variant = variant;
    }

    /** Stand-in for RabbitEntity.RabbitType (class_7990): a rabbit's coat. */
    public enum class_7990 implements class_3542 {
        /** BROWN */
        field_41561("brown"),
        /** EVIL */
        field_41567("evil");

        private final String name;

        class_7990(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return name;
        }
    }
}
