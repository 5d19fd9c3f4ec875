/*
 * Holds a block position with the game's long packing (26-bit x, 26-bit z, 12-bit y) and direction
 * offsets that return this for a zero move. Box iteration reuses one mutable position and walks x
 * fastest, then y, then z. The Mutable subclass moves in place through its setters, while its add
 * and toImmutable give new immutable positions, matching the game's BlockPos.
 */
package net.minecraft;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for Minecraft's BlockPos (class_2338): an immutable block position (Mutable may change). */
public class class_2338 extends class_2382 {
    /** ORIGIN */
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    /** ofFloored(x, y, z) */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** ofFloored(position) */
    public static class_2338 method_49638(class_2374 pos) {
        return method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215());
    }

    /** asLong */
    public long method_10063() {
        return method_10064(method_10263(), method_10264(), method_10260());
    }

    /** asLong(x, y, z) */
    public static long method_10064(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    /** fromLong */
    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /** add(x, y, z) */
    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this
                : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    @Override
    public class_2338 method_34592(int dx, int dy, int dz) {
        return method_10069(dx, dy, dz);
    }

    /** add(vec) */
    public class_2338 method_10081(class_2382 v) {
        return method_10069(v.method_10263(), v.method_10264(), v.method_10260());
    }

    /** subtract(vec) */
    public class_2338 method_10059(class_2382 v) {
        return method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260());
    }

    /** up */
    public class_2338 method_10084() {
        return method_10093(class_2350.field_11036);
    }

    /** up(n) */
    public class_2338 method_10086(int n) {
        return method_10079(class_2350.field_11036, n);
    }

    /** down */
    public class_2338 method_10074() {
        return method_10093(class_2350.field_11033);
    }

    /** down(n) */
    public class_2338 method_10087(int n) {
        return method_10079(class_2350.field_11033, n);
    }

    /** north */
    public class_2338 method_10095() {
        return method_10093(class_2350.field_11043);
    }

    /** north(n) */
    public class_2338 method_10076(int n) {
        return method_10079(class_2350.field_11043, n);
    }

    /** south */
    public class_2338 method_10072() {
        return method_10093(class_2350.field_11035);
    }

    /** south(n) */
    public class_2338 method_10077(int n) {
        return method_10079(class_2350.field_11035, n);
    }

    /** west */
    public class_2338 method_10067() {
        return method_10093(class_2350.field_11039);
    }

    /** west(n) */
    public class_2338 method_10088(int n) {
        return method_10079(class_2350.field_11039, n);
    }

    /** east */
    public class_2338 method_10078() {
        return method_10093(class_2350.field_11034);
    }

    /** east(n) */
    public class_2338 method_10089(int n) {
        return method_10079(class_2350.field_11034, n);
    }

    /** offset(direction) */
    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
    }

    /** offset(direction, n) */
    public class_2338 method_10079(class_2350 direction, int n) {
        return method_10069(direction.method_10148() * n, direction.method_10164() * n, direction.method_10165() * n);
    }

    /** toImmutable */
    public class_2338 method_10062() {
        return this;
    }

    /** mutableCopy */
    public class_2339 method_25503() {
        return new class_2339(method_10263(), method_10264(), method_10260());
    }

    /** toCenterPos */
    public class_243 method_46558() {
        return class_243.method_24953(this);
    }

    /** iterate(start, end): every position in the box, reusing one mutable position */
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        return method_10094(Math.min(start.method_10263(), end.method_10263()), Math.min(start.method_10264(), end.method_10264()),
                Math.min(start.method_10260(), end.method_10260()), Math.max(start.method_10263(), end.method_10263()),
                Math.max(start.method_10264(), end.method_10264()), Math.max(start.method_10260(), end.method_10260()));
    }

    /** iterate(minX, minY, minZ, maxX, maxY, maxZ) */
    public static Iterable<class_2338> method_10094(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        int sx = maxX - minX + 1;
        int sy = maxY - minY + 1;
        int sz = maxZ - minZ + 1;
        long total = (long) sx * sy * sz;
        return () -> new Iterator<>() {
            private final class_2339 pos = new class_2339();
            private long index;

            @Override
            public boolean hasNext() {
                return index < total;
            }

            @Override
            public class_2338 next() {
                if (index >= total) {
                    throw new NoSuchElementException();
                }
                int i = (int) (index % sx);
                int j = (int) (index / sx % sy);
                int k = (int) (index / sx / sy);
                index++;
                return pos.method_10103(minX + i, minY + j, minZ + k);
            }
        };
    }

    /** Stand-in for BlockPos.Mutable (class_2339): a position that can be moved in place. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            this(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339(double x, double y, double z) {
            this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        @Override
        public class_2338 method_10069(int dx, int dy, int dz) {
            return super.method_10069(dx, dy, dz).method_10062();
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(this);
        }

        /** set(x, y, z) */
        public class_2339 method_10103(int x, int y, int z) {
            method_20787(x);
            method_10099(y);
            method_20788(z);
            return this;
        }

        /** set(x, y, z) from doubles */
        public class_2339 method_10102(double x, double y, double z) {
            return method_10103((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        /** set(vec) */
        public class_2339 method_10101(class_2382 pos) {
            return method_10103(pos.method_10263(), pos.method_10264(), pos.method_10260());
        }

        /** set(pos, direction) */
        public class_2339 method_25505(class_2382 pos, class_2350 direction) {
            return method_10103(pos.method_10263() + direction.method_10148(), pos.method_10264() + direction.method_10164(),
                    pos.method_10260() + direction.method_10165());
        }

        /** set(pos, dx, dy, dz) */
        public class_2339 method_25504(class_2382 pos, int dx, int dy, int dz) {
            return method_10103(pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz);
        }

        /** move(direction) */
        public class_2339 method_10098(class_2350 direction) {
            return method_10104(direction, 1);
        }

        /** move(direction, n) */
        public class_2339 method_10104(class_2350 direction, int n) {
            return method_10103(method_10263() + direction.method_10148() * n, method_10264() + direction.method_10164() * n,
                    method_10260() + direction.method_10165() * n);
        }

        /** move(dx, dy, dz) */
        public class_2339 method_10100(int dx, int dy, int dz) {
            return method_10103(method_10263() + dx, method_10264() + dy, method_10260() + dz);
        }

        /** setX */
        public class_2339 method_20787(int x) {
            super.method_20787(x);
            return this;
        }

        /** setY */
        public class_2339 method_10099(int y) {
            super.method_10099(y);
            return this;
        }

        /** setZ */
        public class_2339 method_20788(int z) {
            super.method_20788(z);
            return this;
        }
    }
}
