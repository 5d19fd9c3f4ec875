package net.minecraft;

/** Stand-in for Minecraft's PositionedSoundInstance (class_1109): a sound at a place. */
public class class_1109 implements class_1113 {
    public final class_3414 sound;
    public final class_3419 category;
    public final float volume;
    public final float pitch;
    public final double x;
    public final double y;
    public final double z;

    /**
     * random is dropped, where Minecraft's sound instance keeps it to pick among a sound's
     * variants.
     */
    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch, class_5819 random,
                      double x, double y, double z) {
        this.sound = sound;
        this.category = category;
        this.volume = volume;
        this.pitch = pitch;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** master(sound, pitch): a UI sound not tied to a place, at full volume. */
    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return new class_1109(sound.comp_349(), class_3419.field_15250, 0.25F, pitch, class_5819.method_43047(), 0.0, 0.0, 0.0);
    }
}
