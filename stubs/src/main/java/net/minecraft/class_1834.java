package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ToolMaterials (class_1834): the vanilla tool tiers. */
public enum class_1834 implements class_1832 {
    /** WOOD */
    field_8922("incorrect_for_wooden_tool", 59, 2.0F, 0.0F, 15, "oak_planks", "spruce_planks", "birch_planks", "jungle_planks",
            "acacia_planks", "dark_oak_planks", "mangrove_planks", "cherry_planks", "bamboo_planks", "crimson_planks", "warped_planks"),
    /** STONE */
    field_8927("incorrect_for_stone_tool", 131, 4.0F, 1.0F, 5, "cobblestone", "blackstone", "cobbled_deepslate"),
    /** IRON */
    field_8923("incorrect_for_iron_tool", 250, 6.0F, 2.0F, 14, "iron_ingot"),
    /** DIAMOND */
    field_8930("incorrect_for_diamond_tool", 1561, 8.0F, 3.0F, 10, "diamond"),
    /** GOLD */
    field_8929("incorrect_for_gold_tool", 32, 12.0F, 0.0F, 22, "gold_ingot"),
    /** NETHERITE */
    field_22033("incorrect_for_netherite_tool", 2031, 9.0F, 4.0F, 15, "netherite_ingot");

    private final class_6862<class_2248> inverseTag;
    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;
    private final String[] repairItems;

    class_1834(String inverseTag, int durability, float miningSpeed, float attackDamage, int enchantability, String... repairItems) {
        this.inverseTag = class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(inverseTag));
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repairItems = repairItems;
    }

    @Override
    public int method_8025() {
        return durability;
    }

    @Override
    public float method_8027() {
        return miningSpeed;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }

    @Override
    public class_6862<class_2248> method_58419() {
        return inverseTag;
    }

    @Override
    public int method_8026() {
        return enchantability;
    }

    /** getRepairIngredient: the registered repair items, looked up when asked */
    @Override
    public class_1856 method_8023() {
        // Minecraft takes repair items from an item tag; this stub uses a fixed id list and skips
        // ids the item registry lacks.
        List<class_1935> items = new ArrayList<>();
        for (String id : repairItems) {
            class_2960 key = class_2960.method_60656(id);
            if (class_7923.field_41178.method_10250(key)) {
                items.add(class_7923.field_41178.method_10223(key));
            }
        }
        return class_1856.method_8091(items.toArray(new class_1935[0]));
    }
}
