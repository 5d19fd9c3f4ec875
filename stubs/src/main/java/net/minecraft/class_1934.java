/*
 * Lists the four game modes with the game's ids 0 to 3, lowercase names and the same creative,
 * survival-like and restricted-breaking tests.
 */
package net.minecraft;

/** Stand-in for Minecraft's GameMode (class_1934): survival, creative, adventure or spectator. */
public enum class_1934 implements class_3542 {
    field_9215(0, "survival"),
    field_9220(1, "creative"),
    field_9216(2, "adventure"),
    field_9219(3, "spectator");

    private final int id;
    private final String name;

    class_1934(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** getId */
    public int method_8379() {
        return id;
    }

    /** getName */
    public String method_8381() {
        return name;
    }

    @Override
    public String method_15434() {
        return name;
    }

    /** isCreative */
    public boolean method_8386() {
        return this == field_9220;
    }

    /** isSurvivalLike */
    public boolean method_8388() {
        return this == field_9215 || this == field_9216;
    }

    /** isBlockBreakingRestricted */
    public boolean method_8387() {
        return this == field_9216 || this == field_9219;
    }
}
