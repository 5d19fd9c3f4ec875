package org.btwr.self_sustainable.block.interfaces;

import net.minecraft.class_2754;
import org.btwr.self_sustainable.block.utils.CampfireState;

/** Stand-in for Self Sustainable's IVariableCampfireBlock: the fuel-state property its campfires carry. */
public interface IVariableCampfireBlock {
    class_2754<CampfireState> FUEL_STATE = class_2754.method_11850("fuel_state", CampfireState.class);
}
