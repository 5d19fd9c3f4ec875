/*
 * Holds an ocelot still while OcelotTrust reports it sitting: starting needs the two extra
 * conditions on the ocelot, but continuing checks only the sitting state.
 */
package ixveren.java.ocelot;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_3701;

/**
 * Keeps a sitting ocelot in place: no moving, no jumping, no target.
 */
public final class OcelotSitGoal extends class_1352 {
	private final class_3701 ocelot;

	public OcelotSitGoal(class_3701 ocelot) {
		this.ocelot = ocelot;
		method_6265(EnumSet.of(class_1352.class_4134.field_18407, class_1352.class_4134.field_18405));
	}

	@Override
	public boolean method_6264() {
		return OcelotTrust.isSitting(ocelot) && !ocelot.method_5816() && ocelot.method_24828();
	}

	@Override
	public boolean method_6266() {
		return OcelotTrust.isSitting(ocelot);
	}

	@Override
	public void method_6269() {
		ocelot.method_5942().method_6340();
		ocelot.method_5980(null);
	}

	@Override
	public void method_6268() {
		// Stopping navigation again each tick clears any path started while the goal runs.
		ocelot.method_5942().method_6340();
	}
}
