/*
 * Records once per launch that the guide is installed and logs it. A static flag turns every later
 * install call into a no-op.
 */
package ixveren.java.questbook;

import ixveren.java.BetterThanWolvesTilling;

/**
 * The Beginner's Guide quest book. Only its install step is named, run last in
 * the initializer; no quests are listed anywhere, so installing records that the guide is
 * in place and logs it.
 */
public final class BeginnersGuideQuests {
    /**
     * The flag is static, so it lasts for the whole process rather than for one world.
     */
    private static boolean installed;

    private BeginnersGuideQuests() {}

    /** Installs the guide once; later calls do nothing. */
    public static void install() {
        if (installed) {
            return;
        }
        installed = true;
        BetterThanWolvesTilling.LOGGER.info("[{}] Beginner's Guide quests installed.", BetterThanWolvesTilling.MOD_ID);
    }
}
