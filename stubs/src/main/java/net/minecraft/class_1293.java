package net.minecraft;

/** Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with its duration and amplifier. */
public class class_1293 {
    private final class_6880<class_1291> effect;
    /**
     * Final here, so the duration never counts down, unlike Minecraft, where the instance's update
     * lowers it each tick.
     */
    private final int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration) {
        this(effect, duration, 0);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    private boolean ambient;
    private boolean showParticles = true;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(effect, duration, amplifier);
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    /** isAmbient */
    public boolean method_5591() {
        return ambient;
    }

    /** shouldShowParticles */
    public boolean method_5581() {
        return showParticles;
    }

    /** getEffectType */
    public class_6880<class_1291> method_5579() {
        return effect;
    }

    /** getDuration */
    public int method_5584() {
        return duration;
    }

    /** getAmplifier */
    public int method_5578() {
        return amplifier;
    }
}
