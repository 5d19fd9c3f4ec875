package net.minecraft;

/** Stand-in for Minecraft's ScreenHandlerType (class_3917): a menu type and the factory that opens one. */
public class class_3917<T extends class_1703> {
    /** CRAFTING */
    public static final class_3917<class_1714> field_17333 = new class_3917<>(class_1714::new, class_7701.field_40182);

    private final class_3918<T> factory;
    private final class_7699 features;

    public class_3917(class_3918<T> factory, class_7699 features) {
        this.factory = factory;
        this.features = features;
    }

    /** create(syncId, inventory) */
    public T method_17590(int syncId, class_1661 inventory) {
        return factory.create(syncId, inventory);
    }

    /** Stand-in for ScreenHandlerType.Factory (class_3918). */
    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 inventory);
    }
}
