package ixveren.java.discord;

import ixveren.java.VillageAbandonment;
import ixveren.java.structure.SpawnDistanceRules;

import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3449;
import net.minecraft.class_5138;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/**
 * Derives a "where is this player" label from the structure they stand in, plus whether a base
 * machine is nearby, and sends it to clients that can receive it whenever it changes.
 *
 * <p>Structure keys take the form {@code bto.discord.structure.<namespace>.<path>[_variant]}.
 */
public final class DiscordContext {

    private DiscordContext() {}

    /** Blocks that mark a base for the {@link Payload#base()} flag. */
    public static final class_6862<class_2248> MACHINES = class_6862.method_40092(class_7924.field_41254,
            class_2960.method_60655("better-than-ocelots", "discord_base_machines"));
    /** Radius of the machine scan around the player. */
    public static final int BASE_RADIUS = 16;

    /** Server->client: the player's structure key and whether a base machine is nearby. */
    public record Payload(String structureKey, boolean base) implements class_8710 {
        public static final class_8710.class_9154<Payload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("better-than-ocelots", "discord_context"));
        /**
         * The writer and reader must handle the same fields in the same order with the same
         * 256-character limit, or the client reads a corrupted payload.
         */
        public static final class_9139<class_2540, Payload> CODEC = class_9139.method_56437(
                (buf, p) -> {buf.method_10788(p.structureKey, 256); buf.method_52964(p.base); },
                buf -> new Payload(buf.method_10800(256), buf.readBoolean()));
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return TYPE; }
    }

    /** Derivation cadence in ticks. */
    private static final int INTERVAL = 40;
    /** Last derived state per player, so an unchanged value is never resent. */
    private static final Map<UUID, Payload> LAST = new HashMap<>();

    /**
     * This must run once at startup, so the payload type is registered before the tick handler
     * sends anything.
     */
    public static void register() {
        PayloadTypeRegistry.playS2C().register(Payload.TYPE, Payload.CODEC);
        ServerTickEvents.END_SERVER_TICK.register(DiscordContext::tick);
        // Dropping the entry on disconnect keeps LAST from growing with every player who ever
        // joined.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                LAST.remove(handler.method_32311().method_5667()));
        // Forget any stale state on join so a fresh connection always receives the current value.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                LAST.remove(handler.method_32311().method_5667()));
    }

    private static void tick(MinecraftServer server) {
        // This runs only on ticks divisible by 40, once every two seconds at the normal 20 ticks
        // per second.
        if (server.method_3780() % INTERVAL != 0) return;
        for (class_3222 player : server.method_3760().method_14571()) {
            // Skipped players are never stored in LAST, so they are checked again on every cycle.
            if (!ServerPlayNetworking.canSend(player, Payload.TYPE)) continue; // client can't receive it
            class_3218 level = player.method_51469();
            class_2338 pos = player.method_24515();
            Payload now = new Payload(structureKey(level, pos), nearMachine(level, pos));
            // Record equality compares both fields. A player with no stored entry gets null here,
            // so their first value is always sent.
            if (now.equals(LAST.get(player.method_5667()))) continue; // unchanged -> nothing to send
            LAST.put(player.method_5667(), now);
            ServerPlayNetworking.send(player, now);
        }
    }

    /**
     * Whether a block tagged {@link #MACHINES} sits within {@link #BASE_RADIUS} blocks of {@code pos},
     * scanned straight from the loaded chunk sections.
     */
    static boolean nearMachine(class_3218 level, class_2338 pos) {
        int r = BASE_RADIUS;
        // A shift by 4 floors to the 16-block section, including negative values: y=70, r=16 gives
        // sections 54>>4=3 through 86>>4=5. Both ends are clamped by the level's bounds.
        int minSec = Math.max(level.method_32891(), (pos.method_10264() - r) >> 4);
        int maxSec = Math.min(level.method_31597() - 1, (pos.method_10264() + r) >> 4);
        // This covers every chunk touched by the cube of side 2r+1. For x=-3 it gives chunks
        // -19>>4=-2 through 13>>4=0.
        for (int cx = (pos.method_10263() - r) >> 4; cx <= ((pos.method_10263() + r) >> 4); cx++)
            for (int cz = (pos.method_10260() - r) >> 4; cz <= ((pos.method_10260() + r) >> 4); cz++) {
                class_2818 chunk = level.method_14178().method_21730(cx, cz);
                // A null chunk is skipped, so those areas never report a machine.
                if (chunk == null) continue;
                for (int sy = minSec; sy <= maxSec; sy++) {
                    class_2826 section = chunk.method_38259(level.method_31603(sy));
                    // The section-level test drops any section with no MACHINES state. The
                    // 4096-block loop below runs only where a match is possible.
                    if (section.method_38292() || !section.method_19523(s -> s.method_26164(MACHINES))) continue;
                    // These are the section's world origin. For example, cx=-2 gives baseX=-32.
                    int baseY = sy << 4, baseZ = cz << 4, baseX = cx << 4;
                    for (int y = 0; y < 16; y++) {
                        int wy = baseY + y;
                        for (int z = 0; z < 16; z++) {
                            int wz = baseZ + z;
                            for (int x = 0; x < 16; x++) {
                                int wx = baseX + x;
                                // The coordinate deltas are widened to long before squaring.
                                long dx = wx - pos.method_10263(), dy = wy - pos.method_10264(), dz = wz - pos.method_10260();
                                // This turns the cube into a sphere: a block counts only when
                                // dx²+dy²+dz² ≤ 16²=256.
                                if (dx * dx + dy * dy + dz * dz > (long) r * r) continue;
                                // The first match ends the whole scan, so the scan order does not
                                // matter.
                                if (section.method_12254(x, y, z).method_26164(MACHINES)) return true;
                            }
                        }
                    }
                }
            }
        return false;
    }

    /** The first valid structure the player is standing in (feet, else below), or {@code ""}. */
    static String structureKey(class_3218 level, class_2338 pos) {
        class_5138 mgr = level.method_27056();
        var reg = level.method_30349().method_30530(class_7924.field_41246);
        // The feet position is tried before the block below, so standing on a structure's top
        // surface still counts.
        for (class_2338 sample : new class_2338[] {pos, pos.method_10074()}) {
            Map<class_3195, LongSet> here = mgr.method_41037(sample);
            // When structures overlap, the key comes from the first one that this map yields and
            // that passes both checks.
            for (class_3195 structure : here.keySet()) {
                class_3449 start = mgr.method_38854(sample, structure);
                // Starts that fail this check are ignored, and the loop tries the next structure.
                if (!start.method_16657()) continue;
                class_2960 id = reg.method_10221(structure);
                if (id == null) continue;
                // For example, minecraft:village_plains in a FULL zone gives
                // "bto.discord.structure.minecraft.village_plains_abandoned".
                return "bto.discord.structure." + id.method_12836() + "." + id.method_12832()
                        + variant(level, id, start);
            }
        }
        // The empty key is sent like any other value, so leaving a structure still produces an
        // update.
        return "";
    }

    /**
     * Variant suffix: the abandonment zone for villages, {@code _looted} for looted desert and
     * jungle pyramids, otherwise {@code ""}.
     */
    private static String variant(class_3218 level, class_2960 id, class_3449 start) {
        String path = id.method_12832();
        class_2338 c = start.method_14969().method_22874();
        if (path.startsWith("village_")) {
            // The switch has no default, so adding a zone constant stops compiling until it is
            // handled here.
            return switch (VillageAbandonment.zoneFor(level.method_43126(), c)) {
                case FULL -> "_abandoned";
                case SEMI -> "_semi";
                case NONE -> "";
            };
        }
        if ((path.equals("desert_pyramid") || path.equals("jungle_pyramid"))
                && SpawnDistanceRules.isLootedTemple(level, start.method_14969())) {
            return "_looted";
        }
        return "";
    }
}
