/*
 * Registers the small rock block and hooks block use so that clicking the top face of a block with
 * a matching item places one. The hook only acts when the held item maps to a RockVariant, the
 * space above is replaceable and the clicked block has a sturdy top. In that case the server sets
 * a rock of that variant with a random rotation, plays a sound and, outside creative, takes one
 * item. Any failed check returns a pass result, so other handlers and normal item use still run.
 */
package ixveren.java.smallrock;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_3619;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * "Small rock" block for Tough Environment's {@link RockVariant rock items}.
 *
 * <p>Right-clicking the <strong>top face of a block</strong> with a Tough Environment rock item
 * places a Small Rock of the matching variant on that block with a random rotation, consuming one
 * rock unless the player is in creative mode.
 */
public final class SmallRock {

    public static class_2248 SMALL_ROCK;

    private SmallRock() {
    }

    /**
     * Set on the first server-side placement and never reset, so the confirmation log appears once
     * per launch.
     */
    private static boolean loggedFirstPlacement;

    public static void register() {
        SMALL_ROCK = class_2378.method_10230(
            class_7923.field_41175,
            class_2960.method_60655("better-than-ocelots", "small_rock"),
            new SmallRockBlock(
                class_4970.class_2251.method_9637()
                    .method_9632(0.0f)
                    .method_9618()
                    .method_9634()
                    .method_22488()
                    .method_9626(class_2498.field_11544)
                    .method_50012(class_3619.field_15971)
                    .method_49229(class_4970.class_2250.field_10657)
            )
        );
        UseBlockCallback.EVENT.register(SmallRock::onUseBlock);

        BetterThanWolvesTilling.LOGGER.info(
            "[{}] Small Rock registered; place one by right-clicking the top of a block with {}:{}, {} or {}.",
            "better-than-ocelots",
            "tough_environment",
            RockVariant.STONE.itemPath(),
            RockVariant.TUFF.itemPath(),
            RockVariant.DEEPSLATE.itemPath()
        );
    }

    private static class_1269 onUseBlock(
        final class_1657 player,
        final class_1937 world,
        final class_1268 hand,
        final class_3965 hit
    ) {
        final class_1799 stack = player.method_5998(hand);

        // The item check runs first, so clicks with any other item pass before the world is
        // queried.
        final RockVariant variant = variantFor(stack);
        if (variant == null) {
            return class_1269.field_5811;
        }
        if (hit.method_17780() != class_2350.field_11036) {
            return class_1269.field_5811;
        }

        final class_2338 support = hit.method_17777();
        // The rock is placed one block above the clicked block.
        final class_2338 placePos = support.method_10084();

        // The space above the clicked block must be replaceable.
        if (!world.method_8320(placePos).method_45474()) {
            return class_1269.field_5811;
        }
        // The clicked block needs a full solid top face to rest on.
        if (!world.method_8320(support).method_26206(world, support, class_2350.field_11036)) {
            return class_1269.field_5811;
        }

        // Only the server changes the world, consumes the item and logs; the client skips straight
        // to the return.
        if (!world.method_8608()) {
            final class_2680 state = SMALL_ROCK.method_9564()
                .method_11657(SmallRockBlock.VARIANT, variant)
                .method_11657(SmallRockBlock.ROTATION, world.field_9229.method_43048(4));

            world.method_8501(placePos, state);
            // The null player sends the sound to everyone nearby, the placer included. Pitch is
            // 0.8 plus up to 0.2, so it lies between 0.8 and just under 1.0.
            world.method_8396(
                null,
                placePos,
                class_2498.field_11544.method_10598(),
                class_3419.field_15245,
                1.0f,
                0.8f + world.field_9229.method_43057() * 0.2f
            );

            if (!player.method_7337()) {
                stack.method_7934(1);
            }

            if (!loggedFirstPlacement) {
                loggedFirstPlacement = true;
                BetterThanWolvesTilling.LOGGER.info(
                    "[{}] First Small Rock placed ({} variant) - placement is working (logged once per launch).",
                    "better-than-ocelots",
                    variant.method_15434()
                );
            }
        }

        // The result is built from the client flag, so both sides report the click as handled and
        // no later handler runs.
        return class_1269.method_29236(world.method_8608());
    }

    /**
     * Returns the {@link RockVariant} matching a given stack, or {@code null} if the stack is
     * not a recognised Tough Environment rock item.
     */
    private static RockVariant variantFor(final class_1799 stack) {
        if (stack.method_7960()) {
            return null;
        }

        // Only ids in the tough_environment namespace can match. Their path is then compared with
        // each variant's itemPath in declaration order, and the first match wins.
        final class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        if (id == null || !"tough_environment".equals(id.method_12836())) {
            return null;
        }

        for (final RockVariant variant : RockVariant.values()) {
            if (variant.itemPath().equals(id.method_12832())) {
                return variant;
            }
        }

        return null;
    }
}
