/*
 * Puts ArmourTrims and TrimDefence through their cases on the shared test server. A sneaking
 * player wearing four wild-trimmed pieces is hidden from a zombie but not from a bat. A full host
 * set brings a killed player back to where it died, unless it died in lava. TrimDefence's source
 * checks are fed hand-built damage sources. The first two tests add entities far out on X and
 * discard them, and remove the lava, in finally blocks, so the shared world is left as it was
 * found.
 */
package ixveren.java.trim;

import ixveren.java.TestHost;
import net.fabricmc.loader.impl.ServerHost;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1420;
import net.minecraft.class_1528;
import net.minecraft.class_1545;
import net.minecraft.class_1571;
import net.minecraft.class_1639;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3855;
import net.minecraft.class_4051;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7260;
import net.minecraft.class_8053;
import net.minecraft.class_8054;
import net.minecraft.class_8110;
import net.minecraft.class_8111;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J38: the prowler trim halves how far a sneaking wearer is noticed by monsters; a full host set respawns where it died,
 * but not in lava; the defence checks pick their sources.
 */
class J38ArmourTrimsTest {
	/**
	 * Key of the damage type used for every entity-caused source in the defence checks; source
	 * wraps it in an unbound reference holder, so only the key is needed.
	 */
	private static final class_5321<class_8110> MOB_ATTACK = class_5321.method_29179(net.minecraft.class_7924.field_42534,
			class_2960.method_60656("mob_attack"));

	/**
	 * Builds a trimmed stack whose material is a direct iron holder and whose pattern is an
	 * unbound reference holder carrying only the key trim_pattern:<pattern>. The same base item
	 * goes into every armour slot.
	 */
	private static class_1799 trimmed(String pattern) {
		class_1799 stack = new class_1799(class_1802.field_8873);
		class_5321<net.minecraft.class_8056> key = class_5321.method_29179(
				class_5321.method_29180(class_2960.method_60656("trim_pattern")), class_2960.method_60656(pattern));
		stack.method_57379(class_9334.field_49607, new class_8053(class_6880.method_40223(new class_8054("iron")),
				class_6880.class_6883.method_40234(null, key)));
		return stack;
	}

	private static class_1282 source(class_5321<class_8110> type, class_1297 direct, class_1297 attacker) {
		// The reference holder has no owner, so the source carries the type key and the given
		// direct and attacking entities without any registry lookup.
		return new class_1282(class_6880.class_6883.method_40234(null, type), direct, attacker);
	}

	@Test
	void aSneakingProwlerIsNoticedAtHalfTheDistanceByMonsters() {
		MinecraftServer server = TestHost.server();
		class_3218 level = server.method_30002();
		class_3222 player = new class_3222(server, level, "j38_prowler");
		player.method_5814(38000, 64, 0);
		for (class_1304 slot : ArmourTrims.ARMOUR_SLOTS) player.method_5673(slot, trimmed("wild"));
		player.method_5660(true);
		player.field_6012 = 200;
		class_1642 zombie = class_1299.field_6051.method_5883(level);
		class_1420 bat = class_1299.field_6108.method_5883(level);
		// Stone under the zombie's spot gives it ground to stand on, ten blocks east of the
		// player.
		level.method_8501(new net.minecraft.class_2338(38010, 63, 0), net.minecraft.class_2246.field_10340.method_9564());
		zombie.method_5814(38010, 64, 0);
		bat.method_5814(38010, 64, 0);
		// the zombie's player target goal checks 16 blocks, 10 away: sneaking alone shortens it to 12.8, the prowler set halves that
		level.method_8649(player);
		level.method_8649(zombie);
		try {
			// Forty ticks give the zombie's targeting goal time to run; after them it must still
			// have no target.
			for (int i = 0; i < 40; i++) ServerHost.tick(server);
			assertNull(zombie.method_5968(), "the zombie does not notice the sneaking prowler");
			player.method_5660(false);
			// Stops as soon as a target appears and fails only if forty ticks pass without one.
			for (int i = 0; i < 40 && zombie.method_5968() == null; i++) ServerHost.tick(server);
			assertSame(player, zombie.method_5968(), "standing up, it is noticed");

			player.method_5660(true);
			player.field_6012 = 200;
			// Checks visibility directly with a 16-block predicate instead of waiting on the
			// zombie's goal, so each case that follows is a single call.
			class_4051 sight = class_4051.method_36625().method_18418(16.0);
			assertTrue(sight.method_18419(bat, player), "only monsters are fooled");
			// The attack is recorded while the tick count is 200, which keeps the player visible.
			// Raising the count to 301 below puts that attack far enough back that the halving
			// applies again.
			player.method_6114(zombie);
			assertTrue(sight.method_18419(zombie, player), "not right after attacking");
			player.field_6012 = 301;
			assertFalse(sight.method_18419(zombie, player));
			// Swapping one piece for a sentry-trimmed one leaves three wild pieces, which is not
			// enough to hide the player; the single sentry piece gives a 0.25 bonus.
			player.method_5673(class_1304.field_6166, trimmed("sentry"));
			assertTrue(sight.method_18419(zombie, player), "not with three pieces");
			assertEquals(3, ArmourTrims.piecesWorn(player, ArmourTrims.WILD));
			assertEquals(0.25f, ArmourTrims.bonus(player, ArmourTrims.SENTRY));
		} finally {
			// Discarding both entities keeps them out of the later tests that share this world.
			player.method_31472();
			zombie.method_31472();
		}
	}

