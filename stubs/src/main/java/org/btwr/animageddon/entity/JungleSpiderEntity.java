package org.btwr.animageddon.entity;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1628;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3730;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

/** Stand-in for Animageddon's JungleSpiderEntity: a spider of the jungle with the plain hostile spawn rule. */
public class JungleSpiderEntity extends class_1628 {
    /** Highest light level a jungle spider spawns at. */
    public static final int MAX_SPAWN_LIGHT = 7;

    public JungleSpiderEntity(class_1299<? extends JungleSpiderEntity> type, class_1937 world) {
        super(type, world);
    }

    /** Spawn rule: not on peaceful, dark enough, and a solid block below. */
    public static boolean canSpawn(class_1299<JungleSpiderEntity> type, class_5425 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        class_2338 below = pos.method_10074();
        return world.method_8410().method_8407() != class_1267.field_5801
                && world.method_22339(pos) <= MAX_SPAWN_LIGHT
                && world.method_8320(below).method_26212(world, below);
    }
}
