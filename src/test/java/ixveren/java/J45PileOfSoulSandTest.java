/*
 * Tests the pile of soul sand item on a live test server. The nether helper adds one fortress
 * start whose only piece is PIECE, and each test then uses the item through a player's connection
 * via the use helper. That helper returns just the particles logged by that one use, by slicing
 * the world's running particle list from its size before the use. Inside PIECE a use draws an
 * outline of flame and dust particles. Outside it, a use sends 24 soul particles pointing at the
 * fortress or at the user's own respawn, and the item then refuses further uses for 100 ticks.
 */
package ixveren.java;

import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2886;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_7058;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J45: the pile of soul sand outlines the fortress piece it is used in, and elsewhere points the way. */
class J45PileOfSoulSandTest {
	/**
	 * Inclusive block bounds, so the piece is 5 blocks on each side; its outline runs on the outer
	 * faces, from corner 45000,60,0 to 45005,65,5.
	 */
	private static final class_3341 PIECE = new class_3341(45000, 60, 0, 45004, 64, 4);

	/** A nether with one fortress whose single piece is {@link #PIECE}, placed as world generation would. */
	private static class_3218 nether(MinecraftServer server) {
		class_3218 nether = server.method_3847(class_1937.field_25180);
		class_3195 fortress = nether.method_30349().<class_3195>method_30530(class_7924.field_41246).method_29107(class_7058.field_37182);
		// The match is by reference to PIECE, so only the start added here is found; without it
		// every test calling nether() would add another start.
		if (nether.method_27056().starts().stream().noneMatch(s -> s.method_14969() == PIECE)) {
			// The single anonymous piece carries the same box, so the start and its only piece
			// both cover PIECE.
			nether.method_27056().addStart(new class_3449(fortress, PIECE, List.of(new class_3443(null, 0, PIECE) {})));
		}
		return nether;
	}

	/** Uses the pile in the air at the position, through the player's connection; returns the particles it sent. */
	private static List<String> use(class_3222 player, double x, double y, double z) {
		class_3218 level = player.method_51469();
		player.method_5814(x, y, z);
		// The particle list keeps growing across uses and tests, so its size now marks where this
		// use's particles begin.
		int before = level.spawnedParticles().size();
		player.method_6122(class_1268.field_5808, new class_1799(PileOfSoulSand.ITEM));
		player.field_13987.method_12065(new class_2886(class_1268.field_5808, 0));
		// This also holds when the use was refused because an earlier cooldown is still running.
		assertTrue(player.method_7357().method_7904(PileOfSoulSand.ITEM), "cooldown");
		List<String> sent = level.spawnedParticles();
		// Copying detaches the result from the growing backing list, which a subList view would
		// keep reading through.
		return List.copyOf(sent.subList(before, sent.size()));
	}

	@Test
	void insideAFortressPieceItOutlinesThePiece() {
		MinecraftServer server = TestHost.server();
		class_3222 player = new class_3222(server, nether(server), "j45_inside");
		// 45002.5,62,2.5 is the centre column of PIECE, inside the box.
		List<String> sent = use(player, 45002.5, 62, 2.5);
		// 6 positions per edge (the box is 5 wide, the outline on the outer faces): 4 x-edges, 4 z-edges, 4 corners
		assertEquals(72, sent.size());
		assertTrue(sent.contains("flame 45000.0 60.0 0.0 1 0.0 0.0 0.0 0.0"), sent.get(0));
		// The far corner is one past the box's maximum block coordinates, because the outline sits
		// on the outer faces.
		assertTrue(sent.stream().anyMatch(p -> p.startsWith("dust 45005.0 65.0 5.0 ")));
		assertTrue(sent.stream().allMatch(p -> p.startsWith("flame ") || p.startsWith("dust ")));
	}

	@Test
	void outsideItPointsTowardTheFortressOrTheLastRespawn() {
		MinecraftServer server = TestHost.server();
		class_3222 player = new class_3222(server, nether(server), "j45_outside");
		// 45100.5 is east of the piece's maximum x, and y and z are inside its ranges, so the
		// fortress lies exactly along -x.
		List<String> sent = use(player, 45100.5, 62, 2.5);
		assertEquals(24, sent.size());
		for (String p : sent) {
			String[] f = p.split(" ");
			assertEquals("soul", f[0]);
			// Fields 5, 6 and 7 of a particle line hold the x, y and z of its direction.
			assertEquals(-1.0, Double.parseDouble(f[5]), 1e-9, "straight toward the fortress, -x");
			assertEquals(0.0, Double.parseDouble(f[6]), 1e-9, "level in the nether");
		}

		class_3218 overworld = server.method_30002();
		class_3222 dead = new class_3222(server, overworld, "j45_walker");
		dead.method_26284(class_1937.field_25179, new class_2338(45500, 69, 0), 0.0F, true, false);
		// The respawned player is a new object that carries the respawn point set just above.
		class_3222 walker = server.method_3760().method_14556(dead, false, class_1297.class_5529.field_26998);
		// The player stands 40.5 blocks on +z from the respawn at z 0, so the direction's z must
		// come out negative.
		List<String> toRespawn = use(walker, 45500.5, 70, 40.5);
		assertEquals(24, toRespawn.size());
		assertTrue(toRespawn.stream().allMatch(p -> p.startsWith("soul ") && Double.parseDouble(p.split(" ")[7]) < 0),
				"toward the respawn, -z");
		class_3222 bystander = new class_3222(server, overworld, "j45_bystander");
		// The bystander has no respawn of its own, so an empty result shows nothing was pointed
		// at.
		assertTrue(use(bystander, 45500.5, 70, 40.5).isEmpty(), "another player's respawn is not this one's");
		walker.method_31472();
	}

	@Test
	void thePileCanBeUsedAgainOnlyAfterItsCooldownRanDown() {
		MinecraftServer server = TestHost.server();
		class_3218 nether = nether(server);
		class_3222 player = new class_3222(server, nether, "j45_again");
		// 45200.5 lies outside PIECE, so this first use points the way and starts the cooldown.
		assertEquals(24, use(player, 45200.5, 62, 2.5).size());
		nether.method_8649(player);
		// After 99 ticks the next use must still be refused; the 100th tick below makes it usable
		// again, so the cooldown lasts exactly 100 ticks.
		for (int i = 0; i < 99; i++) ServerHost.tick(server);
		assertTrue(use(player, 45200.5, 62, 2.5).isEmpty(), "still cooling down after 99 ticks");
		ServerHost.tick(server);
		assertEquals(24, use(player, 45200.5, 62, 2.5).size(), "usable again after 100");
		player.method_31472();
	}
}
