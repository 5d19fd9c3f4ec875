package net.minecraft;

/** Stand-in for Minecraft's ParticleTypes (class_2398): the particle kinds the mod names. */
public final class class_2398 {
    /** SOUL */
    public static final class_2400 field_23114 = new class_2400("soul");

    /** FLAME */
    public static final class_2400 field_11240 = new class_2400("flame");

    /** DUST (coloured dust particles) */
    public static final class_2396<class_2390> field_11212 = new class_2396<>("dust") {};

    private class_2398() {}

    /** BLOCK (block-state particles) */
    public static final class_2396<class_2388> field_11217 = new class_2396<>("block") {};
    /** FALLING_DUST (block-state particles) */
    public static final class_2396<class_2388> field_11206 = new class_2396<>("falling_dust") {};
    /** a plain puff (simple particle) */
    public static final class_2400 field_11204 = new class_2400("field_11204");
    /** a plain surface particle (simple particle) */
    public static final class_2400 field_11241 = new class_2400("field_11241");

    /** an obsidian tear falling (simple particle) */
    public static final class_2400 field_22447 = new class_2400("falling_obsidian_tear");

    /** HAPPY_VILLAGER (simple particle) */
    public static final class_2400 field_11211 = new class_2400("happy_villager");
    /** ANGRY_VILLAGER (simple particle) */
    public static final class_2400 field_11231 = new class_2400("angry_villager");

    /** SMOKE */
    public static final class_2400 field_11251 = new class_2400("smoke");
}
