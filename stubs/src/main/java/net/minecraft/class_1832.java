package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's ToolMaterial (class_1832): durability, speed, damage and repair item of a tool tier. */
public interface class_1832 {
    /** getDurability */
    int method_8025();

    /** getMiningSpeedMultiplier */
    float method_8027();

    /** getAttackDamage */
    float method_8028();

    /** getInverseTag: blocks this tier cannot harvest */
    class_6862<class_2248> method_58419();

    /** getEnchantability */
    int method_8026();

    /** getRepairIngredient */
    class_1856 method_8023();

    /** createComponent(tag): no drops from the inverse tag, this tier's speed on the given tag */
    default class_9424 method_58418(class_6862<class_2248> tag) {
        return new class_9424(List.of(class_9424.class_9425.method_58427(method_58419()),
                class_9424.class_9425.method_58428(tag, method_8027())), 1.0F, 1);
    }
}
