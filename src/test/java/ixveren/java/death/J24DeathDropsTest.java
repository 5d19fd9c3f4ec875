/*
 * Runs one player through two deaths on the shared test server and reads the DEATH_DROP attachment
 * on an item dropped at the second death. The attachment must record the owner, one earlier death,
 * and a despawn time of respawn time plus GRACE_TICKS. Ticking past that time must not remove the
 * item until the owner dies once more. The level's time of day is restored at the end.
 */
package ixveren.java.death;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixveren.java.ModAttachments;
import ixveren.java.TestHost;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/**
 * J24: a dying player's drops carry the owner, its deaths so far and a despawn time counted from
 * its last respawn; past that time they vanish once the owner died twice (that death and another).
 */
class J24DeathDropsTest {
	private static class_3222 dieAndRespawn(MinecraftServer server, class_3222 player) {
		// Applies 100 damage and then asks the player list for a respawn. Callers must continue
		// with the returned instance, not the one they passed in.
		player.method_5643(player.method_48923().method_48830(), 100.0F);
		return server.method_3760().method_14556(player, false, class_1297.class_5529.field_26998);
	}

	@Test
	void dropVanishesPastItsTimeOnceItsOwnerDiedTwice() {
		MinecraftServer server = TestHost.server();
		class_3218 level = server.method_30002();
		class_3222 player = new class_3222(server, level, "j24_owner");
		// This first death is the one the later drop counts as deathsAtDrop 1.
		player = dieAndRespawn(server, player);
		long respawned = level.method_8510();
		// One tick makes the second death happen later than the respawn, so the assertion on
		// despawnAt can tell "from the respawn" apart from "from the death".
		ServerHost.tick(server);
		player.method_5808(24000.5, 64, 0.5, 0, 0);
		player.method_31548().method_7394(new class_1799(class_1802.field_8620));
		player = dieAndRespawn(server, player);

		// get(0) throws if no matching item landed in the 1-block column at x 24000.
		class_1542 item = level.method_8390(class_1542.class, new class_238(24000, 60, 0, 24001, 68, 1),
				e -> e.method_6983().method_31574(class_1802.field_8620)).get(0);
		DeathDrops.DeathDrop deathDrop = item.getAttached(ModAttachments.DEATH_DROP);
		assertEquals(player.method_5667(), deathDrop.player());
		assertEquals(1, deathDrop.deathsAtDrop(), "the death before the drop counts");
		assertEquals(respawned + DeathDrops.GRACE_TICKS, deathDrop.despawnAt(), "grace counts from the respawn");

		// Saved because the long tick loop below advances the shared level's time.
		long timeOfDay = level.method_8532();
		while (level.method_8510() < deathDrop.despawnAt() + 20) ServerHost.tick(server);
		assertFalse(item.method_31481(), "the death that dropped it is one; a second is needed");
		// The second death; the 20 ticks after it give the drop a chance to notice that its owner
		// died twice.
		dieAndRespawn(server, player).method_31472();
		for (int i = 0; i < 20; i++) ServerHost.tick(server);
		assertTrue(item.method_31481());
		level.method_29199(timeOfDay);
	}
}
