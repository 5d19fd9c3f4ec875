/*
 * Skull type identified by a plain string, returned both by the interface method and by toString.
 */
package ixveren.java.btwither;

import net.minecraft.class_2484;

public final class ModSkullType implements class_2484.class_2485 {
	private final String id;

	public ModSkullType(String id) {
		this.id = id;
	}

	@Override
	public String method_15434() {
		return this.id;
	}

	@Override
	public String toString() {
		return this.id;
	}
}
