/*
 * Items whose Minecraft class gives them behavior are plain items here and do nothing special on
 * use: bow, trident, mace, brush, shears, compass, bone meal, egg, ender pearl, ender eye, bucket
 * and glass bottle, each of which has its own item class in Minecraft. Swords carry only
 * durability, with no attack or tool component, and iron and chainmail armor has no durability,
 * unlike Minecraft. Bread and golden apple are not food, lava and milk buckets leave no bucket as
 * recipe remainder, hay block, anvil and pumpkin, melon and torchflower seeds place nothing, and
 * the netherite ingot is not fireproof.
 */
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
    public static final class_1792 field_8814 = register("fire_charge", new class_1778(new class_1792.class_1793()));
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
    public static final class_1792 field_8371 = register("iron_sword", new class_1792(new class_1792.class_1793().method_7895(250)));
    /** IRON_SHOVEL */
    public static final class_1792 field_8699 = register("iron_shovel", new class_1821(class_1834.field_8923, new class_1792.class_1793()));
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

    /** WHEAT_SEEDS */
    public static final class_1792 field_8317 = register("wheat_seeds", new class_1798(class_2246.field_10293, new class_1792.class_1793()));

    /** BEEF */
    public static final class_1792 field_8046 = register("beef",
            new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(3).method_19237(0.3F).method_19242())));
    /** PORKCHOP */
    public static final class_1792 field_8389 = register("porkchop",
            new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(3).method_19237(0.3F).method_19242())));
    /** MUTTON */
    public static final class_1792 field_8748 = register("mutton",
            new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.3F).method_19242())));
    /** RABBIT */
    public static final class_1792 field_8504 = register("rabbit",
            new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(3).method_19237(0.3F).method_19242())));

    /** WOODEN_HOE */
    public static final class_1792 field_8167 = register("wooden_hoe", new class_1794(class_1834.field_8922, new class_1792.class_1793()));

    /** STONE_HOE */
    public static final class_1792 field_8431 = register("stone_hoe", new class_1794(class_1834.field_8927, new class_1792.class_1793()));

    /** IRON_HOE */
    public static final class_1792 field_8609 = register("iron_hoe", new class_1794(class_1834.field_8923, new class_1792.class_1793()));

    /** GOLDEN_HOE */
    public static final class_1792 field_8303 = register("golden_hoe", new class_1794(class_1834.field_8929, new class_1792.class_1793()));

    /** DIAMOND_HOE */
    public static final class_1792 field_8527 = register("diamond_hoe", new class_1794(class_1834.field_8930, new class_1792.class_1793()));

    /** NETHERITE_HOE */
    public static final class_1792 field_22026 = register("netherite_hoe", new class_1794(class_1834.field_22033, new class_1792.class_1793().method_24359()));

    /** WOODEN_SWORD */
    public static final class_1792 field_8091 = register("wooden_sword", new class_1792(new class_1792.class_1793().method_7895(59)));

    /** STONE_SWORD */
    public static final class_1792 field_8528 = register("stone_sword", new class_1792(new class_1792.class_1793().method_7895(131)));

    /** GOLDEN_SWORD */
    public static final class_1792 field_8845 = register("golden_sword", new class_1792(new class_1792.class_1793().method_7895(32)));

    /** DIAMOND_SWORD */
    public static final class_1792 field_8802 = register("diamond_sword", new class_1792(new class_1792.class_1793().method_7895(1561)));

    /** NETHERITE_SWORD */
    public static final class_1792 field_22022 = register("netherite_sword", new class_1792(new class_1792.class_1793().method_7895(2031).method_24359()));

    /** BOW */
    public static final class_1792 field_8102 = register("bow", new class_1792(new class_1792.class_1793().method_7895(384)));

    /** STRING */
    public static final class_1792 field_8276 = register("string", new class_1792(new class_1792.class_1793()));

    /** DIRT */
    public static final class_1792 field_8831 = register("dirt", new class_1747(class_2246.field_10566, new class_1792.class_1793()));

    /** NETHERITE_PICKAXE */
    public static final class_1792 field_22024 = register("netherite_pickaxe", new class_1810(class_1834.field_22033, new class_1792.class_1793().method_24359()));
    /** STONE_PICKAXE */
    public static final class_1792 field_8387 = register("stone_pickaxe", new class_1810(class_1834.field_8927, new class_1792.class_1793()));
    /** IRON_PICKAXE */
    public static final class_1792 field_8403 = register("iron_pickaxe", new class_1810(class_1834.field_8923, new class_1792.class_1793()));

    /** WOODEN_PICKAXE */
    public static final class_1792 field_8647 = register("wooden_pickaxe", new class_1810(class_1834.field_8922, new class_1792.class_1793()));
    /** GOLDEN_PICKAXE */
    public static final class_1792 field_8335 = register("golden_pickaxe", new class_1810(class_1834.field_8929, new class_1792.class_1793()));
    /** DIAMOND_PICKAXE */
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1810(class_1834.field_8930, new class_1792.class_1793()));
    /** WOODEN_AXE */
    public static final class_1792 field_8406 = register("wooden_axe", new class_1743(class_1834.field_8922, new class_1792.class_1793()));
    /** STONE_AXE */
    public static final class_1792 field_8062 = register("stone_axe", new class_1743(class_1834.field_8927, new class_1792.class_1793()));
    /** GOLDEN_AXE */
    public static final class_1792 field_8825 = register("golden_axe", new class_1743(class_1834.field_8929, new class_1792.class_1793()));
    /** DIAMOND_AXE */
    public static final class_1792 field_8556 = register("diamond_axe", new class_1743(class_1834.field_8930, new class_1792.class_1793()));
    /** NETHERITE_AXE */
    public static final class_1792 field_22025 = register("netherite_axe", new class_1743(class_1834.field_22033, new class_1792.class_1793().method_24359()));
    /** WOODEN_SHOVEL */
    public static final class_1792 field_8876 = register("wooden_shovel", new class_1821(class_1834.field_8922, new class_1792.class_1793()));
    /** STONE_SHOVEL */
    public static final class_1792 field_8776 = register("stone_shovel", new class_1821(class_1834.field_8927, new class_1792.class_1793()));
    /** GOLDEN_SHOVEL */
    public static final class_1792 field_8322 = register("golden_shovel", new class_1821(class_1834.field_8929, new class_1792.class_1793()));
    /** DIAMOND_SHOVEL */
    public static final class_1792 field_8250 = register("diamond_shovel", new class_1821(class_1834.field_8930, new class_1792.class_1793()));
    /** NETHERITE_SHOVEL */
    public static final class_1792 field_22023 = register("netherite_shovel", new class_1821(class_1834.field_22033, new class_1792.class_1793().method_24359()));
    /** STONE */
    public static final class_1792 field_20391 = register("stone", new class_1747(class_2246.field_10340, new class_1792.class_1793()));
    /** IRON_ORE */
    public static final class_1792 field_8599 = register("iron_ore", new class_1747(class_2246.field_10212, new class_1792.class_1793()));
    /** OAK_LOG */
    public static final class_1792 field_8583 = register("oak_log", new class_1747(class_2246.field_10431, new class_1792.class_1793()));
    /** DEEPSLATE */
    public static final class_1792 field_28866 = register("deepslate", new class_1747(class_2246.field_28888, new class_1792.class_1793()));
    /** GRANITE */
    public static final class_1792 field_20394 = register("granite", new class_1747(class_2246.field_10474, new class_1792.class_1793()));
    /** GRAVEL */
    public static final class_1792 field_8110 = register("gravel", new class_1747(class_2246.field_10255, new class_1792.class_1793()));
    /** SNOW_BLOCK */
    public static final class_1792 field_8246 = register("snow_block", new class_1747(class_2246.field_10491, new class_1792.class_1793()));
    /** WHITE_WOOL */
    public static final class_1792 field_19044 = register("white_wool", new class_1747(class_2246.field_10446, new class_1792.class_1793()));
    /** ORANGE_WOOL */
    public static final class_1792 field_19045 = register("orange_wool", new class_1747(class_2246.field_10095, new class_1792.class_1793()));
    /** MAGENTA_WOOL */
    public static final class_1792 field_19046 = register("magenta_wool", new class_1747(class_2246.field_10215, new class_1792.class_1793()));
    /** LIGHT_BLUE_WOOL */
    public static final class_1792 field_19047 = register("light_blue_wool", new class_1747(class_2246.field_10294, new class_1792.class_1793()));
    /** YELLOW_WOOL */
    public static final class_1792 field_19048 = register("yellow_wool", new class_1747(class_2246.field_10490, new class_1792.class_1793()));
    /** LIME_WOOL */
    public static final class_1792 field_19049 = register("lime_wool", new class_1747(class_2246.field_10028, new class_1792.class_1793()));
    /** PINK_WOOL */
    public static final class_1792 field_19050 = register("pink_wool", new class_1747(class_2246.field_10459, new class_1792.class_1793()));
    /** GRAY_WOOL */
    public static final class_1792 field_19051 = register("gray_wool", new class_1747(class_2246.field_10423, new class_1792.class_1793()));
    /** LIGHT_GRAY_WOOL */
    public static final class_1792 field_19052 = register("light_gray_wool", new class_1747(class_2246.field_10222, new class_1792.class_1793()));
    /** CYAN_WOOL */
    public static final class_1792 field_19053 = register("cyan_wool", new class_1747(class_2246.field_10619, new class_1792.class_1793()));
    /** PURPLE_WOOL */
    public static final class_1792 field_19054 = register("purple_wool", new class_1747(class_2246.field_10259, new class_1792.class_1793()));
    /** BLUE_WOOL */
    public static final class_1792 field_19055 = register("blue_wool", new class_1747(class_2246.field_10514, new class_1792.class_1793()));
    /** BROWN_WOOL */
    public static final class_1792 field_19056 = register("brown_wool", new class_1747(class_2246.field_10113, new class_1792.class_1793()));
    /** GREEN_WOOL */
    public static final class_1792 field_19057 = register("green_wool", new class_1747(class_2246.field_10170, new class_1792.class_1793()));
    /** RED_WOOL */
    public static final class_1792 field_19058 = register("red_wool", new class_1747(class_2246.field_10314, new class_1792.class_1793()));
    /** BLACK_WOOL */
    public static final class_1792 field_19059 = register("black_wool", new class_1747(class_2246.field_10146, new class_1792.class_1793()));
    /** PUMPKIN */
    public static final class_1792 field_17518 = register("pumpkin", new class_1747(class_2246.field_46282, new class_1792.class_1793()));
    /** MELON */
    public static final class_1792 field_17522 = register("melon", new class_1747(class_2246.field_46283, new class_1792.class_1793()));
    /** BOOKSHELF */
    public static final class_1792 field_8536 = register("bookshelf", new class_1747(class_2246.field_10504, new class_1792.class_1793()));
    /** CAULDRON */
    public static final class_1792 field_8638 = register("cauldron", new class_1747(class_2246.field_10593, new class_1792.class_1793()));
    /** BREAD */
    public static final class_1792 field_8229 = register("bread", new class_1792(new class_1792.class_1793()));
    /** PAPER */
    public static final class_1792 field_8407 = register("paper", new class_1792(new class_1792.class_1793()));
    /** BOOK */
    public static final class_1792 field_8529 = register("book", new class_1792(new class_1792.class_1793()));
    /** INK_SAC */
    public static final class_1792 field_8794 = register("ink_sac", new class_1792(new class_1792.class_1793()));
    /** ENDER_PEARL */
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792(new class_1792.class_1793().method_7889(16)));
    /** MAP */
    public static final class_1792 field_8895 = register("map", new class_1792(new class_1792.class_1793()));
    /** COBBLESTONE */
    public static final class_1792 field_20412 = register("cobblestone", new class_1747(class_2246.field_10445, new class_1792.class_1793()));
    /** BONE_MEAL */
    public static final class_1792 field_8324 = register("bone_meal", new class_1792(new class_1792.class_1793()));
    /** GOLD_NUGGET */
    public static final class_1792 field_8397 = register("gold_nugget", new class_1792(new class_1792.class_1793()));
    /** LEATHER */
    public static final class_1792 field_8745 = register("leather", new class_1792(new class_1792.class_1793()));
    /** COOKED_BEEF */
    public static final class_1792 field_8176 = register("cooked_beef", new class_1792(new class_1792.class_1793().method_19265(new class_4174(8, 12.8F, false, 1.6F))));
    /** COOKED_PORKCHOP */
    public static final class_1792 field_8261 = register("cooked_porkchop", new class_1792(new class_1792.class_1793().method_19265(new class_4174(8, 12.8F, false, 1.6F))));
    /** COOKED_MUTTON */
    public static final class_1792 field_8347 = register("cooked_mutton", new class_1792(new class_1792.class_1793().method_19265(new class_4174(6, 9.6F, false, 1.6F))));
    /** CHICKEN */
    public static final class_1792 field_8726 = register("chicken", new class_1792(new class_1792.class_1793().method_19265(new class_4174(2, 1.2F, false, 1.6F))));
    /** COOKED_CHICKEN */
    public static final class_1792 field_8544 = register("cooked_chicken", new class_1792(new class_1792.class_1793().method_19265(new class_4174(6, 7.2F, false, 1.6F))));
    /** COOKED_RABBIT */
    public static final class_1792 field_8752 = register("cooked_rabbit", new class_1792(new class_1792.class_1793().method_19265(new class_4174(5, 6.0F, false, 1.6F))));

    /** WHEAT */
    public static final class_1792 field_8861 = register("wheat", new class_1792(new class_1792.class_1793()));
    /** HAY_BLOCK */
    public static final class_1792 field_17528 = register("hay_block", new class_1792(new class_1792.class_1793()));
    /** PUMPKIN_SEEDS */
    public static final class_1792 field_46249 = register("pumpkin_seeds", new class_1792(new class_1792.class_1793()));
    /** MELON_SEEDS */
    public static final class_1792 field_46250 = register("melon_seeds", new class_1792(new class_1792.class_1793()));
    /** BEETROOT_SEEDS */
    public static final class_1792 field_8309 = register("beetroot_seeds", new class_1798(class_2246.field_10341, new class_1792.class_1793()));
    /** TORCHFLOWER_SEEDS */
    public static final class_1792 field_42711 = register("torchflower_seeds", new class_1792(new class_1792.class_1793()));
    /** SHORT_GRASS */
    public static final class_1792 field_8602 = register("short_grass", new class_1747(class_2246.field_10479, new class_1792.class_1793()));
    /** TALL_GRASS */
    public static final class_1792 field_8256 = register("tall_grass", new class_1747(class_2246.field_10214, new class_1792.class_1793()));
    /** FERN */
    public static final class_1792 field_8471 = register("fern", new class_1747(class_2246.field_10112, new class_1792.class_1793()));
    /** CACTUS */
    public static final class_1792 field_17520 = register("cactus", new class_1747(class_2246.field_10029, new class_1792.class_1793()));
    /** DEAD_BUSH */
    public static final class_1792 field_8689 = register("dead_bush", new class_1747(class_2246.field_10428, new class_1792.class_1793()));
    /** BAMBOO */
    public static final class_1792 field_8648 = register("bamboo", new class_1747(class_2246.field_10211, new class_1792.class_1793()));
    /** CARROT */
    public static final class_1792 field_8179 = register("carrot", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(3).method_19237(0.6F).method_19242())));
    /** POTATO */
    public static final class_1792 field_8567 = register("potato", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(1).method_19237(0.3F).method_19242())));
    /** BAKED_POTATO */
    public static final class_1792 field_8512 = register("baked_potato", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(5).method_19237(0.6F).method_19242())));
    /** BEETROOT */
    public static final class_1792 field_8186 = register("beetroot", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(1).method_19237(0.6F).method_19242())));
    /** COD */
    public static final class_1792 field_8429 = register("cod", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.1F).method_19242())));
    /** SALMON */
    public static final class_1792 field_8209 = register("salmon", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.1F).method_19242())));
    /** TROPICAL_FISH */
    public static final class_1792 field_8846 = register("tropical_fish", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(1).method_19237(0.1F).method_19242())));
    /** COOKED_COD */
    public static final class_1792 field_8373 = register("cooked_cod", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(5).method_19237(0.6F).method_19242())));
    /** COOKED_SALMON */
    public static final class_1792 field_8509 = register("cooked_salmon", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(6).method_19237(0.8F).method_19242())));
    /** SPIDER_EYE */
    public static final class_1792 field_8680 = register("spider_eye", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(2).method_19237(0.8F).method_19242())));
    /** ROTTEN_FLESH */
    public static final class_1792 field_8511 = register("rotten_flesh", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(4).method_19237(0.1F).method_19242())));
    /** GOLDEN_CARROT */
    public static final class_1792 field_8071 = register("golden_carrot", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(6).method_19237(1.2F).method_19242())));
    /** ENCHANTED_GOLDEN_APPLE */
    public static final class_1792 field_8367 = register("enchanted_golden_apple", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(4).method_19237(1.2F).method_19240().method_19242())));
    /** EGG */
    public static final class_1792 field_8803 = register("egg", new class_1792(new class_1792.class_1793().method_7889(16)));
    /** APPLE */
    public static final class_1792 field_8279 = register("apple", new class_1792(new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(4).method_19237(0.3F).method_19242())));
    /** SUGAR */
    public static final class_1792 field_8479 = register("sugar", new class_1792(new class_1792.class_1793()));
    /** GUNPOWDER */
    public static final class_1792 field_8054 = register("gunpowder", new class_1792(new class_1792.class_1793()));
    /** IRON_NUGGET */
    public static final class_1792 field_8675 = register("iron_nugget", new class_1792(new class_1792.class_1793()));
    /** SAND */
    public static final class_1792 field_8858 = register("sand", new class_1747(class_2246.field_10102, new class_1792.class_1793()));
    /** BUCKET */
    public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
    /** MUSHROOM_STEW */
    public static final class_1792 field_8208 = register("mushroom_stew", new class_1792(new class_1792.class_1793().method_7889(1).method_19265(new class_4174.class_4175().method_19238(6).method_19237(0.6F).method_19242())));
    /** TURTLE_HELMET */
    public static final class_1792 field_8090 = register("turtle_helmet", new class_1792(new class_1792.class_1793().method_7895(275)));
    /** TURTLE_SCUTE */
    public static final class_1792 field_8161 = register("turtle_scute", new class_1792(new class_1792.class_1793()));
    /** ARMADILLO_SCUTE */
    public static final class_1792 field_47830 = register("armadillo_scute", new class_1792(new class_1792.class_1793()));
    /** SHIELD */
    public static final class_1792 field_8255 = register("shield", new class_1819(new class_1792.class_1793().method_7895(336)));

    private class_1802() {
    }

    /**
     * Only registers the item under its vanilla id; unlike Minecraft's Items.register, this method
     * does not add block items to the block-to-item map.
     */
    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }

    /** BRUSH */
    public static final class_1792 field_42716 = register("brush", new class_1792(new class_1792.class_1793().method_7895(64)));

    /** RABBIT_HIDE */
    public static final class_1792 field_8245 = register("rabbit_hide", new class_1792(new class_1792.class_1793()));

    /** LEATHER_HELMET */
    public static final class_1792 field_8267 = register("leather_helmet", new class_1792(new class_1792.class_1793().method_7895(55)));
    /** LEATHER_CHESTPLATE */
    public static final class_1792 field_8577 = register("leather_chestplate", new class_1792(new class_1792.class_1793().method_7895(80)));
    /** LEATHER_LEGGINGS */
    public static final class_1792 field_8570 = register("leather_leggings", new class_1792(new class_1792.class_1793().method_7895(75)));
    /** LEATHER_BOOTS */
    public static final class_1792 field_8370 = register("leather_boots", new class_1792(new class_1792.class_1793().method_7895(65)));

    /** RAW_IRON */
    public static final class_1792 field_33400 = register("raw_iron", new class_1792(new class_1792.class_1793()));

    /** RAW_COPPER */
    public static final class_1792 field_33401 = register("raw_copper", new class_1792(new class_1792.class_1793()));

    /** RAW_GOLD */
    public static final class_1792 field_33402 = register("raw_gold", new class_1792(new class_1792.class_1793()));

    /** IRON_INGOT */
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));

    /** GOLD_INGOT */
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));

    /** COPPER_INGOT */
    public static final class_1792 field_27022 = register("copper_ingot", new class_1792(new class_1792.class_1793()));

    /** BLAZE_POWDER */
    public static final class_1792 field_8183 = register("blaze_powder", new class_1792(new class_1792.class_1793()));

    /** BLAZE_ROD */
    public static final class_1792 field_8894 = register("blaze_rod", new class_1792(new class_1792.class_1793()));

    /** COAL */
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));

    /** CHARCOAL */
    public static final class_1792 field_8665 = register("charcoal", new class_1792(new class_1792.class_1793()));

    /** COAL_BLOCK */
    public static final class_1792 field_8797 = register("coal_block", new class_1792(new class_1792.class_1793()));

    /** ARROW */
    public static final class_1792 field_8107 = register("arrow", new class_1792(new class_1792.class_1793()));

    /** CLAY_BALL */
    public static final class_1792 field_8696 = register("clay_ball", new class_1792(new class_1792.class_1793()));

    /** TIPPED_ARROW */
    public static final class_1792 field_8087 = register("tipped_arrow", new class_1792(new class_1792.class_1793()));

    /** FLINT */
    public static final class_1792 field_8145 = register("flint", new class_1792(new class_1792.class_1793()));

    /** FEATHER */
    public static final class_1792 field_8153 = register("feather", new class_1792(new class_1792.class_1793()));

    /** SOUL_SAND (vanilla name assumed) */
    public static final class_1792 field_8067 = register("soul_sand", new class_1747(class_2246.field_10114, new class_1792.class_1793()));

    /** PHANTOM_MEMBRANE */
    public static final class_1792 field_8614 = register("phantom_membrane", new class_1792(new class_1792.class_1793()));
    /** GLASS_BOTTLE */
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
    /** MILK_BUCKET */
    public static final class_1792 field_8103 = register("milk_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** TRIDENT */
    public static final class_1792 field_8547 = register("trident", new class_1792(new class_1792.class_1793().method_7895(250)));
    /** MACE */
    public static final class_1792 field_49814 = register("mace", new class_1792(new class_1792.class_1793().method_7895(500)));

    /** COMPASS */
    public static final class_1792 field_8251 = register("compass", new class_1792(new class_1792.class_1793()));
    /** FISHING_ROD */
    public static final class_1792 field_8378 = register("fishing_rod", new class_1787(new class_1792.class_1793().method_7895(64)));
    /** WITHER_SKELETON_SKULL */
    public static final class_1792 field_8791 = register("wither_skeleton_skull", new class_1792(new class_1792.class_1793()));
    /** CRAFTING_TABLE */
    public static final class_1792 field_8465 = register("crafting_table", new class_1747(class_2246.field_9980, new class_1792.class_1793()));
    /** ANVIL */
    public static final class_1792 field_8782 = register("anvil", new class_1792(new class_1792.class_1793()));
    /** FLETCHING_TABLE */
    public static final class_1792 field_16310 = register("fletching_table", new class_1747(class_2246.field_16331, new class_1792.class_1793()));
    /** LECTERN */
    public static final class_1792 field_16312 = register("lectern", new class_1747(class_2246.field_16330, new class_1792.class_1793()));
    /** BRICKS */
    public static final class_1792 field_20390 = register("bricks", new class_1747(class_2246.field_10104, new class_1792.class_1793()));
    /** SOUL_CAMPFIRE */
    public static final class_1792 field_23842 = register("soul_campfire", new class_1747(class_2246.field_23860, new class_1792.class_1793()));
    /** MUD_BRICKS */
    public static final class_1792 field_38418 = register("mud_bricks", new class_1792(new class_1792.class_1793()));
    /** BARRIER */
    public static final class_1792 field_8077 = register("barrier", new class_1792(new class_1792.class_1793()));
    /** PISTON */
    public static final class_1792 field_8249 = register("piston", new class_1747(class_2246.field_10560, new class_1792.class_1793()));
    /** IRON_AXE */
    public static final class_1792 field_8475 = register("iron_axe", new class_1743(class_1834.field_8923, new class_1792.class_1793()));
    /** LOOM */
    public static final class_1792 field_8772 = register("loom", new class_1747(class_2246.field_10083, new class_1792.class_1793()));
    /** LAVA_BUCKET */
    public static final class_1792 field_8187 = register("lava_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** TINTED_GLASS */
    public static final class_1792 field_27019 = register("tinted_glass", new class_1747(class_2246.field_27115, new class_1792.class_1793()));
    /** POTION */
    public static final class_1792 field_8574 = register("potion", new class_1792(new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49651, class_1844.field_49274)));
    /** SPLASH_POTION */
    public static final class_1792 field_8436 = register("splash_potion", new class_1792(new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49651, class_1844.field_49274)));
    /** LINGERING_POTION */
    public static final class_1792 field_8150 = register("lingering_potion", new class_1792(new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49651, class_1844.field_49274)));
}
