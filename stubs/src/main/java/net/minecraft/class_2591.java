package net.minecraft;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Minecraft's BlockEntityType (class_2591): makes block entities of one kind. */
public class class_2591<T extends class_2586> {
    /**
     * These types are built with no blocks, whereas Minecraft's list the blocks each type serves.
     */
    public static final class_2591<class_3924> field_17380 = new class_2591<>(class_3924::new);
    public static final class_2591<class_2625> field_11911 = new class_2591<>(class_2625::new);
    public static final class_2591<class_8174> field_42780 = new class_2591<>(class_8174::new);
    public static final class_2591<class_2595> field_11914 = new class_2591<>(class_2595::new);
    /** DISPENSER */
    public static final class_2591<class_2601> field_11887 = new class_2591<>(class_2601::new);
    /** BARREL */
    public static final class_2591<class_3719> field_16411 = new class_2591<>(class_3719::new);
    /** SKULL */
    public static final class_2591<class_2631> field_11913 = new class_2591<>(class_2631::new);
    /** BEACON */
    public static final class_2591<class_2580> field_11890 = new class_2591<>(class_2580::new);

    private final class_5559<? extends T> factory;
    private final Set<class_2248> field_19315;

    public class_2591(class_5559<? extends T> factory, class_2248... blocks) {
        this.factory = factory;
        this.field_19315 = new LinkedHashSet<>(Arrays.asList(blocks));
    }

    /** instantiate */
    public T method_11032(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    /** The blocks given at construction (empty for the vanilla constants here). */
    public Set<class_2248> blocks() {
        return Collections.unmodifiableSet(field_19315);
    }

    /** Fabric's addSupportedBlock: lets this type serve one more block. */
    public void addSupportedBlock(class_2248 block) {
        field_19315.add(block);
    }

    /** BlockEntityFactory */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    /** Builder */
    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final class_2248[] blocks;

        private class_2592(class_5559<? extends T> factory, class_2248[] blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        /** create(factory, blocks...) */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, blocks);
        }

        /** build(dataFixerType): the type; the data fixer type is not used */
        public class_2591<T> method_11034(Object type) {
            return new class_2591<>(factory, blocks);
        }
    }
}
