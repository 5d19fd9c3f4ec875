package net.minecraft;

/** Stand-in for Minecraft's DataComponentTypes (class_9334): the built-in item component types. */
public final class class_9334 {
    /** CUSTOM_DATA */
    public static final class_9331<class_9279> field_49628 = register("custom_data");
    /** MAX_STACK_SIZE */
    public static final class_9331<Integer> field_50071 = register("max_stack_size");
    /** MAX_DAMAGE */
    public static final class_9331<Integer> field_50072 = register("max_damage");
    /** DAMAGE */
    public static final class_9331<Integer> field_49629 = register("damage");
    /** UNBREAKABLE (a flag here) */
    public static final class_9331<Boolean> field_49630 = register("unbreakable");
    /** CUSTOM_NAME */
    public static final class_9331<class_2561> field_49631 = register("custom_name");
    /** ENCHANTMENT_GLINT_OVERRIDE */
    public static final class_9331<Boolean> field_49641 = register("enchantment_glint_override");
    /** FOOD */
    /** ITEM_NAME */
    public static final class_9331<class_2561> field_50239 = register("item_name");
    public static final class_9331<class_4174> field_50075 = register("food");
    /** TRIM */
    public static final class_9331<class_8053> field_49607 = register("trim");
    /** ENCHANTMENTS */
    public static final class_9331<class_9304> field_49633 = register("enchantments");

    /** TOOL */
    public static final class_9331<class_9424> field_50077 = register("tool");

    private class_9334() {
    }

    /**
     * Builds each type without codecs; Minecraft's registers these with their save and network
     * codecs.
     */
    private static <T> class_9331<T> register(String id) {
        return class_2378.method_10226(class_7923.field_49658, id, class_9331.<T>method_57873().method_57880());
    }

    /** POTION_CONTENTS */
    public static final class_9331<class_1844> field_49651 = register("potion_contents");
}
