package net.minecraft;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's Codecs (class_5699): extra codecs. */
public final class class_5699 {
    private class_5699() {
    }

    /** NONNEGATIVE_INT */
    public static final Codec<Integer> field_33441 = rangedInt(0, Integer.MAX_VALUE);

    private static Codec<Integer> rangedInt(int min, int max) {
        return Codec.of(value -> Codec.INT.encodePlain(checkRange(value, min, max)),
                data -> checkRange(Codec.INT.decodePlain(data), min, max));
    }

    private static int checkRange(int value, int min, int max) {
        // Throws here; the game's codec returns an error result instead.
        if (value < min || value > max) {
            throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
        }
        return value;
    }
}
