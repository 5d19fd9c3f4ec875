package net.minecraft;

/** Stand-in for Minecraft's PandaEntity (class_1440): a panda. */
public class class_1440 extends class_1429 {
    public class_1440(class_1299<? extends class_1440> type, class_1937 world) {
        super(type, world);
    }

    private class_1443 mainGene = class_1443.field_6788;

    /** getMainGene */
    public class_1443 method_6554() {
        return mainGene;
    }

    /** Sets the main gene (stand-in setter). */
    public void setMainGene(class_1443 gene) {
        this.mainGene = gene;
    }

    /** Stand-in for PandaEntity.Gene (class_1443): a panda's gene, by name. */
    public enum class_1443 implements class_3542 {
        /** NORMAL */
        field_6788("normal"),
        /** LAZY */
        field_6794("lazy");

        private final String name;

        class_1443(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return name;
        }
    }
}
