package ixveren.java.mud;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Packing loose mud: using an item from {@link #PACKING_ITEMS} on mud or
 * a loose mud cube turns it into packed mud, and a loose mud slab into a
 * packed mud slab.
 */
public final class MudPacking {
	private MudPacking() {
	}

	public static final class_6862<class_1792> PACKING_ITEMS = class_6862.method_40092(
			class_7924.field_41197,
			BetterThanWolvesTilling.id("mud_packing_items")
	);

	public static void register() {
		UseBlockCallback.EVENT.register((player, level, hand, hit) -> {
			class_1799 held = player.method_5998(hand);
			// Spectators and items outside the tag pass, leaving the use to other handlers.
			if (player.method_7325() || !held.method_31573(PACKING_ITEMS)) {
				return class_1269.field_5811;
			}
			class_2338 pos = hit.method_17777();
			class_2680 packed = packedFor(level.method_8320(pos));
			if (packed == null) {
				// Not packable mud - let other handlers take the use.
				return class_1269.field_5811;
			}
			// Only the server changes the block, plays the sound and consumes the item. The client
			// only reports the result.
			if (!level.method_8608()) {
				// Flag 3: replace in place, notifying neighbours and clients.
				level.method_8652(pos, packed, 3);
				// Plays at volume 1.0 and pitch 0.9, with no excluded player, so everyone nearby
				// hears it.
				level.method_8396(null, pos, class_3417.field_37343, class_3419.field_15245, 1.0F, 0.9F);
				// The item is kept when the player's field_7477 ability is set.
				if (!player.method_31549().field_7477) {
					held.method_7934(1);
				}
			}
			return class_1269.method_29236(level.method_8608());
		});
	}

	/** The packed form of a loose mud state, or {@code null} if it cannot pack. */
	public static class_2680 packedFor(class_2680 state) {
		// Vanilla mud and a loose mud cube both pack to the default packed mud state, so no
		// properties carry over.
		if (state.method_27852(class_2246.field_37576) || state.method_27852(MudContent.MUD_LOOSE)) {
			return class_2246.field_37556.method_9564();
		}
		if (state.method_27852(MudContent.SLAB_MUD_LOOSE)) {
			// The loose slab's properties are carried over, so a top, bottom or double loose slab
			// packs to the same kind of packed slab.
			return MudContent.PACKED_MUD_SLAB.method_34725(state);
		}
		return null;
	}
}
