package net.minecraft;

/** Stand-in for Minecraft's EntityType (class_1299): a kind of entity and the factory that makes one. */
public class class_1299<T extends class_1297> {
    /** LIGHTNING_BOLT */
    public static final class_1299<class_1538> field_6112 = method_5895("lightning_bolt", class_1538::new);
    /** ITEM */
    public static final class_1299<class_1542> field_6052 = method_5895("item", class_1542::new);

    /** ENDERMAN */
    public static final class_1299<class_1560> field_6091 = method_5895("enderman", class_1560::new);
    /** EYE_OF_ENDER */
    public static final class_1299<class_1672> field_6061 = method_5895("eye_of_ender", class_1672::new);
    /** FISHING_BOBBER */
    public static final class_1299<class_1536> field_6103 = method_5895("fishing_bobber", class_1536::new);

    /** FALLING_BLOCK */
    public static final class_1299<class_1540> field_6089 = method_5895("falling_block", class_1540::new);

    /** ZOMBIE */
    public static final class_1299<class_1642> field_6051 = method_5895("zombie", class_1642::new);
    /** PIG */
    public static final class_1299<class_1452> field_6093 = method_5895("pig", class_1452::new);
    /** SKELETON */
    public static final class_1299<class_1613> field_6137 = method_5895("skeleton", class_1613::new);
    /** CREEPER */
    public static final class_1299<class_1548> field_6046 = method_5895("creeper", class_1548::new);
    /** SQUID */
    public static final class_1299<class_1477> field_6114 = method_5895("squid", class_1477::new);

    private final class_4049<T> factory;

    public class_1299(class_4049<T> factory) {
        this.factory = factory;
    }

    /** register(id, factory): makes the type and registers it under minecraft:id */
    private static <T extends class_1297> class_1299<T> method_5895(String id, class_4049<T> factory) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<>(factory));
    }

    /** create(world): a new entity of this type in the world (not yet spawned), or null */
    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return "entity." + (id == null ? "unregistered" : id.method_42093());
    }

    /** Stand-in for EntityType.EntityFactory (class_4049). */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
