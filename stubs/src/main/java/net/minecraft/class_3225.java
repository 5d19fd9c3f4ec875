package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): a server player's game mode. */
public class class_3225 {
    /** player */
    protected final class_3222 field_14008;
    /** world */
    protected class_3218 field_14007;
    private class_1934 gameMode = class_1934.field_9215;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = player.method_51469();
    }

    /** setWorld */
    public void method_14259(class_3218 world) {
        this.field_14007 = world;
    }

    /** getGameMode */
    public class_1934 method_14257() {
        return gameMode;
    }

    /** changeGameMode: false when it was already that mode */
    public boolean method_30118(class_1934 mode) {
        if (mode == gameMode) {
            return false;
        }
        gameMode = mode;
        field_14008.method_31549().field_7477 = mode.method_8386();
        field_14008.method_31549().field_7478 = mode.method_8386() || mode == class_1934.field_9219;
        field_14008.method_31549().field_7480 = field_14008.method_31549().field_7478;
        return true;
    }

    /** isCreative */
    public boolean method_14267() {
        return gameMode.method_8386();
    }

    /**
     * Stand-in for processBlockBreakingAction with START_DESTROY_BLOCK: the player starts hitting the block; Fabric's
     * AttackBlockCallback is asked first, and any answer but PASS stops the hit (false). A creative player, or a break
     * delta of 1 or more, breaks the block at once; else the hold starts and {@link #method_14264} carries it on.
     */
    public boolean startBreakingBlock(class_2338 pos, class_2350 direction) {
        if (net.fabricmc.fabric.api.event.player.AttackBlockCallback.EVENT.invoker().interact(field_14008,
                field_14008.method_37908(), class_1268.field_5808, pos, direction) != class_1269.field_5811) {
            return false;
        }
        class_2680 state = field_14007.method_8320(pos);
        if (method_14267() || !state.method_26215() && state.method_26165(field_14008, field_14007, pos) >= 1.0F) {
            miningPos = null;
            method_14266(pos);
        } else if (!state.method_26215()) {
            miningPos = pos.method_10062();
            miningTicks = 0;
        }
        return true;
    }

    /** The block the player holds the attack on (null when none), and the ticks it has been held since the start. */
    private class_2338 miningPos;
    private int miningTicks;

    /** Stand-in for the abort or release of the attack: the player stops hitting the block. */
    public void stopBreakingBlock() {
        miningPos = null;
    }

    /**
     * update: each tick while the attack is held, the progress is the block state's break delta (asked anew) times the
     * ticks since the start; at 1 the block breaks. A delta of 0 never breaks; a block gone meanwhile ends the hold.
     */
    public void method_14264() {
        if (miningPos == null) {
            return;
        }
        class_2680 state = field_14007.method_8320(miningPos);
        if (state.method_26215()) {
            miningPos = null;
            return;
        }
        miningTicks++;
        // Here the update breaks the block itself once progress reaches 1; in Minecraft the held
        // block breaks only when the client reports the stop and the server's progress is at least
        // 0.7.
        if (state.method_26165(field_14008, field_14007, miningPos) * (miningTicks + 1) >= 1.0F) {
            class_2338 pos = miningPos;
            miningPos = null;
            method_14266(pos);
        }
    }

    /**
     * interactItem(player, world, stack, hand): a right-click in the air. Fabric's UseItemCallback first; a spectator
     * or an item cooling down does nothing; else the stack's use, whose result stack takes the hand's place.
     */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        class_1271<class_1799> event = net.fabricmc.fabric.api.event.player.UseItemCallback.EVENT.invoker().interact(player, world, hand);
        if (event.method_5467() != class_1269.field_5811) {
            return event.method_5467();
        }
        if (gameMode == class_1934.field_9219 || player.method_7357().method_7904(stack.method_7909())) {
            return class_1269.field_5811;
        }
        class_1271<class_1799> result = stack.method_7913(world, player, hand);
        // Unlike Minecraft, a creative player's stack is not set back to its count from before the
        // use, so a creative use can use up items here.
        if (result.method_5466() != stack || result.method_5466().method_7960()) {
            player.method_6122(hand, result.method_5466());
        }
        return result.method_5467();
    }

    /**
     * tryBreakBlock(pos): breaks the block as this player would; out of creative the held stack's post-mine runs (a
     * tool wears) and the block's items drop when the player may harvest it; Fabric's break events run around it
     */
    public boolean method_14266(class_2338 pos) {
        class_3218 world = field_14007;
        class_2680 state = world.method_8320(pos);
        // Unlike Minecraft, the held item's canMine check (which keeps a sword from breaking
        // blocks in creative) and the adventure-mode and operator-block limits are not applied
        // here.
        if (state.method_26215() || state.method_26214(world, pos) < 0.0F && !method_14267()) {
            return false;
        }
        class_2586 blockEntity = world.method_8321(pos);
        if (!net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents.BEFORE.invoker()
                .beforeBlockBreak(world, field_14008, pos, state, blockEntity)) {
            return false;
        }
        class_2680 broken = state.method_26204().method_9576(world, pos, state, field_14008);
        boolean removed = world.method_8650(pos, false);
        if (!removed) {
            return false;
        }
        broken.method_26204().method_9585(world, pos, broken);
        if (!method_14267()) {
            class_1799 tool = field_14008.method_6047().method_7972();
            boolean harvest = field_14008.method_7305(broken);
            field_14008.method_6047().method_7952(world, broken, pos, field_14008);
            if (harvest) {
                broken.method_26204().method_9556(world, field_14008, pos, broken, blockEntity, tool);
            }
        }
        net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents.AFTER.invoker()
                .afterBlockBreak(world, field_14008, pos, broken, blockEntity);
        return true;
    }

    /**
     * interactBlock(player, world, stack, hand, hit): Fabric's use-block listeners first, then (unless the player
     * sneaks holding something) the block's use with the item and its plain use, then the item's use on the block
     */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 event = net.fabricmc.fabric.api.event.player.UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (event != class_1269.field_5811) {
            return event;
        }
        // A spectator gets PASS for every block here, while Minecraft opens the block's menu (a
        // chest's, for example) when it has one and returns SUCCESS.
        if (gameMode == class_1934.field_9219) {
            return class_1269.field_5811;   // a spectator uses no block and no item on it
        }
        class_2680 state = world.method_8320(hit.method_17777());
        if (!(player.method_5715() && !player.method_6047().method_7960())) {
            class_9062 used = state.method_55780(stack, world, player, hand, hit);
            if (used != class_9062.field_47731) {
                return switch (used) {
                    case field_47728 -> class_1269.field_5812;
                    case field_47729, field_47730 -> class_1269.field_21466;
                    case field_47732 -> class_1269.field_5811;
                    default -> class_1269.field_5814;
                };
            }
            if (hand == class_1268.field_5808) {
                class_1269 plain = state.method_55781(world, player, hit);
                if (plain.method_23665()) {
                    return plain;
                }
            }
        }
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7981(new class_1838(player, hand, hit));
    }
}
