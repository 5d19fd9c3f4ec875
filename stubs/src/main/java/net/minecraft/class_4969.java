package net.minecraft;

/** Stand-in for Minecraft's RespawnAnchorBlock (class_4969): a block holding 0 to 4 charges. */
public class class_4969 extends class_2248 {
    /** CHARGES */
    public static final class_2758 field_23153 = class_2758.method_11867("respawn_anchor_charges", 0, 4);

    public class_4969(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(field_23153, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_23153);
    }

    /** charge(charger, world, pos, state): adds one charge to the given state and places it. */
    public static void method_26382(class_1297 charger, class_1937 world, class_2338 pos, class_2680 state) {
        // Only sets the new state; the game also plays the charge sound and emits a block-change
        // game event.
        class_2680 charged = state.method_11657(field_23153, state.method_11654(field_23153) + 1);
        world.method_8652(pos, charged, 3);
    }

    /** onUseWithItem(stack, state, world, pos, player, hand, hit): glowstone adds a charge up to four */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        if (stack.method_31574(class_1802.field_8801) && state.method_11654(field_23153) < 4) {
            method_26382(player, world, pos, state);
            stack.method_57008(1, player);
            return class_9062.method_55644(world.method_8608());
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    /**
     * onUse(state, world, pos, player, hit): an empty anchor passes; a charged one where anchors work becomes the
     * player's spawn point; elsewhere it breaks (the game's explosion, without its blast)
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (state.method_11654(field_23153) == 0) {
            return class_1269.field_5811;
        }
        if (!method_27353(world)) {
            world.method_8650(pos, false);
        } else if (player instanceof class_3222 serverPlayer
                && !(serverPlayer.method_26281() == world.method_27983() && pos.equals(serverPlayer.method_26280()))) {
            // No set-spawn sound is played here, unlike the game.
            serverPlayer.method_26284(world.method_27983(), pos, 0.0F, false, true);
        } else {
            return class_1269.field_21466;
        }
        return class_1269.field_5812;
    }

    /** isNether(world): anchors work (hold a respawn point) only in the Nether */
    public static boolean method_27353(class_1937 world) {
        return world.method_27983() == class_1937.field_25180;
    }
}
