/*
 * Replaces the drop of vanilla mud broken by a non-creative player on the server. A before-break
 * listener removes the block itself and spills the drop that dropFor picks from the main-hand
 * tool: one Loose Mud or a stack of mud piles. When either mud item is missing from MudContent,
 * vanilla breaking is left untouched.
 */
package ixveren.java.mud;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.harvest.CeHarvest;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Dug mud collapses: a player breaking vanilla mud gets Loose Mud when digging with an iron (or
 * better) shovel, and six Piles of Mud with anything else, instead of the mud block itself. This
 * is what {@link MudContent}'s log line announces.
 */
public final class MudCollapse {
	/** Piles of mud a block falls apart into without an iron shovel. */
	public static final int PILES_PER_BLOCK = 6;

	/** Harvest tier of an iron tool in {@link CeHarvest#level}. */
	private static final int IRON_LEVEL = 2;

	/** Set once the first collapse is logged. */
	private static boolean loggedFirst;

	private MudCollapse() {
	}

	/**
	 * Each call adds another listener.
	 */
	public static void register() {
		PlayerBlockBreakEvents.BEFORE.register(MudCollapse::beforeBreak);
	}

	/**
	 * Takes over the break of vanilla mud on the server for players outside creative: the block is
	 * removed without its own drop and the collapse drop is spilled instead. Returns false (the
	 * vanilla break is cancelled) only when it did so.
	 */
	private static boolean beforeBreak(class_1937 level, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) {
		// The client side, creative players and any block other than vanilla mud return true,
		// which leaves the whole break to vanilla.
		if (level.method_8608() || player.method_7337() || !state.method_27852(class_2246.field_37576)) {
			return true;
		}
		// Nothing to give when the loose mud content is not registered: vanilla handles the break.
		if (MudContent.MUD_LOOSE == null || MudContent.PILE_MUD == null) {
			return true;
		}
		// The tool is read from the main hand only, before the block is removed.
		class_1799 drop = dropFor(player.method_6047());
		// Removes the mud with its break particles and sound, but without its loot.
		level.method_8651(pos, false, player);
		class_2248.method_9577(level, pos, drop);
		if (!loggedFirst) {
			loggedFirst = true;
			BetterThanWolvesTilling.LOGGER.info("[{}] First mud dug at {} - it collapsed to {} (logged once per launch).",
					BetterThanWolvesTilling.MOD_ID, pos, drop);
		}
		// The block is already gone and the drop spilled, so returning false stops vanilla from
		// running its own break as well.
		return false;
	}

	/** Loose Mud for an iron-or-better shovel, else {@link #PILES_PER_BLOCK} Piles of Mud. */
	public static class_1799 dropFor(class_1799 tool) {
		// An empty hand or a non-shovel fails this test. A shovel of CeHarvest level 1 gives six
		// piles, and one of level 2 or higher gives a single Loose Mud.
		if (!tool.method_7960() && tool.method_31573(CeHarvest.SHOVELS) && CeHarvest.level(tool) >= IRON_LEVEL) {
			return new class_1799(MudContent.MUD_LOOSE);
		}
		return new class_1799(MudContent.PILE_MUD, PILES_PER_BLOCK);
	}
}
