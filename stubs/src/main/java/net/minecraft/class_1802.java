package net.minecraft;

/** Stand-in for Minecraft's Items (class_1802): the vanilla items, registered by id. */
public final class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = register("air", new class_1747(class_2246.field_10124, new class_1792.class_1793()));
    /** STICK */
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    /** BOWL */
    public static final class_1792 field_8428 = register("bowl", new class_1792(new class_1792.class_1793()));
    /** SHEARS */
    public static final class_1792 field_8868 = register("shears", new class_1792(new class_1792.class_1793().method_7895(238)));
    /** FIRE_CHARGE */
    public static final class_1792 field_8814 = register("fire_charge", new class_1792(new class_1792.class_1793()));
    /** SWEET_BERRIES */
    public static final class_1792 field_16998 = register("sweet_berries",
            new class_1747(class_2246.field_16999, new class_1792.class_1793().method_19265(new class_4174(2, 0.1F, false, 1.6F))));
    /** DIAMOND */
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
    /** NETHERITE_INGOT */
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(new class_1792.class_1793()));
    /** GLOWSTONE */
    public static final class_1792 field_8801 = register("glowstone", new class_1792(new class_1792.class_1793()));
    /** GHAST_TEAR */
    public static final class_1792 field_8070 = register("ghast_tear", new class_1792(new class_1792.class_1793()));
    /** HEART_OF_THE_SEA */
    public static final class_1792 field_8207 = register("heart_of_the_sea", new class_1792(new class_1792.class_1793()));
    /** ENDER_EYE */
    public static final class_1792 field_8449 = register("ender_eye", new class_1792(new class_1792.class_1793()));
    /** GOLDEN_APPLE */
    public static final class_1792 field_8463 = register("golden_apple", new class_1792(new class_1792.class_1793()));
    /** IRON_SWORD */
    public static final class_1792 field_8371 = register("iron_sword", new class_1792(new class_1792.class_1793()));
    /** IRON_SHOVEL */
    public static final class_1792 field_8699 = register("iron_shovel", new class_1792(new class_1792.class_1793()));
    /** IRON_HELMET */
    public static final class_1792 field_8743 = register("iron_helmet", new class_1792(new class_1792.class_1793()));
    /** IRON_CHESTPLATE */
    public static final class_1792 field_8523 = register("iron_chestplate", new class_1792(new class_1792.class_1793()));
    /** IRON_LEGGINGS */
    public static final class_1792 field_8396 = register("iron_leggings", new class_1792(new class_1792.class_1793()));
    /** IRON_BOOTS */
    public static final class_1792 field_8660 = register("iron_boots", new class_1792(new class_1792.class_1793()));
    /** CHAINMAIL_HELMET */
    public static final class_1792 field_8283 = register("chainmail_helmet", new class_1792(new class_1792.class_1793()));
    /** CHAINMAIL_CHESTPLATE */
    public static final class_1792 field_8873 = register("chainmail_chestplate", new class_1792(new class_1792.class_1793()));
    /** CHAINMAIL_LEGGINGS */
    public static final class_1792 field_8218 = register("chainmail_leggings", new class_1792(new class_1792.class_1793()));
    /** CHAINMAIL_BOOTS */
    public static final class_1792 field_8313 = register("chainmail_boots", new class_1792(new class_1792.class_1793()));

    /** TOTEM_OF_UNDYING */
    public static final class_1792 field_8288 = register("totem_of_undying", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** EMERALD */
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793()));
    /** FILLED_MAP */
    public static final class_1792 field_8204 = register("filled_map", new class_1792(new class_1792.class_1793()));

    /** BONE */
    public static final class_1792 field_8606 = register("bone", new class_1792(new class_1792.class_1793()));

    private class_1802() {
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
