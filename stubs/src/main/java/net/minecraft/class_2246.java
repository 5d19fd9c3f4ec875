/*
 * Registers a small subset of the game's blocks into the block registry under vanilla-style ids,
 * in static-initialisation order. The stone shape families built by loops come next, then fire's
 * flammable table. Many blocks are plain class_2248 with few settings where the game has dedicated
 * classes and full strength values: torch, lever, bell and furnace are plain here, and gold_block
 * and bricks get no strength. Field order matters, because the static blocks read fields declared
 * above them and the last one must run after every registration.
 */
package net.minecraft;

/** Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks, registered by id. */
public final class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = register("air",
            new class_2189(class_4970.class_2251.method_9637().method_51371().method_9634().method_42327().method_26250()));
    /** STONE */
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    /** DEEPSLATE */
    public static final class_2248 field_28888 = register("deepslate", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 6.0F)));
    /** GRANITE */
    public static final class_2248 field_10474 = register("granite", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    /** GRAVEL */
    public static final class_2248 field_10255 = register("gravel", new class_2248(class_4970.class_2251.method_9637().method_9632(0.6F)));
    /** SNOW_BLOCK */
    public static final class_2248 field_10491 = register("snow_block", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(0.2F)));
    /** WHITE_WOOL */
    public static final class_2248 field_10446 = register("white_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** ORANGE_WOOL */
    public static final class_2248 field_10095 = register("orange_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** MAGENTA_WOOL */
    public static final class_2248 field_10215 = register("magenta_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** LIGHT_BLUE_WOOL */
    public static final class_2248 field_10294 = register("light_blue_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** YELLOW_WOOL */
    public static final class_2248 field_10490 = register("yellow_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** LIME_WOOL */
    public static final class_2248 field_10028 = register("lime_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** PINK_WOOL */
    public static final class_2248 field_10459 = register("pink_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** GRAY_WOOL */
    public static final class_2248 field_10423 = register("gray_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** LIGHT_GRAY_WOOL */
    public static final class_2248 field_10222 = register("light_gray_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** CYAN_WOOL */
    public static final class_2248 field_10619 = register("cyan_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** PURPLE_WOOL */
    public static final class_2248 field_10259 = register("purple_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** BLUE_WOOL */
    public static final class_2248 field_10514 = register("blue_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** BROWN_WOOL */
    public static final class_2248 field_10113 = register("brown_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** GREEN_WOOL */
    public static final class_2248 field_10170 = register("green_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** RED_WOOL */
    public static final class_2248 field_10314 = register("red_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** BLACK_WOOL */
    public static final class_2248 field_10146 = register("black_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F).method_50013()));
    /** GRASS_BLOCK */
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637().method_9640().method_9632(0.6F)));
    /** DIRT */
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    /** COBBLESTONE */
    public static final class_2248 field_10445 = register("cobblestone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(2.0F, 6.0F)));
    /** BEDROCK */
    public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.method_9637().method_9629(-1.0F, 3600000.0F).method_42327()));
    /** FARMLAND */
    public static final class_2248 field_10362 = register("farmland", new class_2344(class_4970.class_2251.method_9637().method_9640().method_9632(0.6F)));
    /** FIRE */
    public static final class_2248 field_10036 = register("fire",
            new class_2358(class_4970.class_2251.method_9637().method_51371().method_9634().method_9618().method_9631(state -> 15)));
    /** OBSIDIAN */
    public static final class_2248 field_10540 = register("obsidian", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(50.0F, 1200.0F)));
    /** END_STONE */
    public static final class_2248 field_10471 = register("end_stone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 9.0F)));
    /** SWEET_BERRY_BUSH */
    public static final class_2248 field_16999 = register("sweet_berry_bush",
            new class_3830(class_4970.class_2251.method_9637().method_9640().method_9634().method_50013()));
    /** BAMBOO */
    public static final class_2248 field_10211 = register("bamboo",
            new class_2211(class_4970.class_2251.method_9637().method_9640().method_9629(1.0F, 1.0F).method_22488()));
    /** BASALT */
    public static final class_2248 field_22091 = register("basalt", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.25F, 4.2F)));
    /** CRYING_OBSIDIAN */
    public static final class_2248 field_22423 = register("crying_obsidian",
            new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(50.0F, 1200.0F).method_9631(state -> 10)));
    /** BLACKSTONE */
    public static final class_2248 field_23869 = register("blackstone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    /** TUFF */
    public static final class_2248 field_27165 = register("tuff", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    /** CACTUS */
    public static final class_2248 field_10029 = register("cactus",
            new class_2266(class_4970.class_2251.method_9637().method_9640().method_9632(0.4F)));
    /** DEAD_BUSH */
    public static final class_2248 field_10428 = register("dead_bush",
            new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618()));
    /** RESPAWN_ANCHOR */
    public static final class_2248 field_23152 = register("respawn_anchor",
            new class_4969(class_4970.class_2251.method_9637().method_29292().method_9629(50.0F, 1200.0F)));

    /** STONECUTTER */
    public static final class_2248 field_16335 = register("stonecutter", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(3.5F)));
    /** WHITE_CONCRETE_POWDER (the dust shown by a grinding millstone) */
    public static final class_2248 field_10197 = register("white_concrete_powder", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));

    /** TORCH */
    public static final class_2248 field_10336 = register("torch", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618().method_9631(state -> 14)));
    /** WALL_TORCH */
    public static final class_2248 field_10099 = register("wall_torch", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618().method_9631(state -> 14)));
    /** CHEST */
    public static final class_2248 field_10034 = register("chest", new class_2281(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(2.5F).method_22488().method_50013()));
    /** SPAWNER (a plain block here: no code reads what it spawns) */
    public static final class_2248 field_10260 = register("spawner", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(5.0F).method_22488()));
    /** OAK_SIGN */
    public static final class_2248 field_10121 = register("oak_sign", new class_2508(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9634().method_9632(1.0F).method_50013()));
    /** CAMPFIRE */
    public static final class_2248 field_17350 = register("campfire", new class_3922(true, 1,
            class_4970.class_2251.method_9637().method_9632(2.0F).method_22488().method_50013().method_9631(state -> state.method_11654(class_3922.field_17352) ? 15 : 0)));
    /** SOUL_CAMPFIRE */
    public static final class_2248 field_23860 = register("soul_campfire", new class_3922(false, 2,
            class_4970.class_2251.method_9637().method_9632(2.0F).method_22488().method_50013().method_9631(state -> state.method_11654(class_3922.field_17352) ? 10 : 0)));
    /** ORANGE_TERRACOTTA */
    public static final class_2248 field_10184 = register("orange_terracotta", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.25F, 4.2F)));
    /** BLUE_TERRACOTTA */
    public static final class_2248 field_10409 = register("blue_terracotta", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.25F, 4.2F)));
    /** STONE_PRESSURE_PLATE */
    public static final class_2248 field_10158 = register("stone_pressure_plate", new class_2231(class_4970.class_2251.method_9637().method_29292().method_9634().method_9632(0.5F)));
    /** OAK_PRESSURE_PLATE */
    public static final class_2248 field_10484 = register("oak_pressure_plate", new class_2231(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9634().method_9632(0.5F).method_50013()));
    /** LADDER */
    public static final class_2248 field_9983 = register("ladder", new class_2399(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(0.4F).method_22488()));
    /** SAND */
    public static final class_2248 field_10102 = register("sand", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    /** A vanilla block this stand-in does not name; registered under its intermediary field name. */
    public static final class_2248 field_10485 = register("field_10485", new class_2248(class_4970.class_2251.method_9637()));
    /** SUSPICIOUS_SAND */
    public static final class_2248 field_42728 = register("suspicious_sand", new class_8170(class_4970.class_2251.method_9637().method_9632(0.25F)));
    /** TRIPWIRE_HOOK */
    public static final class_2248 field_10348 = register("tripwire_hook", new class_2248(class_4970.class_2251.method_9637().method_9634()));
    /** TRIPWIRE */
    public static final class_2248 field_10589 = register("tripwire", new class_2248(class_4970.class_2251.method_9637().method_9634()));
    /** REDSTONE_WIRE */
    public static final class_2248 field_10091 = register("redstone_wire", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618()));
    /** REPEATER */
    public static final class_2248 field_10450 = register("repeater", new class_2248(class_4970.class_2251.method_9637().method_9618()));
    /** LEVER */
    public static final class_2248 field_10363 = register("lever", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9632(0.5F)));
    /** STICKY_PISTON */
    public static final class_2248 field_10615 = register("sticky_piston", new class_2248(class_4970.class_2251.method_9637().method_9632(1.5F)));
    /** PUMPKIN */
    public static final class_2248 field_46282 = register("pumpkin", new class_2248(class_4970.class_2251.method_9637().method_9632(1.0F)));
    /** CARVED_PUMPKIN */
    public static final class_2248 field_10147 = register("carved_pumpkin", new class_2276(class_4970.class_2251.method_9637().method_9632(1.0F)));

    /** BREWING_STAND */
    public static final class_2248 field_10333 = register("brewing_stand", new class_2248(class_4970.class_2251.method_9637()));
    /** CAULDRON */
    public static final class_2248 field_10593 = register("cauldron", new class_2275(class_4970.class_2251.method_9637().method_29292().method_9632(2.0F)));
    /** GOLD_BLOCK */
    public static final class_2248 field_10205 = register("gold_block", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)));
    /** DIRT_PATH */
    public static final class_2248 field_10194 = register("dirt_path", new class_2248(class_4970.class_2251.method_9637()));
    /** IRON_BLOCK */
    public static final class_2248 field_10085 = register("iron_block", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11533)));
    /** BRICKS */
    public static final class_2248 field_10104 = register("bricks", new class_2248(class_4970.class_2251.method_9637()));
    /** STONE_BRICKS */
    public static final class_2248 field_10056 = register("stone_bricks", new class_2248(class_4970.class_2251.method_9637()));
    /** OAK_LOG */
    public static final class_2248 field_10431 = register("oak_log", new class_2465(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547)));
    /** JUNGLE_LOG */
    public static final class_2248 field_10306 = register("jungle_log", new class_2465(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547)));
    /** BONE_BLOCK */
    public static final class_2248 field_10166 = register("bone_block", new class_2465(class_4970.class_2251.method_9637()));
    /** OAK_PLANKS */
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547)));
    /** SOUL_SAND */
    public static final class_2248 field_10114 = register("soul_sand", new class_2248(class_4970.class_2251.method_9637()));
    /** SOUL_SOIL */
    public static final class_2248 field_22090 = register("soul_soil", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    /** WITHER_SKELETON_SKULL */
    public static final class_2248 field_10177 = register("wither_skeleton_skull",
            new class_2484(class_2484.class_2486.field_11513, class_4970.class_2251.method_9637().method_9632(1.0F)));
    /** WITHER_SKELETON_WALL_SKULL */
    public static final class_2248 field_10101 = register("wither_skeleton_wall_skull",
            new class_2549(class_2484.class_2486.field_11513, class_4970.class_2251.method_9637().method_9632(1.0F)));
    /** NETHERRACK */
    public static final class_2248 field_10515 = register("netherrack", new class_2248(class_4970.class_2251.method_9637()));
    /** REDSTONE_BLOCK */
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(class_4970.class_2251.method_9637()));
    /** BOOKSHELF */
    public static final class_2248 field_10504 = register("bookshelf", new class_2248(class_4970.class_2251.method_9637().method_9632(1.5F).method_9626(class_2498.field_11547).method_50013()));
    /** CLAY */
    public static final class_2248 field_10460 = register("clay", new class_2248(class_4970.class_2251.method_9637()));
    /** BEACON */
    public static final class_2248 field_10327 = register("beacon", new class_2230(class_4970.class_2251.method_9637()));
    /** SUGAR_CANE */
    public static final class_2248 field_10424 = register("sugar_cane", new class_2248(class_4970.class_2251.method_9637()));
    /** MYCELIUM */
    public static final class_2248 field_10402 = register("mycelium", new class_2248(class_4970.class_2251.method_9637()));
    /** BAMBOO_SAPLING */
    public static final class_2248 field_10108 = register("bamboo_sapling", new class_2248(class_4970.class_2251.method_9637()));
    /** BROWN_MUSHROOM */
    public static final class_2248 field_10251 = register("brown_mushroom", new class_2248(class_4970.class_2251.method_9637()));
    /** RED_MUSHROOM */
    public static final class_2248 field_10559 = register("red_mushroom", new class_2248(class_4970.class_2251.method_9637()));
    /** MUSHROOM_STEM */
    public static final class_2248 field_10556 = register("mushroom_stem", new class_2248(class_4970.class_2251.method_9637()));
    /** RED_MUSHROOM_BLOCK */
    public static final class_2248 field_10240 = register("red_mushroom_block", new class_2248(class_4970.class_2251.method_9637()));
    /** TORCHFLOWER */
    public static final class_2248 field_42734 = register("torchflower", new class_2248(class_4970.class_2251.method_9637()));
    /** PITCHER_PLANT */
    public static final class_2248 field_43229 = register("pitcher_plant", new class_2320(class_4970.class_2251.method_9637().method_9634()));
    /** GLASS */
    public static final class_2248 field_10033 = register("glass", new class_2248(class_4970.class_2251.method_9637()));
    /** TINTED_GLASS */
    public static final class_2248 field_27115 = register("tinted_glass", new class_2248(class_4970.class_2251.method_9637()));
    /** REINFORCED_DEEPSLATE */
    public static final class_2248 field_38420 = register("reinforced_deepslate", new class_2248(class_4970.class_2251.method_9637()));
    /** PISTON */
    public static final class_2248 field_10560 = register("piston", new class_2665(class_4970.class_2251.method_9637()));
    /** PISTON_HEAD */
    public static final class_2248 field_10379 = register("piston_head", new class_2671(class_4970.class_2251.method_9637()));
    /** REDSTONE_LAMP */
    public static final class_2248 field_10524 = register("redstone_lamp", new class_2453(class_4970.class_2251.method_9637()));
    /** REDSTONE_WALL_TORCH */
    public static final class_2248 field_10301 = register("redstone_wall_torch", new class_2461(class_4970.class_2251.method_9637()));

    /** PODZOL */
    public static final class_2248 field_10520 = register("podzol", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));

    /** COARSE_DIRT */
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));

    /** ROOTED_DIRT */
    public static final class_2248 field_28685 = register("rooted_dirt", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));

    /** CARROTS */
    public static final class_2248 field_10609 = register("carrots", new class_2302(class_4970.class_2251.method_9637().method_9634().method_9640()));

    /** LANTERN */
    public static final class_2248 field_16541 = register("lantern", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(3.5F).method_9631(state -> 15)));
    /** SOUL_LANTERN */
    public static final class_2248 field_22110 = register("soul_lantern", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(3.5F).method_9631(state -> 10)));
    /** ANCIENT_DEBRIS */
    public static final class_2248 field_22109 = register("ancient_debris", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(30.0F, 1200.0F)));
    /** GILDED_BLACKSTONE */
    public static final class_2248 field_23880 = register("gilded_blackstone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    /** CALCITE */
    public static final class_2248 field_27114 = register("calcite", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(0.75F)));
    /** IRON_ORE */
    public static final class_2248 field_10212 = register("iron_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 3.0F)));
    /** DEEPSLATE_IRON_ORE */
    public static final class_2248 field_29027 = register("deepslate_iron_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(4.5F, 3.0F)));

    /** BELL */
    public static final class_2248 field_16332 = register("bell", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(5.0F)));
    /** (the village block the project names by this field; vanilla id not modelled) */
    public static final class_2248 field_10476 = register("field_10476", new class_2248(class_4970.class_2251.method_9637()));
    // Plain blocks of the village kinds the abandonment rules strip by tag (beds, doors, banners, carpets, saplings,
    // flower pots; tagged in the stand-in's data), and the snow layer the game's pile_snow heaps.
    /** WHITE_BED */
    public static final class_2248 field_10120 = register("white_bed", new class_2248(class_4970.class_2251.method_9637().method_9632(0.2F).method_22488()));
    /** OAK_DOOR */
    public static final class_2248 field_10149 = register("oak_door", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(3.0F).method_22488()));
    /** WHITE_BANNER */
    public static final class_2248 field_10154 = register("white_banner", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9632(1.0F)));
    /** WHITE_CARPET */
    public static final class_2248 field_10466 = register("white_carpet", new class_2248(class_4970.class_2251.method_9637().method_9632(0.1F)));
    /** OAK_SAPLING */
    public static final class_2248 field_10394 = register("oak_sapling", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618()));
    /** FLOWER_POT */
    public static final class_2248 field_10495 = register("flower_pot", new class_2248(class_4970.class_2251.method_9637().method_9618().method_22488()));
    /** SNOW (the layer) */
    public static final class_2248 field_10477 = register("snow", new class_2248(class_4970.class_2251.method_9637().method_51371().method_9632(0.1F)));
    /** HAY_BLOCK */
    public static final class_2248 field_10359 = register("hay_block", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    /** JACK_O_LANTERN */
    public static final class_2248 field_10009 = register("jack_o_lantern", new class_2276(class_4970.class_2251.method_9637().method_9632(1.0F).method_9631(state -> 15)));
    /** MELON */
    public static final class_2248 field_46283 = register("melon", new class_2248(class_4970.class_2251.method_9637().method_9632(1.0F)));
    /** ATTACHED_PUMPKIN_STEM (assumed) */
    public static final class_2248 field_46284 = register("attached_pumpkin_stem", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618()));
    /** ATTACHED_MELON_STEM (assumed) */
    public static final class_2248 field_46285 = register("attached_melon_stem", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618()));
    /** PUMPKIN_STEM (assumed) */
    public static final class_2248 field_46286 = register("pumpkin_stem", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618().method_9640()));
    /** MELON_STEM (assumed) */
    public static final class_2248 field_46287 = register("melon_stem", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618().method_9640()));
    /** CRAFTING_TABLE */
    public static final class_2248 field_9980 = register("crafting_table", new class_2304(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(2.5F).method_50013()));
    /** COMPOSTER */
    public static final class_2248 field_17563 = register("composter", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(0.6F).method_22488().method_50013()));
    /** BARREL */
    public static final class_2248 field_10200 = register("dispenser", new class_2315(class_4970.class_2251.method_9637().method_9632(3.5F)));
    public static final class_2248 field_16328 = register("barrel", new class_3708(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(2.5F).method_50013()));
    /** SMOKER */
    public static final class_2248 field_16334 = register("smoker", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(3.5F)));
    /** BLAST_FURNACE */
    public static final class_2248 field_16333 = register("blast_furnace", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(3.5F)));
    /** CARTOGRAPHY_TABLE */
    public static final class_2248 field_16336 = register("cartography_table", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(2.5F).method_50013()));
    /** FLETCHING_TABLE */
    public static final class_2248 field_16331 = register("fletching_table", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(2.5F).method_50013()));
    /** GRINDSTONE */
    public static final class_2248 field_16337 = register("grindstone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(2.0F, 6.0F).method_22488()));
    /** LECTERN */
    public static final class_2248 field_16330 = register("lectern", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(2.5F).method_22488().method_50013()));
    /** LOOM */
    public static final class_2248 field_10083 = register("loom", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(2.5F).method_50013()));
    /** SMITHING_TABLE */
    public static final class_2248 field_16329 = register("smithing_table", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(2.5F).method_50013()));
    /** WATER_CAULDRON */
    public static final class_2248 field_27097 = register("water_cauldron", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(2.0F).method_22488()));
    /** SPRUCE_PLANKS */
    public static final class_2248 field_9975 = register("spruce_planks", new class_2248(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9629(2.0F, 3.0F).method_50013()));
    /** TRAPPED_CHEST */
    public static final class_2248 field_10380 = register("trapped_chest", new class_2281(class_4970.class_2251.method_9637().method_9626(class_2498.field_11547).method_9632(2.5F).method_22488().method_50013()));
    /** FURNACE */
    public static final class_2248 field_10181 = register("furnace", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(3.5F)));
    /** GLASS_PANE */
    public static final class_2248 field_10285 = register("glass_pane", new class_2389(class_4970.class_2251.method_9637().method_9632(0.3F).method_22488()));
    /** WHEAT */
    public static final class_2248 field_10293 = register("wheat", new class_2302(class_4970.class_2251.method_9637().method_9634().method_9618().method_9640()));
    /** BEETROOTS */
    public static final class_2248 field_10341 = register("beetroots", new class_2190(class_4970.class_2251.method_9637().method_9634().method_9618().method_9640()));

    /** SHORT_GRASS */
    public static final class_2248 field_10479 = register("short_grass", new class_2526(class_4970.class_2251.method_9637().method_51371().method_9634().method_9618()));
    /** FERN */
    public static final class_2248 field_10112 = register("fern", new class_2526(class_4970.class_2251.method_9637().method_51371().method_9634().method_9618()));
    /** TALL_GRASS */
    public static final class_2248 field_10214 = register("tall_grass", new class_2320(class_4970.class_2251.method_9637().method_51371().method_9634().method_9618()));
    /** LARGE_FERN */
    public static final class_2248 field_10313 = register("large_fern", new class_2320(class_4970.class_2251.method_9637().method_51371().method_9634().method_9618()));
    /** RED_SAND */
    public static final class_2248 field_10534 = register("red_sand", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));

    private class_2246() {
    }

    /** WATER */
    public static final class_2248 field_10382 = register("water",
            new class_2404(class_3612.field_15910, class_4970.class_2251.method_9637().method_51371().method_9634().method_9632(100.0F).method_42327()));
    /** LAVA */
    public static final class_2248 field_10164 = register("lava",
            new class_2404(class_3612.field_15908, class_4970.class_2251.method_9637().method_51371().method_9634().method_9632(100.0F).method_42327().method_9631(state -> 15)));

    /** MUD */
    public static final class_2248 field_37576 = register("mud", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    /** PACKED_MUD */
    public static final class_2248 field_37556 = register("packed_mud", new class_2248(class_4970.class_2251.method_9637().method_9629(1.0F, 3.0F)));

    /**
     * Registers the block under an id made from the bare path in the vanilla namespace and returns
     * it, so every field holds the registered instance. Each call adds one registry entry while
     * the class initialises.
     */
    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }

    /** ENDER_CHEST */
    public static final class_2248 field_10443 = register("ender_chest", new class_2248(class_4970.class_2251.method_9637().method_9629(22.5F, 600.0F)));

    /** END_PORTAL */
    public static final class_2248 field_10027 = register("end_portal", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9632(3600000.0F)));

    static {
        // The polished, tiled and mossy stones and the walls, slabs, stairs and fence of the game's stone families
        // that the loose shapes are mortared into (the project names none of them by field).
        for (String full : new String[] {"polished_granite", "polished_diorite", "polished_andesite", "polished_tuff",
                "polished_blackstone", "polished_deepslate", "deepslate_tiles", "mossy_stone_bricks"}) {
            // Each full block is registered first because its stairs take its default state as
            // their model.
            class_2248 base = register(full, new class_2248(stone()));
            // the shapes name the family in the singular: deepslate_tile_slab, mossy_stone_brick_stairs
            String family = full.endsWith("s") ? full.substring(0, full.length() - 1) : full;
            register(family + "_slab", new class_2482(stone()));
            register(family + "_stairs", new class_2510(base.method_9564(), stone()));
        }
        register("polished_basalt", new class_2465(stone()));
        for (String family : new String[] {"cobblestone", "cobbled_deepslate", "granite", "diorite", "andesite", "tuff",
                "blackstone", "stone_brick", "deepslate_brick", "nether_brick", "polished_blackstone", "polished_deepslate",
                "polished_tuff", "deepslate_tile", "mossy_stone_brick", "end_stone_brick", "tuff_brick",
                "polished_blackstone_brick"}) {
            // The list already names each family in the singular, so the ids come out as
            // cobblestone_wall or tuff_brick_wall with no trimming.
            register(family + "_wall", new class_2544(stone()));
        }
        register("nether_brick_fence", new class_2354(stone()));
    }

    static {
        // The brick families and stone slabs and stairs that tough_environment's mapper mortars the mod's loose
        // bricks and loose stone slabs and stairs into (tuff_bricks_loose is tuff_bricks, slab_tuff_loose tuff_slab).
        for (String full : new String[] {"tuff_bricks", "end_stone_bricks", "polished_blackstone_bricks"}) {
            class_2248 base = register(full, new class_2248(stone()));
            // Here the last letter is cut unconditionally, which works because every name in this
            // list ends in s: tuff_bricks gives tuff_brick_slab and tuff_brick_stairs.
            String family = full.substring(0, full.length() - 1);
            register(family + "_slab", new class_2482(stone()));
            register(family + "_stairs", new class_2510(base.method_9564(), stone()));
        }
        // These fields are declared above this block, so they are already registered when it runs;
        // read before their initialisers they would still be null.
        for (class_2248 base : new class_2248[] {field_27165, field_23869, field_10104}) {
            // The family is read back from each block's registry id with a final s removed. Tuff
            // and blackstone stay as they are and bricks becomes brick, giving tuff_slab,
            // blackstone_slab and brick_slab.
            String family = class_7923.field_41175.method_10221(base).method_12832().replaceFirst("s$", "");
            register(family + "_slab", new class_2482(stone()));
            register(family + "_stairs", new class_2510(base.method_9564(), stone()));
        }
    }

    /**
     * Each call builds a fresh settings object that requires a tool, with hardness 1.5 and blast
     * resistance 6, so no two blocks share one.
     */
    private static class_4970.class_2251 stone() {
        return class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F);
    }

    static {
        // The game's bootstrap: fire learns the vanilla flammable blocks once they exist.
        class_2358.method_10199();
    }
}
