package net.minecraft;

/** Stand-in for Minecraft's LlamaEntity (class_1501): a llama, one of the horse-like animals. */
public class class_1501 extends class_1492 {
    public class_1501(class_1299<? extends class_1501> type, class_1937 world) {
        super(type, world);
    }

    /** isBreedingItem: the {@code minecraft:llama_food} tag */
    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31573(class_3489.field_49946);
    }

    /** getMaxTemper */
    @Override
    public int method_6755() {
        return 30;
    }

    /** receiveFood: a llama's own food handling (wheat and hay heal, grow and temper; a tamed adult falls in love) */
    @Override
    protected boolean method_6742(class_1657 player, class_1799 stack) {
        boolean hay = stack.method_31574(class_1802.field_17528);
        if (!hay && !stack.method_31574(class_1802.field_8861)) return false;
        boolean did = false;
        // Unlike Minecraft, where only hay makes a tamed adult llama fall in love, wheat does so
        // here too.
        if (!method_37908().method_8608() && method_6727() && method_5618() == 0 && method_6482()) {
            did = true;
            method_6480(player);
        }
        return feed(hay ? 10 : 2, hay ? 90 : 10, hay ? 6 : 3, did);
    }

    private class_7993 variant = class_7993.field_41568;

    /** getVariant */
    public class_7993 method_6809() {
        return variant;
    }

    /** Sets the variant (stand-in setter). */
    public void setVariant(class_7993 variant) {
        this.variant = variant;
    }

    /** Stand-in for LlamaEntity.Variant (class_7993): a llama's coat, by index. */
    public enum class_7993 {
        /** CREAMY */
        field_41568(0),
        /** WHITE */
        field_41569(1),
        /** BROWN */
        field_41570(2),
        /** GRAY */
        field_41571(3);

        private final int id;

        class_7993(int id) {
            this.id = id;
        }

        /** getIndex */
        public int method_47875() {
            return id;
        }
    }
}
