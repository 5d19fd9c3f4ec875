/*
 * A plain record of one trim effect. The three-argument constructor leaves fullSetName null, and
 * patternId turns pattern into an id in the default namespace.
 */
package ixveren.java.trim;

import net.minecraft.class_2960;

/**
 * One armour trim's effect: the trim pattern it belongs to, the effect's name, the bonus each
 * trimmed piece gives, and the name of the extra effect of a full set (null if none).
 */
public record TrimEffect(String pattern, String name, float perPiece, String fullSetName) {
	/** An effect with no full-set extra. */
	public TrimEffect(String pattern, String name, float perPiece) {
		this(pattern, name, perPiece, null);
	}

	/** The trim pattern's id, e.g. minecraft:sentry. */
	public class_2960 patternId() {
		return class_2960.method_60656(pattern);
	}
}
