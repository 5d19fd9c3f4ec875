/*
 * Stores a per-player flag in the vanilla statistics system. register() must run before anything
 * else, so that stat() can resolve the id in the custom stat type. isUnlocked() only reads: it
 * checks the stored flag and the player's Wither kill count. checkAndSync() is the only method
 * that writes the flag, and it then pushes the player's statistics to their client.
 */
package ixveren.java;

import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3445;
import net.minecraft.class_3446;
import net.minecraft.class_3468;
import net.minecraft.class_7923;

/**
 * The ancient debris unlock: a player may mine ancient debris only once they have killed a
 * Wither. The unlock is kept as the custom statistic {@code better-than-ocelots:ancient_debris_unlocked}
 * (1 = unlocked), set the first time the player's Wither kill count is seen above 0, and the
 * player's statistics are then sent to their client.
 */
public final class AncientDebrisUnlockStat {

    public static final class_2960 ID = BetterThanWolvesTilling.id("ancient_debris_unlocked");

    private AncientDebrisUnlockStat() {}

    /** Registers the custom statistic. */
    public static void register() {
        class_2378.method_10230(class_7923.field_41183, ID, ID);
        class_3468.field_15419.method_14955(ID, class_3446.field_16975);
        BetterThanWolvesTilling.LOGGER.info("[{}] Ancient debris unlock stat registered - ancient debris can be mined after killing a Wither.",
                BetterThanWolvesTilling.MOD_ID);
    }

    private static class_3445<class_2960> stat() {
        return class_3468.field_15419.method_14956(ID);
    }

    private static boolean killedWither(class_3222 player) {
        // Reads the kill count recorded for the Wither entity type; any count above 0 qualifies,
        // so one kill is enough.
        return player.method_14248().method_15025(class_3468.field_15403.method_14956(class_1299.field_6119)) > 0;
    }

    /** Whether the player has the unlock, or has killed a Wither since it was last checked. */
    public static boolean isUnlocked(class_3222 player) {
        // The kill count is read here as well, so a player counts as unlocked from the moment of
        // the kill even before checkAndSync has stored the flag; this call never writes.
        return player.method_14248().method_15025(stat()) > 0 || killedWither(player);
    }

    /**
     * Sets the unlock if the player has killed a Wither and does not have it yet, then sends the
     * player's statistics to their client.
     */
    public static void checkAndSync(class_3222 player) {
        // A null player returns before any stat access, so the sync below is skipped too.
        if (player == null) {
            return;
        }
        // Writing only while the stored value is 0 makes repeat calls harmless: they skip the
        // write and the log line.
        if (player.method_14248().method_15025(stat()) == 0 && killedWither(player)) {
            player.method_14248().method_15023(player, stat(), 1);
            BetterThanWolvesTilling.LOGGER.info("[{}] {} unlocked ancient debris (Wither killed).",
                    BetterThanWolvesTilling.MOD_ID, player.method_5477().getString());
        }
        // The sync runs on every non-null call, whether or not a value was written.
        player.method_14248().method_14914(player);
    }
}
