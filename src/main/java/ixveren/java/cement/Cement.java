package ixveren.java.cement;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/**
 * Cement: a fluid with its block, poured into the world with the {@code bwt:cement_bucket} item.
 */
public final class Cement {

    /** Item id of the bucket that pours cement. */
    public static final String BUCKET_NAMESPACE = "bwt";
    /**
     * The bucket is matched by these two strings, not by an item reference, so it can be any item
     * registered as bwt:cement_bucket. Changing either string silently stops pouring.
     */
    public static final String BUCKET_PATH = "cement_bucket";

    /** One-shot marker so the first pour logs exactly once per launch. */
    private static boolean loggedFirstPour;

    public static class_2248 CEMENT;

    private Cement() {}

    /** Registers the cement fluid + block and the bucket-pour handler. */

    public static void register() {
        CementFluid.SOURCE = class_2378.method_10230(class_7923.field_41173,
                class_2960.method_60655("better-than-ocelots", "cement"), new CementFluid.Source());
        CementFluid.FLOWING = class_2378.method_10230(class_7923.field_41173,
                class_2960.method_60655("better-than-ocelots", "flowing_cement"), new CementFluid.Flowing());

        CEMENT = class_2378.method_10230(class_7923.field_41175,
                class_2960.method_60655("better-than-ocelots", "cement"),
                new CementBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023)
                        .method_9629(-1.0F, 3.6E6F).method_51371().method_22488().method_42327()
                        .method_9626(class_2498.field_37640).method_50012(class_3619.field_15971)
                        .method_26243((state, level, pos) -> false).method_26245((state, level, pos) -> false)));
        // Build the shape cache of every state of the registered block.
        for (class_2680 state : CEMENT.method_9595().method_11662()) {
            state.method_26200();
        }

        UseBlockCallback.EVENT.register(Cement::onUseBlock);
        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Cement registered; pour it with {}:{} - it spreads {} blocks, dries after {} ticks "
                        + "and sets to stone after {}.",
                "better-than-ocelots",
                BUCKET_NAMESPACE, BUCKET_PATH,
                CementBlock.MAX_SPREAD, CementBlock.DRY_TICKS, CementBlock.SET_TICKS);
    }

    /**
     * Pours cement when the player uses the cement bucket on a block: into the clicked block if it
     * is replaceable, else into the neighbour on the clicked face. Players not in creative get an
     * empty bucket back.
     */
    private static class_1269 onUseBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        // Any other held item falls through untouched, leaving the use to other handlers.
        if (!(isCementBucket(player.method_5998(hand)))) {
            return class_1269.field_5811;
        }
        class_2338 clicked = hit.method_17777();
        // A replaceable clicked block is poured into directly. Otherwise the cement goes into the
        // block adjacent across the clicked face.
        class_2338 target = level.method_8320(clicked).method_45474() ? clicked : clicked.method_10093(hit.method_17780());
        if (!CementBlock.canFlowInto(level, target)) {
            return class_1269.field_5811;
        }
        // Placing, the sound, the bucket swap and the log all happen only on the server side. The
        // client only returns a result.
        if (!level.method_8608()) {
            CementBlock.placeSource(level, target);
            level.method_8396(null, target, class_3417.field_15010, class_3419.field_15245, 1.0F, 0.6F);
            if (!player.method_7337()) {
                returnEmptyBucket(player, hand);
            }
            // This is a plain static flag that is never reset, so the message appears once per
            // process, even across several worlds.
            if (!loggedFirstPour) {
                loggedFirstPour = true;
                BetterThanWolvesTilling.LOGGER.info(
                        "[{}] First cement poured at {} - the cement bucket is working (logged once per launch).",
                        "better-than-ocelots", target);
            }
        }
        // The same call yields a different result on each side, depending on the side flag of the
        // level.
        return class_1269.method_29236(level.method_8608());
    }

    /** Uses up the held bucket and hands back an empty one: into the hand, the inventory, or dropped. */
    private static void returnEmptyBucket(class_1657 player, class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        // Only one bucket is used from the stack. With 3 stacked, 2 stay in hand and the empty
        // bucket goes to the inventory, or is dropped if the inventory is full.
        held.method_7934(1);
        class_1799 empty = new class_1799(class_1802.field_8550);
        if (held.method_7960()) {
            player.method_6122(hand, empty);
        } else if (!player.method_31548().method_7394(empty)) {
            player.method_7328(empty, false);
        }
    }

    private static boolean isCementBucket(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        // A null id counts as "not the cement bucket" rather than an error.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        return id != null && BUCKET_NAMESPACE.equals(id.method_12836()) && BUCKET_PATH.equals(id.method_12832());
    }
}
