package ixveren.java.anchor;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2754;
import net.minecraft.class_3542;

/**
 * The dimension an anchor was last charged in, stored as a block state
 * property, and the one fuel each dimension accepts.
 */
public enum AnchorRealm implements class_3542 {
	NETHER("nether"),
	OVERWORLD("overworld"),
	END("end");

	/**
	 * The property values are the names returned by method_15434, so renaming one changes how
	 * stored anchor states read.
	 */
	public static final class_2754<AnchorRealm> REALM = class_2754.method_11850("realm", AnchorRealm.class);

	private final String name;

	AnchorRealm(String name) {
		this.name = name;
	}

	@Override
	public String method_15434() {
		return this.name;
	}

	/** The one fuel consumed while charged in this realm. */
	public class_1792 fuel() {
		return switch (this) {
			case NETHER -> class_1802.field_8070;
			case OVERWORLD -> class_1802.field_8207;
			case END -> class_1802.field_8449;
		};
	}

	/**
	 * Every level other than the two checked keys counts as OVERWORLD, including any added
	 * dimension.
	 */
	public static AnchorRealm of(class_1937 level) {
		if (level.method_27983() == class_1937.field_25180) return NETHER;
		if (level.method_27983() == class_1937.field_25181) return END;
		return OVERWORLD;
	}
}
