/*
 * Runs a replacement hostile spawner from the end of each server tick. It walks the entities of
 * one level and counts cap-eligible mobs as surface or underground; every 20 ticks it removes
 * those outside the horizontal box round every player. The caps scale with how many chunks the
 * 17x17 squares cover. While either cap is open, one random spot per chunk of the 15x15 squares
 * goes to trySpot, which sends a wet or dry pack to spawnInChunk. The public static helpers hold
 * no state except the spawning flag.
 */
package ixveren.java;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3730;
import net.minecraft.class_4076;
import net.minecraft.class_4538;
import net.minecraft.class_5483;
import net.minecraft.class_5819;
import net.minecraft.class_6012;
import net.minecraft.class_6862;
import net.minecraft.class_6908;
import net.minecraft.class_7924;
import net.minecraft.class_9169;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public final class MonsterSpawning {
    private MonsterSpawning() {}

    /**
     * Appears here only in the registration log; the per-tick caps are built from SURFACE_CAP and
     * UNDERGROUND_CAP alone.
     */
    public static final int HOSTILE_CAP = 70;
    public static final int SURFACE_CAP = 35;
    public static final int UNDERGROUND_CAP = 35;

    /**
     * Divisor that scales each cap by covered chunks: 578 distinct chunks give 35 * 578 / 256 = 79
     * per cap, and a single 289-chunk square gives 39, since integer division truncates.
     */
    public static final int CAP_AREA = 256;
    public static final int SPAWN_RADIUS = 7;     // 15x15 = the spawn square
    public static final int CAP_RADIUS = 8;       // 17x17 = the counted region
    public static final int DESPAWN_DISTANCE = 128; // horizontal box half-width
    /**
     * A pack position is rejected when the level's method_18458 check at this distance is true for
     * it.
     */
    public static final double MIN_DISTANCE_FROM_PLAYER = 24.0;
    public static final int GROUPS = 3;
    public static final int TRIES_PER_GROUP = 4;
    public static final int PACK_WANDER = 6;
    /**
     * Chance that a water spot with no field_6118 entry still gets a water pack; compared against
     * a float from method_43057.
     */
    public static final float WATER_SPOT_CHANCE = 0.50F;

    /**
     * Block tag key in registry field_41254; canStandOn rejects any floor carrying it.
     */
    public static final class_6862<class_2248> CANNOT_SPAWN_ON =
        class_6862.method_40092(class_7924.field_41254, BetterThanWolvesTilling.id("mobs_cannot_spawn_on"));

    /** True while this class is spawning a mob. */
    public static boolean spawning = false;

    /**
     * Hooks onServerTick into the end of every server tick; the log call only reports the
     * constants.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(MonsterSpawning::onServerTick);
        BetterThanWolvesTilling.LOGGER.info(
            "[better-than-ocelots] BTW hostile spawning registered: cap {} (surface {} + underground {}) per {} chunks"
                + " of the 17x17 squares round each player and the world spawn, packs in the 15x15,"
                + " despawn beyond {} blocks (horizontal box).",
            HOSTILE_CAP, SURFACE_CAP, UNDERGROUND_CAP, CAP_AREA,
            DESPAWN_DISTANCE);
    }

    /**
     * The chunk keys of the squares of the given radius round each active player and the world spawn.
     */
    public static Set<Long> squares(class_3218 level, int radius) {
        // The set removes duplicates, so a chunk inside several overlapping squares counts once
        // toward the caps and gets only one spot per tick; insertion order fixes the walk order.
        Set<Long> chunks = new LinkedHashSet<>();
        List<class_1923> centres = new ArrayList<>();
        // The level's own point is always a centre, even with no qualifying players, so there are
        // always at least (2r+1)^2 keys.
        centres.add(new class_1923(level.method_43126()));
        for (class_1657 player : level.method_18456()) {
            if (!player.method_7325() && !player.method_31481()) {
                centres.add(player.method_31476());
            }
        }
        for (class_1923 c : centres) {
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    chunks.add(class_1923.method_8331(c.field_9181 + x, c.field_9180 + z));
                }
            }
        }
        return chunks;
    }

    /**
     * The test is a square box, not a circle, and ignores y: a player at x=0, z=0 covers a mob at
     * (128, 128), which is about 181 blocks away diagonally, but not one at x=129.
     */
    public static boolean nearPlayer(class_1937 level, double x, double z) {
        for (class_1657 player : level.method_18456()) {
            // Players for whom method_7325 is true never keep a mob near.
            if (!player.method_7325()
                    && Math.abs(player.method_23317() - x) <= DESPAWN_DISTANCE
                    && Math.abs(player.method_23321() - z) <= DESPAWN_DISTANCE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first heightmap decides most columns; a position below it still counts as under sky if
     * it holds fluid and sits at or above the second heightmap.
     */
    public static boolean underSky(class_1937 level, class_2338 pos) {
        if (pos.method_10264() >= level.method_8624(
                class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260())) {
            return true;
        }
        return !level.method_8316(pos).method_15769()
            && pos.method_10264() >= level.method_8624(
                class_2902.class_2903.field_13200, pos.method_10263(), pos.method_10260());
    }

    /** Only monster-category mobs that may despawn count toward the cap. */
    public static boolean appliesToCap(class_1297 entity) {
        // Requires category field_6302, a class_1308 instance, and both method_5947 and
        // method_17326 false; anything else is never counted or swept.
        return entity.method_5864().method_5891() == class_1311.field_6302
            && entity instanceof class_1308 mob
            && !mob.method_5947() && !mob.method_17326();
    }

    /** Monsters use the horizontal despawn distance; other categories keep the original. */
    public static int despawnDistance(class_1311 category, int original) {
        // Lets a caller substitute the 128-block box half-width only for category field_6302;
        // every other category passes through unchanged.
        return category == class_1311.field_6302 ? DESPAWN_DISTANCE : original;
    }

    /**
     * Whether a mob may stand on the given floor: it needs a collision shape, a few blocks are
     * excluded, and nothing tagged {@code mobs_cannot_spawn_on} qualifies. Ice only bears a null
     * type, or the one allowed type in biomes of the matching tag.
     */
    public static boolean canStandOn(class_1922 level, class_2338 floor, class_2680 state,
                                     @Nullable class_1299<?> type) {
        // An empty collision shape, the excluded method_51364 value, or the custom tag each reject
        // the floor before the ice rule is reached.
        if (state.method_26220(level, floor).method_1110()
                || state.method_51364() == class_2766.field_12651
                || state.method_26164(CANNOT_SPAWN_ON)) {
            return false;
        }
        // On a field_15503 floor, a null type always passes; this is the case for canSpawnAt. A
        // non-null type passes only if it is field_6079 and the level is a class_4538 whose biome
        // at the floor has tag field_36516.
        if (state.method_26164(class_3481.field_15503)) {
            return type == null || type == class_1299.field_6079
                && level instanceof class_4538 reader
                && reader.method_23753(floor).method_40220(class_6908.field_36516);
        }
        return true;
    }

    /**
     * Each tick: sweeps far monsters every second, counts the rest against the surface and
     * underground caps, then tries one random spot per chunk of the spawn squares.
     */
    private static void onServerTick(MinecraftServer server) {
        // Only the level from method_30002 is ever counted or spawned into.
        class_3218 level = server.method_30002();
        // Ends the tick with no sweep or spawn when difficulty is field_5801, the field_19390 rule
        // is off, or the level has no players.
        if (level.method_8407() == class_1267.field_5801
                || !level.method_8450().method_8355(class_1928.field_19390)
                || level.method_18456().isEmpty()) {
            return;
        }

        // Uses the server tick counter, so the sweep runs on ticks 0, 20, 40 and so on.
        boolean sweep = server.method_3780() % 20 == 0;
        int surface = 0;
        int underground = 0;
        List<class_1308> stale = null;
        for (class_1297 entity : level.method_27909()) {
            if (!appliesToCap(entity)) continue;
            // A swept mob is skipped with continue, so it never counts toward either cap in the
            // same tick it is removed.
            if (sweep && entity instanceof class_1308 mob
                    && !nearPlayer(level, mob.method_23317(), mob.method_23321())
                    && mob.method_5974(Double.MAX_VALUE)) {
                if (stale == null) stale = new ArrayList<>();
                stale.add(mob);
                continue;
            }
            if (underSky(level, entity.method_24515())) surface++;
            else underground++;
        }
        // Removal waits until the walk over method_27909 has finished, so the collection being
        // walked is not changed mid-iteration.
        if (stale != null) stale.forEach(class_1297::method_31472);

        int chunks = squares(level, CAP_RADIUS).size();
        // The cap is recomputed every tick from current player positions, so it grows or shrinks
        // as players spread apart or gather.
        int surfaceCap = SURFACE_CAP * chunks / CAP_AREA;
        int undergroundCap = UNDERGROUND_CAP * chunks / CAP_AREA;
        if (server.method_3780() % 1200 == 0) {
            BetterThanWolvesTilling.LOGGER.info(
                "[better-than-ocelots] hostile mobs: surface {}/{}, underground {}/{}",
                surface, surfaceCap, underground, undergroundCap);
        }
        // Uses <=, so a count equal to its cap still leaves that side open.
        boolean surfaceOpen = surface <= surfaceCap;
        boolean undergroundOpen = underground <= undergroundCap;
        // When both sides are full, the chunk scan below is skipped entirely.
        if (!surfaceOpen && !undergroundOpen) return;

        class_5819 random = level.method_8409();
        int bottom = level.method_31607();
        for (long key : squares(level, SPAWN_RADIUS)) {
            class_2818 chunk = level.method_14178().method_21730(
                class_1923.method_8325(key), class_1923.method_8332(key));
            if (chunk == null) continue;
            int section = chunk.method_12040();
            if (section < 0) continue;
            // Converts the section index to a block y and adds 15. For example, 64 gives top 79,
            // and with bottom -64 the next line draws y from -64 to 78, since method_43048
            // excludes its bound.
            int top = class_4076.method_18688(chunk.method_31604(section)) + 16 - 1;
            if (top <= bottom) continue;
            trySpot(level, chunk, bottom + random.method_43048(top - bottom),
                random, surfaceOpen, undergroundOpen);
        }
    }

    private static void trySpot(class_3218 level, class_2818 chunk, int y,
                                class_5819 random, boolean surfaceOpen, boolean undergroundOpen) {
        // Picks a column uniformly inside the chunk's 16x16 area at the drawn height.
        class_2338 start = new class_2338(chunk.method_12004().method_8326() + random.method_43048(16), y,
                chunk.method_12004().method_8328() + random.method_43048(16));
        class_2680 state = level.method_8320(start);
        if (state.method_26212(level, start)) return;
        // A spot is dropped when the cap for its own side, as classed by underSky, is full; the
        // other side's state does not matter.
        if (underSky(level, start) ? !surfaceOpen : !undergroundOpen) return;
        // The wet branch runs on a field_15517 fluid; any other spot tries a land pack.
        if (level.method_8316(start).method_15767(class_3486.field_15517)) {
            // guardian spots always try; other water spots only at WATER_SPOT_CHANCE
            if (guardianSpot(level, start) || random.method_43057() < WATER_SPOT_CHANCE) {
                spawnInChunk(level, start, random, true);
            }
        } else {
            spawnInChunk(level, start, random, false);
        }
    }

    /** Whether the type's spawn location is in water. */
    public static boolean isWaterMonster(class_1299<?> type) {
        return class_1317.method_6159(type) == class_9169.field_48743;
    }

    /**
     * True when the monster spawn list at this position contains type field_6118.
     */
    private static boolean guardianSpot(class_3218 level, class_2338 pos) {
        return level.method_14178().method_12129()
            .method_12113(level.method_23753(pos), level.method_27056(),
                class_1311.field_6302, pos).method_34994().stream()
            .anyMatch(d -> d.field_9389 == class_1299.field_6118);
    }

    private static void spawnInChunk(class_3218 level, class_2338 start, class_5819 random, boolean water) {
        int spawned = 0;
        // Each of the three groups restarts from the same start position but keeps the shared
        // spawned counter.
        for (int group = 0; group < GROUPS; group++) {
            int x = start.method_10263();
            int y = start.method_10264();
            int z = start.method_10260();
            class_5483.class_1964 entry = null;
            for (int attempt = 0; attempt < TRIES_PER_GROUP; attempt++) {
                // Each try shifts x and z by -5 to 5, and the shifts accumulate, so after four
                // tries a position can be up to 20 blocks from start; y never changes.
                x += random.method_43048(PACK_WANDER) - random.method_43048(PACK_WANDER);
                z += random.method_43048(PACK_WANDER) - random.method_43048(PACK_WANDER);
                class_2338 pos = new class_2338(x, y, z);
                double sx = x + 0.5;
                double sz = z + 0.5;
                if (level.method_37118(pos)
                        && nearPlayer(level, sx, sz)
                        && !level.method_18458(sx, y, sz, MIN_DISTANCE_FROM_PLAYER)
                        && canSpawnAt(level, pos, water)) {
                    // The mob entry is chosen once per group, at the first position passing all
                    // checks, and is reused for later tries in that group.
                    if (entry == null) {
                        class_6012<class_5483.class_1964> mobs = level.method_14178().method_12129()
                            .method_12113(level.method_23753(pos), level.method_27056(), class_1311.field_6302, pos);
                        // Water packs draw from the full list; land packs draw from a list with
                        // water types removed, so on land only an empty pick can end the group.
                        Optional<class_5483.class_1964> pick = water ? mobs.method_34992(random)
                            : class_6012.method_34988(mobs.method_34994().stream()
                                .filter(d -> !isWaterMonster(d.field_9389)).toList()).method_34992(random);
                        if (pick.isEmpty() || isWaterMonster(pick.get().field_9389) != water) {
                            break; // no fitting mob: give up on this group
                        }
                        entry = pick.get();
                    }
                    class_1299<?> type = entry.field_9389;
                    // wouldn't spawn: not a hostile, not summonable,
                    // wrong medium for the spot, or no room for the body.
                    if (type.method_5891() != class_1311.field_6302 || !type.method_5896()
                            || (water && !class_1317.method_56558(type, level, pos))
                            || !level.method_18026(type.method_58629(sx, y, sz))) {
                        continue;
                    }
                    spawning = true;
                    try {
                        // If this placement check fails, the try is used up without creating a
                        // mob.
                        if (class_1317.method_20638(type, level, class_3730.field_16459, pos, random)) {
                            if (type.method_5883(level) instanceof class_1308 mob) {
                                mob.method_5808(sx, y, sz, random.method_43057() * 360.0F, 0.0F);
                                if (mob.method_5979(level, class_3730.field_16459) && mob.method_5957(level)) {
                                    mob.method_5943(level, level.method_8404(pos), class_3730.field_16459, null);
                                    level.method_30771(mob);
                                    spawned++;
                                } else {
                                    // A created mob that fails either check is discarded, and the
                                    // loop moves on to the next try.
                                    mob.method_31472();
                                    continue;
                                }
                                // Counts across all groups; once the total reaches the mob's
                                // method_5945 value, the whole call ends, not just this group.
                                if (spawned >= mob.method_5945()) return;
                            } else {
                                // If the created entity is not a class_1308, all remaining groups
                                // are abandoned.
                                return;
                            }
                        }
                    } finally {
                        // Reset in finally, so the flag never stays true after an exception or an
                        // early return.
                        spawning = false;
                    }
                }
            }
        }
    }

    /**
     * The spot must not be a solid block; a spot holding fluid suits only a water pack, a dry one
     * only a land pack with a standable floor below.
     */
    private static boolean canSpawnAt(class_3218 level, class_2338 pos, boolean water) {
        class_2680 state = level.method_8320(pos);
        if (state.method_26212(level, pos)) return false;
        // Any fluid at the position decides the result directly, so wet positions never need a
        // floor.
        if (!level.method_8316(pos).method_15769()) return water;
        if (water) return false;
        class_2338 floor = pos.method_10074();
        // Passing null means a field_15503 floor always qualifies at this stage.
        return canStandOn(level, floor, level.method_8320(floor), null);
    }

}
