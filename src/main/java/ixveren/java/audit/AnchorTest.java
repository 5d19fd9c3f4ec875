/*
 * Registers two operator-level commands, and only when the system property is present (its value
 * is not read). One builds a small anchor platform in each of three dimensions. It drives
 * RespawnAnchors.useItemOn with each fuel through a FakePlayer, then kills that player twice and
 * counts the drops and bolts left nearby. The other takes trade samples from WanderingTrades using
 * a fixed-seed random source and writes them to a file. run returns one report line per dimension,
 * which the command sends back to its source.
 */
package ixveren.java.audit;

import ixveren.java.anchor.AnchorRealm;
import ixveren.java.anchor.RespawnAnchors;
import ixveren.java.villager.WanderingTrades;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.FakePlayer;
import net.minecraft.class_1268;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4969;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7922;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Uses each fuel on an anchor in each dimension and reports the resulting
 * charge and realm, whether the anchor can set spawn, and what a death leaves
 * behind with and without the anchor as respawn point. Also writes sample
 * wandering trader offers to trader_test.txt. Enable with `-Dbto.dropaudit`,
 * then `/btoanchortest` or `/btotradertest`.
 */
public final class AnchorTest {
	private AnchorTest() {}

	public static void register() {
		if (System.getProperty("bto.dropaudit") == null) return;
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(class_2170.method_9247("btoanchortest")
					.requires(s -> s.method_9259(2))
					.executes(ctx -> {
						String r = run(ctx.getSource().method_9211());
						ctx.getSource().method_9226(() -> class_2561.method_43470(r), false);
						return 1;
					}));
			dispatcher.register(class_2170.method_9247("btotradertest")
					.requires(s -> s.method_9259(2))
					.executes(ctx -> {
						// With the fixed seed, output repeats between runs; pool and each later
						// fill draw from this one source in order, so the pool call also shifts
						// what the five traders get.
						class_5819 rng = class_5819.method_43049(570L);
						List<String> lines = new ArrayList<>();
						List<class_1914> pool = WanderingTrades.pool(rng);
						lines.add("pool " + pool.size());
						for (var o : pool) lines.add("  " + describe(o));
						for (int t = 0; t < 5; t++) {
							// Each sample trader starts from a fresh offer list, so offers never
							// carry over from the previous trader.
							var offers = new class_1916();
							WanderingTrades.fill(offers, rng);
							lines.add("trader " + t + ":");
							for (var o : offers) lines.add("  " + describe(o));
						}
						try {
							Files.write(Path.of("trader_test.txt"), lines);
						} catch (IOException e) {
							// On a write failure the command returns 0 and sends no message.
							return 0;
						}
						ctx.getSource().method_9226(() -> class_2561
								.method_43470("pool " + pool.size() + " -> trader_test.txt"), false);
						return 1;
					}));
		});
	}

	/**
	 * Builds "count item [+ count item] -> count id  (uses n)"; the costs show only the identifier
	 * path while the result shows the full identifier.
	 */
	private static String describe(class_1914 o) {
		class_7922<class_1792> reg = class_7923.field_41178;
		String secondCost = o.method_57557()
				.map(c -> " + " + c.comp_2425() + " " + reg.method_10221(c.comp_2424().comp_349()).method_12832())
				.orElse("");
		return o.method_57556().comp_2425() + " " + reg.method_10221(o.method_57556().comp_2424().comp_349()).method_12832()
				+ secondCost + " -> " + o.method_8250().method_7947() + " "
				+ reg.method_10221(o.method_8250().method_7909()) + "  (uses " + o.method_8248() + ")";
	}

	/**
	 * Works in two passes over the same three dimension keys and the same positions; nothing is
	 * built unless every platform position is already loaded.
	 */
	private static String run(MinecraftServer server) {
		List<String> out = new ArrayList<>();

		boolean ready = true;
		int k = 0;
		for (class_5321<class_1937> dim : List.of(class_1937.field_25179,
				class_1937.field_25180, class_1937.field_25181)) {
			class_3218 level = server.method_3847(dim);
			var pos = new class_2338(7000 + 40 * k++, 120, 7000);
			// Shifting by 4 turns block coordinates into chunk coordinates, e.g. x 7040 gives
			// chunk 440.
			level.method_17988(pos.method_10263() >> 4, pos.method_10260() >> 4, true);
			// The &= makes one unloaded dimension fail the whole check; the chunks stay requested,
			// so a rerun a few seconds later can pass.
			ready &= level.method_37118(pos);
		}
		if (!ready) return "chunks loading - run /btoanchortest again in a few seconds";

		int i = 0;
		for (class_5321<class_1937> dim : List.of(class_1937.field_25179,
				class_1937.field_25180, class_1937.field_25181)) {
			class_3218 level = server.method_3847(dim);
			// Recomputes the first pass's position from i, so x is 7000, 7040 and 7080 again.
			var pos = new class_2338(7000 + 40 * i, 120, 7000);
			level.method_17988(pos.method_10263() >> 4, pos.method_10260() >> 4, true);
			// Lays a 7x7 floor one block below pos, then places at pos the block that
			// RespawnAnchors checks for as an anchor.
			for (var p : class_2338.method_10097(pos.method_10069(-3, -1, -3), pos.method_10069(3, -1, 3))) {
				level.method_8652(p, class_2246.field_9987.method_9564(), 2);
			}
			level.method_8652(pos, class_2246.field_23152.method_9564(), 2);

			// The UUID comes from a fixed name per dimension index, so reruns reuse the same
			// profile.
			var fp = FakePlayer.get(level,
					new GameProfile(UUID.nameUUIDFromBytes(("btoanchor" + i).getBytes()), "anchor" + i));
			fp.method_24203(pos.method_10263() + 2.5, pos.method_10264(), pos.method_10260() + 0.5);

			var sb = new StringBuilder(dim.method_29177().method_12832()).append(": ");
			// The anchor is not reset between items, so each entry shows the charge and realm
			// after all items used so far, not after that item alone.
			for (class_1792 fuel : List.of(class_1802.field_8801,
					class_1802.field_8207, class_1802.field_8070,
					class_1802.field_8449)) {
				var stack = new class_1799(fuel, 2);
				fp.method_6122(class_1268.field_5808, stack);
				RespawnAnchors.useItemOn(stack, level.method_8320(pos), level, pos, fp,
						class_1268.field_5808);
				class_2680 s = level.method_8320(pos);
				sb.append(class_7923.field_41178.method_10221(fuel).method_12832())
						.append(" -> charge ").append(s.method_11654(class_4969.field_23153))
						.append(" realm ").append(s.method_11654(AnchorRealm.REALM).method_15434())
						.append("; ");
			}
			sb.append("canSetSpawn ")
					.append(class_4969.method_27353(level)).append("; ");

			// Death with the anchor as respawn point, then without.
			for (boolean anchored : new boolean[]{true, false}) {
				fp.method_6033(20.0F);
				fp.method_31548().method_5448();
				fp.method_31548().method_7394(new class_1799(class_1802.field_8831, 5));
				// Passing null for both dimension and position clears the respawn point for the
				// plain-death case.
				fp.method_26284(anchored ? dim : null, anchored ? pos : null, 0.0F, true, false);
				// Drops and bolts within 8 blocks are removed first, so the counts below come only
				// from this death.
				var box = new class_238(pos).method_1014(8.0);
				for (var e : level.method_18467(class_1542.class, box)) e.method_31472();
				for (var b : level.method_18467(class_1538.class, box)) b.method_31472();
				fp.method_6033(0.0F);
				fp.method_6078(level.method_48963().method_48830());
				// Splits the drops by kind: the five planted items count as dirt, and any other
				// drop counts as mystery meat.
				int items = level.method_18467(class_1542.class, box).stream()
						.filter(drop -> drop.method_6983().method_31574(class_1802.field_8831))
						.mapToInt(drop -> drop.method_6983().method_7947()).sum();
				int meat = level.method_18467(class_1542.class, box).stream()
						.filter(drop -> !drop.method_6983().method_31574(class_1802.field_8831))
						.mapToInt(drop -> drop.method_6983().method_7947()).sum();
				int bolts = level.method_18467(class_1538.class, box).size();
				sb.append(anchored ? "anchored death" : "plain death").append(": ")
						.append(items).append(" dirt left (+").append(meat).append(" mystery meat), ")
						.append(bolts).append(" lightning; ");
			}
			out.add(sb.toString());
			i++;
		}
		return String.join("\n", out);
	}
}
