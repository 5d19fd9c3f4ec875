/*
 * Holds the block tag key that marks blocks needing the correct tool, and a log helper that
 * callers invoke when they force that rule. The only state is a concurrent set of blocks already
 * logged, shared by all threads.
 */
package ixveren.java;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Blocks in the {@code better-than-ocelots:needs_correct_tool} block tag drop nothing unless
 * broken with the correct tool, whatever their own settings say.
 */
public final class ToolRequirements {

    /** Blocks that need the correct tool to drop anything. */
    public static final class_6862<class_2248> NEEDS_CORRECT_TOOL =
            class_6862.method_40092(class_7924.field_41254, BetterThanWolvesTilling.id("needs_correct_tool"));

    /** Blocks already logged, so each is logged only once. */
    private static final Set<class_2248> LOGGED = ConcurrentHashMap.newKeySet();

    private ToolRequirements() {}

    /** Logs the first time a block's tool requirement is forced on. */
    public static void logOnce(class_2680 state) {
        // Set.add returns true only on the first insertion, so the concurrent set records and
        // tests the block in one step, and two threads racing on one block log it once. The set is
        // keyed by block, so all states of a block share one entry.
        if (LOGGED.add(state.method_26204())) {
            BetterThanWolvesTilling.LOGGER.info("[{}] {} needs the correct tool to drop.",
                    BetterThanWolvesTilling.MOD_ID, class_7923.field_41175.method_10221(state.method_26204()));
        }
    }
}
