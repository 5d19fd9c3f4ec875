package net.minecraft;

/** Stand-in for Minecraft's BlockTags (class_3481): block tag keys (members are bound on the block registry entries). */
public final class class_3481 {
    /** LEAVES */
    public static final class_6862<class_2248> field_15503 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("leaves"));
    /** BEDS */
    public static final class_6862<class_2248> field_16443 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("beds"));
    /** WOOL */
    public static final class_6862<class_2248> field_15481 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("wool"));
    /** CARPETS */
    public static final class_6862<class_2248> field_15479 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("wool_carpets"));
    /** BANNERS */
    public static final class_6862<class_2248> field_15501 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("banners"));
    /** CAMPFIRES */
    public static final class_6862<class_2248> field_23799 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("campfires"));
    /** SAPLINGS */
    public static final class_6862<class_2248> field_15462 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("saplings"));
    /** FLOWER_POTS */
    public static final class_6862<class_2248> field_15470 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("flower_pots"));
    /** CROPS */
    public static final class_6862<class_2248> field_20341 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("crops"));
    /** DOORS */
    public static final class_6862<class_2248> field_15495 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("doors"));
    /** WOODEN_DOORS */
    public static final class_6862<class_2248> field_15494 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("wooden_doors"));
    /** FENCE_GATES */
    public static final class_6862<class_2248> field_21952 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("fence_gates"));
    /** AXE_MINEABLE */
    public static final class_6862<class_2248> field_33713 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("mineable/axe"));

    /** STONE_ORE_REPLACEABLES */
    public static final class_6862<class_2248> field_28992 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("stone_ore_replaceables"));
    /** DEEPSLATE_ORE_REPLACEABLES */
    public static final class_6862<class_2248> field_28993 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("deepslate_ore_replaceables"));
    /** PICKAXE_MINEABLE */
    public static final class_6862<class_2248> field_33715 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("mineable/pickaxe"));
    /** NEEDS_DIAMOND_TOOL */
    public static final class_6862<class_2248> field_33717 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("needs_diamond_tool"));
    /** NEEDS_IRON_TOOL */
    public static final class_6862<class_2248> field_33718 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("needs_iron_tool"));

    /** SHOVEL_MINEABLE */
    public static final class_6862<class_2248> field_33716 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("mineable/shovel"));

    /** HOE_MINEABLE */
    public static final class_6862<class_2248> field_33714 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("mineable/hoe"));

    /** NEEDS_STONE_TOOL */
    public static final class_6862<class_2248> field_33719 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("needs_stone_tool"));

    /** PLANKS */
    public static final class_6862<class_2248> field_15471 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("planks"));
    /** WOODEN_SLABS */
    public static final class_6862<class_2248> field_15468 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("wooden_slabs"));
    /** WOODEN_STAIRS */
    public static final class_6862<class_2248> field_15502 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("wooden_stairs"));
    /** WOODEN_FENCES */
    public static final class_6862<class_2248> field_17619 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("wooden_fences"));
    /** WOODEN_TRAPDOORS */
    public static final class_6862<class_2248> field_15491 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("wooden_trapdoors"));

    private class_3481() {
    }

    /** SWORD_EFFICIENT (vanilla name assumed: the plants a sword cuts quickly) */
    public static final class_6862<class_2248> field_44471 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656("sword_efficient"));
}
