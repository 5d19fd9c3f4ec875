package net.minecraft;

/** Stand-in for Minecraft's SkullBlock (class_2484): a head block of some skull type. */
public class class_2484 extends class_2248 implements class_2343 {
    private final class_2485 type;

    /**
     * No rotation or powered property is registered here, unlike the game's head block.
     */
    public class_2484(class_2485 type, class_4970.class_2251 settings) {
        super(settings);
        this.type = type;
    }

    /** getSkullType */
    public class_2485 method_9327() {
        return type;
    }

    /** Stand-in for SkullBlock.SkullType (class_2485): a named kind of head. */
    public interface class_2485 extends class_3542 {
    }

    /** Stand-in for SkullBlock.Type (class_2486): the vanilla kinds of head. */
    public enum class_2486 implements class_2485 {
        /** WITHER_SKELETON */
        field_11513("wither_skeleton");

        private final String name;

        class_2486(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return name;
        }
    }

    /** createBlockEntity: the head's block entity */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2631(pos, state);
    }
}
