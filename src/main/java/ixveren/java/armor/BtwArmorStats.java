/*
 * Hooks the default item component event: when default components are built, each item named in
 * BtwArmor's table that is registered gets its max damage set from the table. The log line reports
 * how many items matched.
 */
package ixveren.java.armor;

import ixveren.java.BetterThanWolvesTilling;

import java.util.Map;

import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

/**
 * Applies the {@link BtwArmor} table to the armour items: each listed item that is registered
 * gets the table's durability as its maximum damage.
 */
public final class BtwArmorStats {
	private BtwArmorStats() {}

	public static void register() {
		DefaultItemComponentEvents.MODIFY.register(context -> {
			int applied = 0;
			for (Map.Entry<class_2960, BtwArmor.Piece> e : BtwArmor.all()) {
				// Items of mods that are not installed are skipped.
				if (!class_7923.field_41178.method_10250(e.getKey())) continue;
				class_1792 item = class_7923.field_41178.method_10223(e.getKey());
				int durability = e.getValue().durability();
				// The durability is copied into a local before the lambda. Entries whose id is not
				// registered never reach this line, so applied counts only items that were
				// actually changed.
				context.modify(item, b -> b.method_57840(class_9334.field_50072, durability));
				applied++;
			}
			BetterThanWolvesTilling.LOGGER.info("[{}] BTW armour durability applied to {} items.",
				BetterThanWolvesTilling.MOD_ID, applied);
		});
	}
}
