package net.minecraft;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** Stand-in for Minecraft's Direction (class_2350): the six block faces. */
public enum class_2350 implements class_3542 {
    field_11033(0, 1, -1, "down", class_2351.field_11052, 0, -1, 0),
    field_11036(1, 0, -1, "up", class_2351.field_11052, 0, 1, 0),
    field_11043(2, 3, 2, "north", class_2351.field_11051, 0, 0, -1),
    field_11035(3, 2, 0, "south", class_2351.field_11051, 0, 0, 1),
    field_11039(4, 5, 1, "west", class_2351.field_11048, -1, 0, 0),
    field_11034(5, 4, 3, "east", class_2351.field_11048, 1, 0, 0);

    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};
    private final int id;
    private final int idOpposite;
    private final int idHorizontal;
    private final String name;
    private final class_2351 axis;
    private final class_2382 vector;

    class_2350(int id, int idOpposite, int idHorizontal, String name, class_2351 axis, int x, int y, int z) {
        this.id = id;
        this.idOpposite = idOpposite;
        this.idHorizontal = idHorizontal;
        this.name = name;
        this.axis = axis;
        this.vector = new class_2382(x, y, z);
    }

    /** getId */
    public int method_10146() {
        return id;
    }

    /** getHorizontal */
    public int method_10161() {
        return idHorizontal;
    }

    /** getName */
    public String method_10151() {
        return name;
    }

    @Override
    public String method_15434() {
        return name;
    }

    /** getAxis */
    public class_2351 method_10166() {
        return axis;
    }

    /** getDirection (positive or negative along the axis) */
    public class_2352 method_10171() {
        return axis.method_10173(vector.method_10263(), vector.method_10264(), vector.method_10260()) > 0
                ? class_2352.field_11056 : class_2352.field_11060;
    }

    /** getOpposite */
    public class_2350 method_10153() {
        return method_10143(idOpposite);
    }

    /** rotateYClockwise */
    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /** rotateYCounterclockwise */
    public class_2350 method_10160() {
        return switch (this) {
            case field_11043 -> field_11039;
            case field_11034 -> field_11043;
            case field_11035 -> field_11034;
            case field_11039 -> field_11035;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    /** getOffsetX */
    public int method_10148() {
        return vector.method_10263();
    }

    /** getOffsetY */
    public int method_10164() {
        return vector.method_10264();
    }

    /** getOffsetZ */
    public int method_10165() {
        return vector.method_10260();
    }

    /** getVector */
    public class_2382 method_10163() {
        return vector;
    }

    /** asRotation: yaw in degrees */
    public float method_10144() {
        return (idHorizontal & 3) * 90;
    }

    /** byId */
    public static class_2350 method_10143(int id) {
        return values()[Math.floorMod(id, 6)];
    }

    /** fromHorizontal */
    public static class_2350 method_10139(int value) {
        return HORIZONTAL[Math.floorMod(value, 4)];
    }

    /** fromRotation(yaw degrees) */
    public static class_2350 method_10150(double rotation) {
        return method_10139((int) Math.floor(rotation / 90.0 + 0.5) & 3);
    }

    /** random */
    public static class_2350 method_10162(class_5819 random) {
        return values()[random.method_43048(6)];
    }

    /** byName */
    public static class_2350 method_10168(String name) {
        for (class_2350 d : values()) {
            if (d.name.equals(name)) {
                return d;
            }
        }
        return null;
    }

    /** from(axis, axisDirection) */
    public static class_2350 method_10156(class_2351 axis, class_2352 direction) {
        for (class_2350 d : values()) {
            if (d.axis == axis && d.method_10171() == direction) {
                return d;
            }
        }
        throw new IllegalArgumentException("No such direction: " + axis + " " + direction);
    }

    /** getFacing(x, y, z): the direction closest to the vector */
    public static class_2350 method_10147(double x, double y, double z) {
        // A zero vector gives down here, because the first face's dot of 0 beats negative
        // infinity; Minecraft keeps north for it.
        class_2350 best = field_11043;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (class_2350 d : values()) {
            double dot = x * d.method_10148() + y * d.method_10164() + z * d.method_10165();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    /** stream */
    public static Stream<class_2350> method_42013() {
        return Arrays.stream(values());
    }

    @Override
    public String toString() {
        return name;
    }

    /** Stand-in for Direction.Axis (class_2351): X, Y, Z. */
    public enum class_2351 implements class_3542, Predicate<class_2350> {
        field_11048("x"),
        field_11052("y"),
        field_11051("z");

        private final String name;

        class_2351(String name) {
            this.name = name;
        }

        /** getName */
        public String method_10174() {
            return name;
        }

        @Override
        public String method_15434() {
            return name;
        }

        /** isVertical */
        public boolean method_10178() {
            return this == field_11052;
        }

        /** isHorizontal */
        public boolean method_10179() {
            return !method_10178();
        }

        /** choose(x, y, z) */
        public int method_10173(int x, int y, int z) {
            return this == field_11048 ? x : this == field_11052 ? y : z;
        }

        /** choose(x, y, z) for doubles */
        public double method_10172(double x, double y, double z) {
            return this == field_11048 ? x : this == field_11052 ? y : z;
        }

        @Override
        public boolean test(class_2350 direction) {
            return direction != null && direction.method_10166() == this;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Stand-in for Direction.AxisDirection (class_2352): positive or negative. */
    public enum class_2352 {
        field_11056(1),
        field_11060(-1);

        private final int offset;

        class_2352(int offset) {
            this.offset = offset;
        }

        /** offset */
        public int method_10181() {
            return offset;
        }
    }

    /** Stand-in for Direction.Type (class_2353): horizontal or vertical directions. */
    public enum class_2353 implements Iterable<class_2350>, Predicate<class_2350> {
        field_11062(field_11043, field_11034, field_11035, field_11039),
        field_11064(field_11036, field_11033);

        private final List<class_2350> facings;

        class_2353(class_2350... facings) {
            this.facings = List.of(facings);
        }

        /** random */
        public class_2350 method_10183(class_5819 random) {
            return facings.get(random.method_43048(facings.size()));
        }

        /** stream */
        public Stream<class_2350> method_29716() {
            return facings.stream();
        }

        @Override
        public boolean test(class_2350 direction) {
            return direction != null && facings.contains(direction);
        }

        @Override
        public Iterator<class_2350> iterator() {
            return facings.iterator();
        }
    }
}
