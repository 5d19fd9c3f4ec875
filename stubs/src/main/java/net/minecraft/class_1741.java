package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ArmorMaterial (class_1741): armour points per piece, enchantability, sound, repair and layers. */
public final class class_1741 {
    /**
     * Minecraft's record exposes these values, but here none of them has an accessor.
     */
    private final Map<class_1738.class_8051, Integer> defense;
    private final int enchantability;
    private final class_6880<class_3414> equipSound;
    private final Supplier<class_1856> repairIngredient;
    private final List<class_9196> layers;
    private final float toughness;
    private final float knockbackResistance;

    public class_1741(Map<class_1738.class_8051, Integer> defense, int enchantability, class_6880<class_3414> equipSound,
            Supplier<class_1856> repairIngredient, List<class_9196> layers, float toughness, float knockbackResistance) {
        this.defense = defense;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.repairIngredient = repairIngredient;
        this.layers = layers;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    /** Stand-in for ArmorMaterial.Layer (class_9196): one texture layer, named by an id. */
    public static final class class_9196 {
        private final class_2960 id;

        public class_9196(class_2960 id) {
            this.id = id;
        }
    }
}
