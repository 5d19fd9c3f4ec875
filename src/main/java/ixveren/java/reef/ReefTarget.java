/*
 * Record of a dimension id and a packed block position that can be saved and loaded through its
 * codec.
 */
package ixveren.java.reef;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Where a player's reef guide points: the dimension id and the packed block position of a Heart
 * of the Sea, kept on the player as {@code ModAttachments.REEF_GUIDE} and set by
 * {@link ReefGuide}.
 */
public record ReefTarget(String dimension, long pos)
{
    /**
     * Both fields are required, so data missing either key fails to decode instead of taking a
     * default.
     */
    public static final Codec<ReefTarget> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("dimension").forGetter(ReefTarget::dimension),
            Codec.LONG.fieldOf("pos").forGetter(ReefTarget::pos)
    ).apply(instance, ReefTarget::new));
}
