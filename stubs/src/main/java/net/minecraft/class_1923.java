/*
 * Holds a chunk's x and z, packs them into one long with x in the low half and z in the high half,
 * and gives the chunk's 16-block span, as the game does.
 */
package net.minecraft;

/** Stand-in for Minecraft's ChunkPos (class_1923): a chunk's x and z. */
public class class_1923 {
    public final int field_9181;
    public final int field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public class_1923(class_2338 pos) {
        this(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    /** getStartX */
    public int method_8326() {
        return field_9181 << 4;
    }

    /** getStartZ */
    public int method_8328() {
        return field_9180 << 4;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1923 other && other.field_9181 == field_9181 && other.field_9180 == field_9180;
    }

    /**
     * The hash is 31 * x + z, a different formula from the game's ChunkPos, which mixes x and z
     * with other constants; equal positions still hash alike.
     */
    @Override
    public int hashCode() {
        return 31 * field_9181 + field_9180;
    }

    @Override
    public String toString() {
        return "[" + field_9181 + ", " + field_9180 + "]";
    }

    /** getEndX */
    public int method_8327() {
        return method_8326() + 15;
    }

    /** getEndZ */
    public int method_8329() {
        return method_8328() + 15;
    }

    /** toLong(x, z): x in the low 32 bits, z in the high 32 bits */
    public static long method_8331(int x, int z) {
        return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
    }

    /** getPackedX(key) */
    public static int method_8325(long key) {
        return (int) (key & 4294967295L);
    }

    /** getPackedZ(key) */
    public static int method_8332(long key) {
        return (int) (key >>> 32 & 4294967295L);
    }

    /** toLong */
    public long method_8324() {
        return method_8331(field_9181, field_9180);
    }
}
