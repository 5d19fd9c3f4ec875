/*
 * get reaches this object through the overworld's saved-data storage, using TYPE either to build
 * an empty one or to call load on the stored tag; callers then ask network for an inventory by
 * name. The save method writes every network under a Networks compound keyed by name, and load
 * reads the same layout back into new 27-slot inventories.
 */
package ixveren.java.enderchest;

import ixveren.java.BetterThanWolvesTilling;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1277;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/**
 * The world's ender chest networks, saved with the overworld: each network is one shared
 * 27-slot inventory, named by a string. Every change made through a {@link NetworkChestContainer}
 * marks this dirty so the contents are saved.
 */
public final class EnderNetworks extends class_18 {

	/** Saved-data file name. */
	public static final String SAVE_ID = "better-than-ocelots_ender_networks";
	/** Slots of one network, as in an ender chest. */
	public static final int SLOTS = 27;

	private static final class_18.class_8645<EnderNetworks> TYPE =
			new class_18.class_8645<>(EnderNetworks::new, EnderNetworks::load, null);

	/**
	 * Insertion order is kept, so networks are saved in the order they were first made.
	 */
	private final Map<String, class_1277> networks = new LinkedHashMap<>();

	public EnderNetworks() {
	}

	/** The server's networks, loaded or created on first use. */
	public static EnderNetworks get(MinecraftServer server) {
		return server.method_30002().method_17983().method_17924(TYPE, SAVE_ID);
	}

	/** The inventory of network {@code name}, created empty on first use. */
	public class_1277 network(String name) {
		return networks.computeIfAbsent(name, n -> {
			// The data is marked dirty only when a name is first created, so a new empty network
			// is still written; later content changes rely on the container's own marking.
			method_80();
			return new class_1277(SLOTS);
		});
	}

	/** Names of the networks that exist. */
	public java.util.Set<String> names() {
		// This is a read-only view, so it also shows networks added later.
		return java.util.Collections.unmodifiableSet(networks.keySet());
	}

	private static EnderNetworks load(class_2487 tag, class_7225.class_7874 registries) {
		EnderNetworks loaded = new EnderNetworks();
		class_2487 all = tag.method_10562("Networks");
		// Each key of the Networks compound becomes one network, and a tag without that compound
		// loads no networks.
		for (String name : all.method_10541()) {
			class_1277 inventory = new class_1277(SLOTS);
			inventory.method_7659(all.method_10554(name, class_2520.field_33260), registries);
			loaded.networks.put(name, inventory);
		}
		BetterThanWolvesTilling.LOGGER.info("[{}] Loaded {} ender chest network(s).", BetterThanWolvesTilling.MOD_ID, loaded.networks.size());
		return loaded;
	}

	@Override
	public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
		class_2487 all = new class_2487();
		for (Map.Entry<String, class_1277> e : networks.entrySet()) {
			all.method_10566(e.getKey(), e.getValue().method_7660(registries));
		}
		tag.method_10566("Networks", all);
		return tag;
	}
}
