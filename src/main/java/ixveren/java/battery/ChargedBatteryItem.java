/*
 * On use against a block, golemArms tests the clicked block and the blocks below and beside it for
 * a golem body. If the shape matches, the server removes all five blocks, spawns a golem marked as
 * player-created on the lowest iron block's spot, and takes one battery unless the player is in
 * creative. When the shape does not match, PASS lets normal item use go on.
 */
package ixveren.java.battery;

import ixveren.java.BetterThanWolvesTilling;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

/**
 * The Charged Battery: the only way to raise an iron golem. Used on the head of a golem body (a
 * carved pumpkin or jack o'lantern on a T of four iron blocks), it brings the golem to life and
 * is used up.
 */
public class ChargedBatteryItem extends class_1792 {

    public ChargedBatteryItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_2338 head = context.method_8037();
        // The clicked block is taken as the head, so the battery must be used on the pumpkin
        // itself, not on an iron block.
        class_2350 arms = golemArms(level, head);
        if (arms == null) {
            return class_1269.field_5811;
        }
        // The blocks are cleared and the golem spawned only on the server; the client just swings.
        if (!level.method_8608()) {
            class_2338 chest = head.method_10074();
            class_2338 legs = chest.method_10074();
            // The five positions are head, chest, legs and the two arms on either side of the
            // chest. For arms = EAST with chest at (0,64,0), the arms are (1,64,0) and (-1,64,0).
            class_2338[] body = {head, chest, legs, chest.method_10093(arms), chest.method_10093(arms.method_10153())};
            for (class_2338 pos : body) {
                // 2001: block-break particles and sound, as the other golem blocks vanish.
                level.method_20290(2001, pos, net.minecraft.class_2248.method_9507(level.method_8320(pos)));
                // Flag 2 updates clients without neighbour updates, so the body blocks are cleared
                // one by one without neighbour reactions in between.
                level.method_8652(pos, class_2246.field_10124.method_9564(), 2);
            }
            // Creation can yield null; in that case nothing is spawned or logged.
            class_1439 golem = class_1299.field_6147.method_5883(level);
            if (golem != null) {
                golem.method_6499(true);
                // The golem stands centred on the legs block, 0.05 above its floor, with zero yaw
                // and pitch.
                golem.method_5808(legs.method_10263() + 0.5, legs.method_10264() + 0.05, legs.method_10260() + 0.5, 0.0F, 0.0F);
                level.method_8649(golem);
                BetterThanWolvesTilling.LOGGER.info("[{}] A Charged Battery raised an iron golem at {}.",
                        BetterThanWolvesTilling.MOD_ID, legs);
            }
            class_1657 player = context.method_8036();
            // A use with no player (null) also consumes one battery.
            if (player == null || !player.method_7337()) {
                context.method_8041().method_7934(1);
            }
        }
        // The client returns success without touching the world, so the hand swings.
        return class_1269.method_29236(level.method_8608());
    }

    /**
     * The direction of one arm when {@code head} tops a golem body, else null: a pumpkin head, two
     * iron blocks below it, and an iron block on both sides of the upper one, along x or z.
     */
    static class_2350 golemArms(class_1937 level, class_2338 head) {
        class_2680 top = level.method_8320(head);
        if (!top.method_27852(class_2246.field_10147) && !top.method_27852(class_2246.field_10009)) {
            return null;
        }
        class_2338 chest = head.method_10074();
        if (!isIron(level, chest) || !isIron(level, chest.method_10074())) {
            return null;
        }
        // Only EAST and SOUTH are tried, since each test also checks the opposite side, and WEST
        // or NORTH would repeat them. When both axes have arms, EAST wins.
        for (class_2350 side : new class_2350[]{class_2350.field_11034, class_2350.field_11035}) {
            if (isIron(level, chest.method_10093(side)) && isIron(level, chest.method_10093(side.method_10153()))) {
                return side;
            }
        }
        return null;
    }

    private static boolean isIron(class_1937 level, class_2338 pos) {
        return level.method_8320(pos).method_27852(class_2246.field_10085);
    }
}
