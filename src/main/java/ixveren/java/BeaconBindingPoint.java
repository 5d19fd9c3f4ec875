/*
 * An immutable record pairing a dimension id string with a packed position. CODEC writes and reads
 * both fields by name, and isNone lets callers test for the unbound marker without comparing to
 * NONE.
 */
package ixveren.java;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * A point bound to a beacon: the dimension id and the packed block position, kept on a player as
 * {@link ModAttachments#BEACON_BINDING_POINT}. {@link #NONE} (empty dimension, position
 * {@code Long.MIN_VALUE}) means no binding, since 0 is a real position.
 */
public record BeaconBindingPoint(String dimension, long pos) {

    public static final BeaconBindingPoint NONE = new BeaconBindingPoint("", Long.MIN_VALUE);

    public static final Codec<BeaconBindingPoint> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("dimension").forGetter(BeaconBindingPoint::dimension),
            Codec.LONG.fieldOf("pos").forGetter(BeaconBindingPoint::pos)
    ).apply(instance, BeaconBindingPoint::new));

    /** True for {@link #NONE} or any point without a dimension. */
    public boolean isNone() {
        // Either marker alone counts as unbound. A point with an empty dimension but a real
        // position, or with a dimension but Long.MIN_VALUE, is treated like NONE.
        return dimension.isEmpty() || pos == Long.MIN_VALUE;
    }
}
