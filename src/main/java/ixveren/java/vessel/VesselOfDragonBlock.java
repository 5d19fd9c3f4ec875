/*
 * Turns axle power around the block into block state and block entity settings, and hands ticking,
 * comparator reads and breaking on to VesselOfDragonBlockEntity. Placement and neighbour updates
 * both call updatePower. On the server it scans all six sides, writes mech_powered into the state
 * only when it changes, and gives the entity the powered flag and the pour side. The xp_level
 * property sets the light level through lightFromContents. When a different block replaces the
 * vessel, the entity spills its XP before the superclass handles the removal.
 */
package ixveren.java.vessel;

import com.bwt.blocks.MechPowerBlockBase;
import com.bwt.blocks.axles.AxleBlock;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * The Vessel of the Dragon block. Its {@link VesselOfDragonBlockEntity} holds the XP; the block
 * shows how full it is ({@link #XP_LEVEL}, 0-10, also its light), whether an axle turns it
 * ({@code mech_powered}), ticks the entity on the server, reports a comparator signal and spills
 * the XP when broken. A turning axle on any side powers it; a horizontal axle tips it so it pours
 * out of the side facing away from that axle.
 */
public class VesselOfDragonBlock extends class_2248 implements class_2343 {
	public static final MapCodec<VesselOfDragonBlock> CODEC = method_54094(VesselOfDragonBlock::new);

	/** How full the vessel looks, 0 (empty) to 10 (full). */
	public static final class_2758 XP_LEVEL = class_2758.method_11867("xp_level", 0, VesselOfDragonBlockEntity.MAX_VISUAL_LEVEL);

	public VesselOfDragonBlock(class_4970.class_2251 settings) {
		super(settings);
		// Both properties are declared in method_9515, which is what allows them to be set on the
		// default state here. A new vessel starts empty and unpowered.
		method_9590(field_10647.method_11664().method_11657(XP_LEVEL, 0).method_11657(MechPowerBlockBase.MECH_POWERED, false));
	}

	/** Light follows the contents: 0 when empty, up to 15 when full. */
	public static int lightFromContents(class_2680 state) {
		// A state without the property, from another block, gives no light instead of failing on
		// the read below.
		if (!state.method_28498(XP_LEVEL)) {
			return 0;
		}
		// Multiplying before dividing keeps low levels from all rounding down to 0. With the 0-10
		// range, level 1 gives 15/10 = 1, level 5 gives 75/10 = 7 and level 10 gives 15.
		return state.method_11654(XP_LEVEL) * 15 / VesselOfDragonBlockEntity.MAX_VISUAL_LEVEL;
	}

	@Override
	protected MapCodec<? extends class_2248> method_53969() {
		return CODEC;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(XP_LEVEL, MechPowerBlockBase.MECH_POWERED);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new VesselOfDragonBlockEntity(pos, state);
	}

	/** Only the server ticks the vessel. */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// Returning null gives the client no ticker. The type check keeps the cast below from
		// being applied to any other block entity type.
		if (world.method_8608() || type != VesselOfDragonRegistry.VESSEL_BE) {
			return null;
		}
		// The unchecked double cast holds because type was just compared with VESSEL_BE.
		return (class_5558<T>) (class_5558<VesselOfDragonBlockEntity>) VesselOfDragonBlockEntity::serverTick;
	}

	@Override
	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
		super.method_9615(state, world, pos, oldState, notify);
		// Power is read once on placement, because an axle may already be turning beside the new
		// vessel.
		updatePower(state, world, pos);
	}

	@Override
	protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
		super.method_9612(state, world, pos, sourceBlock, sourcePos, notify);
		// Any neighbour change can start or stop an axle, so power is recomputed on every update.
		updatePower(state, world, pos);
	}

	/**
	 * Reads the axles around the vessel and stores the result in the state and the block entity.
	 * A vertical axle powers without choosing a pour side.
	 */
	private static void updatePower(class_2680 state, class_1937 world, class_2338 pos) {
		if (world.method_8608()) {
			return;
		}
		boolean powered = false;
		class_2350 pourFacing = null;
		// Every side is checked. When several horizontal axles turn, the last one in
		// class_2350.values() order decides the pour side.
		for (class_2350 side : class_2350.values()) {
			class_2680 neighbour = world.method_8320(pos.method_10093(side));
			// An axle counts only when its axis runs along the side it touches, so an axle passing
			// the vessel crosswise does not power it. A state without MECH_POWER is ruled out
			// before that property is read.
			if (neighbour.method_26204() instanceof AxleBlock
					&& neighbour.method_28498(AxleBlock.MECH_POWER)
					&& neighbour.method_11654(AxleBlock.MECH_POWER) > 0
					&& neighbour.method_11654(AxleBlock.field_11459) == side.method_10166()) {
				powered = true;
				if (side.method_10166().method_10179()) {
					// The vessel pours away from the axle: an axle on the east side makes it pour
					// west.
					pourFacing = side.method_10153();
				}
			}
		}
		if (state.method_11654(MechPowerBlockBase.MECH_POWERED) != powered) {
			// The write is skipped when the flag has not changed, so repeated neighbour updates
			// cause no extra block updates. Flag 3 also sends the change to clients.
			world.method_8652(pos, state.method_11657(MechPowerBlockBase.MECH_POWERED, powered), 3);
		}
		if (world.method_8321(pos) instanceof VesselOfDragonBlockEntity vessel) {
			// The entity always gets the latest pour side. It is null when no axle turns or only
			// vertical axles do.
			vessel.setPoweredState(powered, pourFacing);
		}
	}

	/** Breaking the vessel spills everything it holds as orbs. */
	@Override
	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// XP spills only when the block really goes away. A change to another state of this same
		// block, such as a new level or power flag, keeps the contents.
		if (!newState.method_27852(this) && !world.method_8608()
				&& world.method_8321(pos) instanceof VesselOfDragonBlockEntity vessel) {
			vessel.ejectAllOnBreak(world, pos);
		}
		// Spilling runs before super, which clears the block entity once the block changes.
		super.method_9536(state, world, pos, newState, moved);
	}

	@Override
	protected boolean method_9498(class_2680 state) {
		// Turns on the comparator reading that method_9572 supplies.
		return true;
	}

	@Override
	protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
		// A missing block entity, or one of another type, reads as 0.
		return world.method_8321(pos) instanceof VesselOfDragonBlockEntity vessel ? vessel.getComparatorSignal() : 0;
	}
}
