package net.minecraft;

import java.util.UUID;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's Uuids (class_4844): a UUID written as four ints. */
public final class class_4844 {
    private class_4844() {}

    /** The UUID as int[4], most significant first. */
    public static final Codec<UUID> field_25122 = Codec.of(class_4844::method_26275, data -> {
        // Decoding accepts only a Java int[] here, while the game's codec reads an int stream
        // through any DynamicOps.
        if (!(data instanceof int[] ints)) throw new IllegalArgumentException("Expected int[4] but got " + data);
        return method_26276(ints);
    });

    public static int[] method_26275(UUID uuid) {
        long most = uuid.getMostSignificantBits();
        long least = uuid.getLeastSignificantBits();
        return new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least};
    }

    public static UUID method_26276(int[] ints) {
        if (ints.length != 4) throw new IllegalArgumentException("Expected 4 ints but got " + ints.length);
        return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
    }
}
