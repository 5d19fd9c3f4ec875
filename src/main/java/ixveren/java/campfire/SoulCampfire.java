package ixveren.java.campfire;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.btwr.self_sustainable.block.entity.VariableCampfireBE;
import org.btwr.self_sustainable.block.interfaces.IVariableCampfireBlock;
import org.btwr.self_sustainable.block.utils.CampfireState;
import org.btwr.self_sustainable.entity.ModBlockEntities;

/**
 * Using an item from the {@link #MAKERS} tag on a fuelled (not burned-out) campfire converts it into a
 * soul campfire, keeping the block entity's saved data.
 */
public final class SoulCampfire {
	private SoulCampfire() {}

	/** Items that convert a campfire into a soul campfire. Tag-driven so data packs can add more. */
	public static final class_6862<class_1792> MAKERS = class_6862.method_40092(class_7924.field_41197,
		BetterThanWolvesTilling.id("soul_campfire_makers"));

	/** Orders our use-callback before {@code DEFAULT_PHASE}, so the conversion runs before other
	 *  handlers; without a fuelled campfire target we pass through untouched. */
	private static final class_2960 EARLY = BetterThanWolvesTilling.id("soul_campfire_early");

	/**
	 * Keeps addSupportedBlock to a single call across the startup, server-start and client-start
	 * hooks.
	 */
	private static boolean beSupported;

	public static void register() {
		supportBlockEntity();
		// At initialisation the campfire type may still be null. The server-start call retries,
		// and the flag makes repeated calls do nothing.
		ServerLifecycleEvents.SERVER_STARTING.register(server -> supportBlockEntity());   // re-apply when the server starts
		UseBlockCallback.EVENT.addPhaseOrdering(EARLY, Event.DEFAULT_PHASE);
		UseBlockCallback.EVENT.register(EARLY, (player, level, hand, hit) -> {
			class_1799 held = player.method_5998(hand);
			// Spectators and items outside the tag pass, so other handlers still run.
			if (player.method_7325() || !held.method_31573(MAKERS)) return class_1269.field_5811;
			class_2338 pos = hit.method_17777();
			class_2680 state = level.method_8320(pos);
			if (!state.method_27852(class_2246.field_17350) || !state.method_28498(IVariableCampfireBlock.FUEL_STATE)
					|| state.method_11654(IVariableCampfireBlock.FUEL_STATE) == CampfireState.BURNED_OUT)
				return class_1269.field_5811;                                        // not a fuelled campfire → fall through to other handlers
			// Only the server converts the block. Both sides return a non-pass result, so later
			// handlers never see this click.
			if (level instanceof class_3218 sw) {
				convert(sw, pos, state);
				// Players in creative mode keep the item.
				if (!player.method_31549().field_7477) held.method_7934(1);
			}
			return class_1269.method_29236(level.method_8608());
		});
	}

	/** Adds the soul campfire to self_sustainable's campfire block-entity type, once. No-op while that
	 *  type isn't available. */
	public static void supportBlockEntity() {
		if (beSupported || ModBlockEntities.CAMPFIRE == null) return;
		ModBlockEntities.CAMPFIRE.addSupportedBlock(class_2246.field_23860);
		beSupported = true;
	}

	public static boolean isSoul(class_2680 state) { return state.method_27852(class_2246.field_23860); }

	/** Swaps the campfire for a soul campfire with the same properties, restores the old block entity's
	 *  saved data into the new one and resyncs it, then plays a sound and spawns particles. */
	static void convert(class_3218 level, class_2338 pos, class_2680 state) {
		class_2586 old = level.method_8321(pos);
		// snapshot before the block swap discards the old block entity
		class_2487 saved = old == null ? null : old.method_38244(level.method_30349());
		// The snapshot above already holds the cooking items. Clearing them here stops the
		// replaced block from dropping them as well.
		if (old instanceof VariableCampfireBE fire) fire.getItemsBeingCooked().clear();
		// Carries over every property shared by the two states. Flag 3 notifies neighbours and
		// sends the change to clients.
		level.method_8652(pos, class_2246.field_23860.method_34725(state), 3);
		class_2586 fresh = level.method_8321(pos);
		if (saved != null && fresh != null) {
			fresh.method_58690(saved, level.method_30349());
			fresh.method_5431();
			// send the restored state to clients
			level.method_8413(pos, state, level.method_8320(pos), 3);
		}
		// Pitch varies between 0.8 and 1.0.
		level.method_8396(null, pos, class_3417.field_21951, class_3419.field_15245, 1.0f, 0.8f + level.field_9229.method_43057() * 0.2f);
		level.method_14199(class_2398.field_23114, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 8, 0.3, 0.2, 0.3, 0.02);
	}
}