	@Test
	void aFullHostSetRespawnsWhereItDiedButNotInTheLavaThatKilledIt() {
		MinecraftServer server = TestHost.server();
		class_3218 level = server.method_30002();
		class_3222 player = new class_3222(server, level, "j38_host");
		for (class_1304 slot : ArmourTrims.ARMOUR_SLOTS) player.method_5673(slot, trimmed("host"));
		player.method_5814(38100.5, 64, 0.5);
		// Deals 100 damage from one of the world's built-in damage sources and then respawns the
		// player with the death flag false.
		player.method_5643(level.method_48963().method_48830(), 100.0F);
		// Respawning returns a new player object, so the variable is rebound and everything after
		// acts on that object.
		player = server.method_3760().method_14556(player, false, class_1297.class_5529.field_26998);
		assertEquals(38100.5, player.method_23317(), "a full set respawns where it died");

		class_2338 lava = new class_2338(38110, 64, 0);
		level.method_8652(lava, class_2246.field_10164.method_9564(), 3);
		for (class_1304 slot : ArmourTrims.ARMOUR_SLOTS) player.method_5673(slot, trimmed("host"));
		player.method_5814(38110.5, 64, 0.5);
		try {
			// Ticks until the lava kills the player, giving up after 400 ticks so that a missed
			// death fails the assertion instead of hanging.
			for (int i = 0; i < 400 && !player.method_29504(); i++) ServerHost.tick(server);
			assertTrue(player.method_29504(), "the lava kills the player");
			player = server.method_3760().method_14556(player, false, class_1297.class_5529.field_26998);
			assertFalse(player.method_5771(), "not back in the lava");
		} finally {
			player.method_31472();
			// Puts air back at the lava spot even when an assertion failed, so the lava does not
			// remain in the shared world.
			level.method_8652(lava, class_2246.field_10124.method_9564(), 3);
		}
	}

	@Test
	void defenceChecksPickTheRightSources() {
		class_3218 level = TestHost.server().method_30002();
		// These entities are built with a null type and never added to the world; they serve only
		// as the direct and attacking entities of hand-built sources.
		class_1545 blaze = new class_1545(null, level);
		class_1639 witherSkeleton = new class_1639(null, level);
		class_7260 warden = new class_7260(null, level);
		class_3855 fireball = new class_3855(null, level) {};

		assertTrue(TrimDefence.isNetherThreat(source(MOB_ATTACK, witherSkeleton, witherSkeleton)));
		// The direct entity decides the outcome: a fireball whose attacker is a blaze counts, but
		// the same blaze hitting directly does not.
		assertTrue(TrimDefence.isNetherThreat(source(MOB_ATTACK, fireball, blaze)), "a blaze's fireball");
		assertFalse(TrimDefence.isNetherThreat(source(MOB_ATTACK, blaze, blaze)), "a blaze's touch");
		assertTrue(TrimDefence.isNetherThreat(source(MOB_ATTACK, new class_1571(null, level), new class_1571(null, level))));
		assertFalse(TrimDefence.isNetherThreat(source(MOB_ATTACK, warden, warden)));
		assertFalse(TrimDefence.isNetherThreat(null));

		assertTrue(TrimDefence.isWardenAttack(source(MOB_ATTACK, warden, warden)));
		// A sonic boom counts as a warden attack by its type alone, with no entity attached.
		assertTrue(TrimDefence.isWardenAttack(source(class_8111.field_42333, null, null)), "a sonic boom");
		assertFalse(TrimDefence.isWardenAttack(source(MOB_ATTACK, blaze, blaze)));

		assertTrue(TrimDefence.isWitherSource(new class_1528(null, level)));
		assertTrue(TrimDefence.isWitherSource(witherSkeleton));
		assertFalse(TrimDefence.isWitherSource(blaze));
	}
}
