package com.bwt.utils;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Stand-in for Better With Time's FireDataCluster: counts the plain and stoked fire in the 3×3
 * square of blocks under a position.
 */
public class FireDataCluster {
    private final int fireCount;
    private final int stokedCount;

    public FireDataCluster(int fireCount, int stokedCount) {
        this.fireCount = fireCount;
        this.stokedCount = stokedCount;
    }

    /** Reads the 3×3 square one block below {@code pos}. */
    public static FireDataCluster fromWorld(class_1937 world, class_2338 pos) {
        class_2248 stoked = class_7923.field_41175.method_10223(class_2960.method_60655("bwt", "stoked_fire"));
        int fire = 0, stokedFire = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                class_2248 block = world.method_8320(pos.method_10069(dx, -1, dz)).method_26204();
                if (block == class_2246.field_10036) fire++;
                else if (block == stoked && block != class_2246.field_10124) stokedFire++;
            }
        }
        return new FireDataCluster(fire, stokedFire);
    }

    /** Any fire, plain or stoked, under the position. */
    public boolean anyFirePresent() {
        return fireCount + stokedCount > 0;
    }

    /** More stoked fire than plain fire under the position. */
    public boolean isStoked() {
        return stokedCount > fireCount;
    }
}
