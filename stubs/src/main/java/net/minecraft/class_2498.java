package net.minecraft;

/** Stand-in for Minecraft's BlockSoundGroup (class_2498): the sounds of a kind of block. */
public class class_2498 {
    /** STONE */
    public static final class_2498 field_11544 = of("stone");

    /** WOOD */
    public static final class_2498 field_11547 = of("wood");
    /** NETHER_WOOD (vanilla name assumed) */
    public static final class_2498 field_40314 = of("nether_wood");
    /** BAMBOO_WOOD (vanilla name assumed) */
    public static final class_2498 field_40315 = of("bamboo_wood");
    /** HANGING_SIGN (vanilla name assumed) */
    public static final class_2498 field_41085 = of("hanging_sign");
    /** CHERRY_WOOD (vanilla name assumed) */
    public static final class_2498 field_42766 = of("cherry_wood");
    /** METAL */
    public static final class_2498 field_11533 = of("metal");
    /** ANVIL */
    public static final class_2498 field_11531 = of("anvil");
    /** LANTERN */
    public static final class_2498 field_17734 = of("lantern");
    /** CHAIN */
    public static final class_2498 field_22150 = of("chain");
    /** NETHERITE */
    public static final class_2498 field_24119 = of("netherite_block");
    /** COPPER */
    public static final class_2498 field_27204 = of("copper");
    /** COPPER_BULB (vanilla name assumed) */
    public static final class_2498 field_47085 = of("copper_bulb");
    /** COPPER_GRATE (vanilla name assumed) */
    public static final class_2498 field_47086 = of("copper_grate");
    /** HEAVY_CORE (vanilla name assumed) */
    public static final class_2498 field_49834 = of("heavy_core");
    /** CROP */
    public static final class_2498 field_17580 = of("crop");

    /** volume */
    public final float field_11542;
    /** pitch */
    public final float field_11540;
    private final class_3414 breakSound;
    private final class_3414 stepSound;
    private final class_3414 placeSound;
    private final class_3414 hitSound;
    private final class_3414 fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound,
            class_3414 hitSound, class_3414 fallSound) {
        this.field_11542 = volume;
        this.field_11540 = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    /** SLIME */
    public static final class_2498 field_11545 = of("slime_block");

    private static class_2498 of(String name) {
        // Every group here has volume 1 and pitch 1 and sound ids built as block.<name>.<action>,
        // so STONE breaks with block.stone.break; the game's groups use their own sound event
        // constants, and some have other volumes, such as ANVIL at 0.3.
        return new class_2498(1.0F, 1.0F, sound(name, "break"), sound(name, "step"), sound(name, "place"),
                sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String action) {
        return class_3414.method_47908(class_2960.method_60656("block." + name + "." + action));
    }

    /** getVolume */
    public float method_10597() {
        return field_11542;
    }

    /** getPitch */
    public float method_10599() {
        return field_11540;
    }

    /** getBreakSound */
    public class_3414 method_10595() {
        return breakSound;
    }

    /** getStepSound */
    public class_3414 method_10594() {
        return stepSound;
    }

    /** getPlaceSound */
    public class_3414 method_10598() {
        return placeSound;
    }

    /** getHitSound */
    public class_3414 method_10596() {
        return hitSound;
    }

    /** getFallSound */
    public class_3414 method_10593() {
        return fallSound;
    }

    /** BONE */
    public static final class_2498 field_22149 = of("bone_block");

    /** CORAL */
    public static final class_2498 field_11528 = of("coral_block");

    /** MUD (vanilla name assumed) */
    public static final class_2498 field_37640 = of("mud");
}
