package ixveren.java.death;

import ixveren.java.ModAttachments;
import ixveren.java.TestHost;
import ixveren.java.anchor.AnchorDeath;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J24: a dying player's drops carry the owner and a despawn time; past it they vanish after a second death. */
class J24DeathDropsTest {
	private static class_1542 drop(class_3222 player, int x) {
		class_1542 item = new class_1542(player.method_51469(), x, 64, 0, new class_1799(class_1802.field_8620));
		// what DeathDropMixin does for an item a dying server player drops around itself
		DeathDrops.markDropped(item, player);
		AnchorDeath.dropped(player, item);
		return item;
	}

	private static void die(class_3222 player) {
		ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, player, false);
	}

	@Test
	void dropVanishesPastItsTimeOnceItsOwnerDiedTwice() {
		MinecraftServer server = TestHost.server();
		class_3218 level = server.method_30002();
		class_3222 player = new class_3222(server, level, "j24_owner");
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, server);
		long joined = level.method_8510();

		class_1542 item = drop(player, 24000);
		DeathDrops.DeathDrop d = item.getAttached(ModAttachments.DEATH_DROP);
		assertEquals(player.method_5667(), d.player());
		assertEquals(joined + DeathDrops.GRACE_TICKS, d.despawnAt());

		long timeOfDay = level.method_8532();
		while (level.method_8510() < d.despawnAt()) ServerHost.tick(server);
		level.method_29199(timeOfDay);
		die(player);
		assertFalse(DeathDrops.shouldVanish(level, d), "one death is not enough");
		die(player);
		assertTrue(DeathDrops.shouldVanish(level, d));
	}

	@Test
	void deathsBeforeTheDropAndTimeLeftBothCount() {
		MinecraftServer server = TestHost.server();
		class_3218 level = server.method_30002();
		class_3222 player = new class_3222(server, level, "j24_unlucky");
		die(player);
		die(player);
		long respawned = level.method_8510();
		ServerHost.tick(server);
		DeathDrops.DeathDrop d = drop(player, 24010).getAttached(ModAttachments.DEATH_DROP);
		assertEquals(2, d.deathsAtDrop());
		assertEquals(respawned + DeathDrops.GRACE_TICKS, d.despawnAt(), "grace counts from the respawn");
		die(player);
		die(player);
		die(player);
		assertFalse(DeathDrops.shouldVanish(level, d), "before its despawn tick a drop stays");
		DeathDrops.DeathDrop old = new DeathDrops.DeathDrop(player.method_5667(), 2, level.method_8510());
		assertTrue(DeathDrops.shouldVanish(level, old));
		assertFalse(DeathDrops.shouldVanish(level, new DeathDrops.DeathDrop(player.method_5667(), 4, level.method_8510())));
	}
}
