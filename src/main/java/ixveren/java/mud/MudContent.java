package ixveren.java.mud;

import ixveren.java.BetterThanWolvesTilling;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/** Registers the loose mud blocks, the mud pile and the packed mud slab. */
public final class MudContent {
	/** The loose mud block itself. */
	public static class_2248 MUD_LOOSE;
	/** The loose mud slab. */
	public static class_2248 SLAB_MUD_LOOSE;
	/** A pile of mud. */
	public static class_1792 PILE_MUD;
	/** Packed mud slab, the packed form of the loose mud slab. */
	public static class_2248 PACKED_MUD_SLAB;

	/**
	 * Holder for static content only; never instantiated.
	 */
	private MudContent() {}

	/**
	 * Call once at startup. The static fields stay null until this runs, and MudPacking.packedFor
	 * compares block states against them.
	 */
	public static void register() {
		// Loose mud, with the settings of vanilla mud.
		MUD_LOOSE = register(
				"mud_loose",
				new MudLooseBlock(class_4970.class_2251.method_9630(class_2246.field_37576))
		);
		// Half-height loose mud.
		SLAB_MUD_LOOSE = register(
				"slab_mud_loose",
				new MudSlabBlock(class_4970.class_2251.method_9630(class_2246.field_37576))
		);

		// Block items are registered after their blocks because each class_1747 takes the block
		// instance, which must already be assigned.
		class_2378.method_10230(class_7923.field_41178, id("mud_loose"),
				new class_1747(MUD_LOOSE, new class_1792.class_1793()));
		class_2378.method_10230(class_7923.field_41178, id("slab_mud_loose"),
				new class_1747(SLAB_MUD_LOOSE, new class_1792.class_1793()));
		// The pile is a plain item with no block behind it.
		PILE_MUD = class_2378.method_10230(class_7923.field_41178, id("pile_mud"),
				new class_1792(new class_1792.class_1793()));

		// The packed slab, with the settings of packed mud, and its block item.
		PACKED_MUD_SLAB = register(
				"packed_mud_slab",
				new class_2482(class_4970.class_2251.method_9630(class_2246.field_37556))
		);
		class_2378.method_10230(class_7923.field_41178, id("packed_mud_slab"),
				new class_1747(PACKED_MUD_SLAB, new class_1792.class_1793()));
		// The packed slab goes to its own tab, apart from the loose mud entries below.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195)
				.register(entries -> entries.method_45421(PACKED_MUD_SLAB));

		// Packing: using a packing item on loose mud turns it into its packed form.
		MudPacking.register();

		// Entries are appended in this order, so loose mud, the loose slab and the pile appear
		// together.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
			entries.method_45421(MUD_LOOSE);
			entries.method_45421(SLAB_MUD_LOOSE);
			entries.method_45421(PILE_MUD);
		});

		MudCollapse.register();

		BetterThanWolvesTilling.LOGGER.info(
				"[{}] Loose Mud registered - mud now digs to Loose Mud with an iron shovel and to 6 Piles of Mud without.",
				"better-than-ocelots"
		);
	}

	/**
	 * Registers the block in the block registry under the mod's namespace and returns the same
	 * instance so it can be stored.
	 */
	private static class_2248 register(String path, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, id(path), block);
	}

	/**
	 * Every id in this class shares the "better-than-ocelots" namespace.
	 */
	private static class_2960 id(String path) {
		return class_2960.method_60655("better-than-ocelots", path);
	}
}
