package ixveren.java.death;

import ixveren.java.ModAttachments;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1542;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4844;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/**
 * Death counts and last spawn times per player. Items thrown by a player get a
 * despawn time; past it they vanish once that player has died more than once
 * since the drop.
 */
public final class DeathDrops extends class_18 {
	/** Grace ticks of a drop (10800 ticks, nine minutes). */
	public static final long GRACE_TICKS = 24000L / 20L * 3L * 3L;
	private static final String DATA_NAME = "better-than-ocelots_death_drops";

	/** Grace clock of a dropped item: the player, deaths at drop time, despawn tick. */
	public record DeathDrop(UUID player, int deathsAtDrop, long despawnAt) {
		public static final Codec<DeathDrop> CODEC = RecordCodecBuilder.create(instance -> instance.group(
				class_4844.field_25122.fieldOf("player").forGetter(DeathDrop::player),
				Codec.INT.fieldOf("deaths").forGetter(DeathDrop::deathsAtDrop),
				Codec.LONG.fieldOf("despawn_at").forGetter(DeathDrop::despawnAt)
		).apply(instance, DeathDrop::new));
	}

	private final Map<UUID, Integer> deaths = new HashMap<>();
	/**
	 * World time of each player's last respawn, or first join. Drops made within
	 * the grace window after it despawn at that time plus the grace.
	 */
	private final Map<UUID, Long> lastSpawn = new HashMap<>();

	public static void register() {
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			// Respawns without a death, such as leaving the End, neither count as a death nor
			// reset the spawn time.
			if (!alive) {
				DeathDrops data = get(newPlayer.field_13995);
				data.deaths.merge(newPlayer.method_5667(), 1, Integer::sum);
				data.lastSpawn.put(newPlayer.method_5667(), now(newPlayer.field_13995));
				data.method_80();
			}
		});
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			DeathDrops data = get(server);
			// Only the first join sets a spawn time, and later joins keep it. Only a new entry
			// marks the data for saving.
			if (data.lastSpawn.putIfAbsent(handler.field_14140.method_5667(), now(server)) == null) {
				data.method_80();
			}
		});
	}

	public static DeathDrops get(MinecraftServer server) {
		// Kept in the overworld's storage, so every dimension shares one instance and one clock.
		return server.method_30002().method_17983()
				.method_17924(new class_18.class_8645<>(DeathDrops::new, DeathDrops::load, null), DATA_NAME);
	}

	/** Game time of the overworld. */
	static long now(MinecraftServer server) {
		return server.method_30002().method_8510();
	}

	/** Called when an item thrown by a player spawns; arms its despawn clock. */
	public static void markDropped(class_1542 item, class_3222 player) {
		MinecraftServer server = player.field_13995;
		DeathDrops data = get(server);
		long now = now(server);
		// within the grace window after spawning, the grace counts from the spawn
		long grace = GRACE_TICKS;
		// A missing spawn time defaults to one grace before now, so the gap equals the grace and
		// the full grace applies. Example: spawn at tick 1000 and a drop at 4000 give a gap of
		// 3000 and a despawn at 11800, which is the spawn plus 10800.
		long sinceSpawn = now - data.lastSpawn.getOrDefault(player.method_5667(), now - GRACE_TICKS);
		// A negative gap, with the clock behind the recorded spawn, keeps the full grace.
		if (sinceSpawn >= 0 && sinceSpawn < grace) {
			grace -= sinceSpawn;
		}
		item.method_35190();
		item.setAttached(ModAttachments.DEATH_DROP,
				new DeathDrop(player.method_5667(), data.deaths.getOrDefault(player.method_5667(), 0),
						now + grace));
	}

	/** True when the drop's grace is over and its player has died more than once since dropping. */
	public static boolean shouldVanish(class_3218 level, DeathDrop drop) {
		MinecraftServer server = level.method_8503();
		// Before its despawn tick a drop never vanishes, whatever the death count.
		if (now(server) < drop.despawnAt()) return false;
		// Needs at least two deaths after the drop. With 2 deaths at drop time, the count must
		// reach 4.
		return get(server).deaths.getOrDefault(drop.player(), 0) > drop.deathsAtDrop() + 1;
	}

	private static DeathDrops load(class_2487 tag, class_7225.class_7874 registries) {
		DeathDrops data = new DeathDrops();
		class_2487 deathsTag = tag.method_10562("deaths");
		for (String key : deathsTag.method_10541()) {
			// Keys are the UUID strings written by method_75. A malformed key throws here.
			data.deaths.put(UUID.fromString(key), deathsTag.method_10550(key));
		}
		class_2487 lastSpawnTag = tag.method_10562("last_spawn");
		for (String key : lastSpawnTag.method_10541()) {
			data.lastSpawn.put(UUID.fromString(key), lastSpawnTag.method_10537(key));
		}
		return data;
	}

	@Override
	public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
		class_2487 deathsTag = new class_2487();
		deaths.forEach((uuid, count) -> deathsTag.method_10569(uuid.toString(), count));
		tag.method_10566("deaths", deathsTag);
		class_2487 lastSpawnTag = new class_2487();
		lastSpawn.forEach((uuid, time) -> lastSpawnTag.method_10544(uuid.toString(), time));
		tag.method_10566("last_spawn", lastSpawnTag);
		return tag;
	}
}
