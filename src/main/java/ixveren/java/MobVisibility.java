package ixveren.java;

/**
 * Mob visibility range.
 */
public final class MobVisibility {

    private MobVisibility() {}

    /** Range in chunks, and the same range in blocks. */
    public static final int RANGE_CHUNKS = 12;
    /**
     * 12 chunks × 16 blocks = 192 blocks.
     */
    public static final int RANGE_BLOCKS = RANGE_CHUNKS * 16;
}
