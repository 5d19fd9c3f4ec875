/*
 * A server world whose chunks sit in a map and are made on first use, with the game's per-tick
 * passes run inline from tick in simplified form, as noted at each.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's ServerWorld (class_3218): a server-side world of one dimension. */
public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_5321<class_1937> worldKey;

    public class_3218(MinecraftServer server, class_5321<class_1937> worldKey) {
        super(false);
        this.server = server;
        this.worldKey = worldKey;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    /** getRegistryKey */
    @Override
    public class_5321<class_1937> method_27983() {
        return worldKey;
    }

    /** getPlayers */
    @Override
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entityList()) {
            if (e instanceof class_3222 p) {
                out.add(p);
            }
        }
        return out;
    }

    /** spawnParticles(effect, x, y, z, count, dx, dy, dz, speed): nothing is drawn; the call is recorded; returns how many players would see them */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy,
            double dz, double speed) {
        spawnedParticles.add(effect.method_10295() + " " + x + " " + y + " " + z + " " + count + " " + dx + " " + dy + " " + dz + " " + speed);
        // Every player in this world is counted, unlike the game, which sends the particles only
        // to players within 32 blocks (512 when forced) and returns that count.
        return method_18456().size();
    }

    private final List<String> spawnedParticles = new ArrayList<>();

    /** Stand-in only: the particles sent so far, as "type x y z count dx dy dz speed". */
    public List<String> spawnedParticles() {
        return spawnedParticles;
    }

    private final class_3990 wanderingTraderManager = new class_3990();

    /**
     * tick(shouldKeepTicking): advances the clocks and ticks the entities, then the players on the server's list here
     * that are not among them (the local player's server half); the overworld may get a wandering trader
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        // Unlike the game's tick, there is no weather change, sleeping check, raid tick or block
        // event processing here.
        tickTime();
        method_8509(ambientDarkness());
        runScheduledBlockTicks();
        runScheduledFluidTicks();
        randomTicks();
        loadAroundPlayers();
        spawnNaturally();
        for (class_1297 e : new ArrayList<>(entityList())) {
            e.method_5982();
            if (e.method_31481()) continue;
            e.method_5773();
        }
        for (class_3222 player : new ArrayList<>(server.method_3760().method_14571())) {
            if (player.method_37908() == this && !entityList().contains(player)) player.method_5773();
        }
        if (worldKey == class_1937.field_25179) {
            // Of the overworld's special spawners only the wandering trader's runs; the game also
            // runs the phantom, patrol, cat and village siege spawners.
            wanderingTraderManager.method_6445(this, true, true);
        }
        chunkManager.field_17254.updateTrackers();
        method_18471();
        sendMarkedBlockEntities();
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    /** Stand-in only: the positions marked for the clients since the last flush (the chunk holders' pending updates). */
    private final java.util.Set<class_2338> markedForClients = new java.util.LinkedHashSet<>();

    /** updateListeners(pos, oldState, newState, flags): the position is marked for the clients (markForUpdate) */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        markedForClients.add(pos.method_10062());
    }

    /**
     * Stand-in only: the chunk holders' flush: the block entity at each marked position sends its update packet, if it
     * has one, to each listed player in this world (the local player's client through its connection).
     */
    private void sendMarkedBlockEntities() {
        List<class_2338> marked = new ArrayList<>(markedForClients);
        markedForClients.clear();
        for (class_2338 pos : marked) {
            class_2586 blockEntity = method_8321(pos);
            class_2596<class_2602> packet = blockEntity == null ? null : blockEntity.method_38235();
            if (packet == null) continue;
            for (class_3222 player : server.method_3760().method_14571()) {
                if (player.method_37908() == this) player.field_13987.method_14364(packet);
            }
        }
    }

    /** Stand-in only: the game's calculateAmbientDarkness, from the sun's angle at the time of day and the rain (0 at noon, 11 at midnight). */
    private int ambientDarkness() {
        double fraction = (method_8532() / 24000.0D - 0.25D) - Math.floor(method_8532() / 24000.0D - 0.25D);
        double angle = (fraction * 2.0D + 0.5D - Math.cos(fraction * Math.PI) / 2.0D) / 3.0D;
        double light = 1.0D - Math.max(0.0D, Math.min(1.0D, 1.0D - (Math.cos(angle * Math.PI * 2.0D) * 2.0D + 0.5D)));
        // Thunder does not darken the sky here, unlike the game, which also scales the light by
        // the thunder gradient.
        return (int) ((1.0D - light * (1.0D - method_8430(1.0F) * 5.0D / 16.0D)) * 11.0D);
    }

    /**
     * Stand-in only: the random ticks of each loaded chunk holding blocks within 8 chunks of a player (not a
     * spectator): randomTickSpeed random positions in each section holding blocks, where a randomly ticking
     * state gets its random tick.
     */
    private void randomTicks() {
        java.util.Set<Long> near = new java.util.LinkedHashSet<>();
        for (class_3222 player : method_18456()) {
            if (player.method_7325()) continue;
            class_1923 at = player.method_31476();
            for (int dx = -8; dx <= 8; dx++) {
                for (int dz = -8; dz <= 8; dz++) near.add(class_1923.method_8331(at.field_9181 + dx, at.field_9180 + dz));
            }
        }
        // Unlike the game's per-chunk tick, no lightning strikes and no snow or ice forms at the
        // surface in these chunks.
        for (long key : near) {
            class_2818 chunk = chunks.get(key);
            if (chunk == null) continue;
            class_1923 at = chunk.method_12004();
            int speed = method_8450().method_8356(class_1928.field_19399);
            for (int y : sectionsStoringStates(at.field_9181, at.field_9180)) {
                for (int i = 0; i < speed; i++) {
                    class_2338 pos = new class_2338(at.method_8326() + field_9229.method_43048(16),
                            y + field_9229.method_43048(16), at.method_8328() + field_9229.method_43048(16));
                    class_2680 state = method_8320(pos);
                    // Only block states get random ticks; the game also gives a randomly ticking
                    // fluid state at the same position its random tick.
                    if (state.method_26229()) state.method_26199(this, pos, field_9229);
                }
            }
        }
    }

    /** Stand-in only: the chunks within the simulation distance of each player are loaded, as their tickets would. */
    private void loadAroundPlayers() {
        int radius = server.method_3760().method_38651();
        for (class_3222 player : method_18456()) {
            class_1923 at = player.method_31476();
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) method_8497(at.field_9181 + dx, at.field_9180 + dz);
            }
        }
    }

    /**
     * Stand-in only: the natural spawner's pass (with mob spawning on): for each group whose
     * non-persistent mobs in the chunks within 8 of a player are under its capacity (scaled by
     * those chunks per 17x17), one try in each of those chunks that is loaded; no monsters in peaceful.
     */
    private void spawnNaturally() {
        if (!method_8450().method_8355(class_1928.field_19390)) return;
        java.util.Set<Long> chunks = new java.util.LinkedHashSet<>();
        for (class_3222 player : method_18456()) {
            if (player.method_7325()) continue;
            class_1923 at = player.method_31476();
            for (int dx = -8; dx <= 8; dx++) {
                for (int dz = -8; dz <= 8; dz++) chunks.add(class_1923.method_8331(at.field_9181 + dx, at.field_9180 + dz));
            }
        }
        if (chunks.isEmpty()) return;
        for (class_1311 group : class_1311.values()) {
            if (group.method_6134() <= 0 || group == class_1311.field_6302 && method_8407() == class_1267.field_5801) continue;
            long count = 0;
            for (class_1297 e : entityList()) {
                if (e.method_5864().method_5891() == group && !(e instanceof class_1308 mob && mob.method_5947())
                        && chunks.contains(e.method_31476().method_8324())) count++;
            }
            if (count >= (long) group.method_6134() * chunks.size() / 289) continue;
            for (long key : chunks) {
                class_2818 chunk = this.chunks.get(key);
                if (chunk == null) continue;
                class_1948.method_8663(group, this, chunk, new class_1948.class_5261() {}, new class_1948.class_5259() {});
            }
        }
    }

    /** block ticks waiting for their time: position, block, due time */
    private final List<Object[]> scheduledBlockTicks = new ArrayList<>();

    /** scheduleBlockTick(pos, block, delay): runs the block's scheduled tick after delay world ticks, unless one is queued there for it */
    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        if (queued(scheduledBlockTicks, pos, block)) return;
        scheduledBlockTicks.add(new Object[] {pos.method_10062(), block, method_8510() + delay});
    }

    /** fluid ticks waiting for their time: position, fluid, due time */
    private final List<Object[]> scheduledFluidTicks = new ArrayList<>();

    /** scheduleFluidTick(pos, fluid, delay): runs the fluid's scheduled tick after delay world ticks, unless one is queued there for it */
    @Override
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
        if (queued(scheduledFluidTicks, pos, fluid)) return;
        scheduledFluidTicks.add(new Object[] {pos.method_10062(), fluid, method_8510() + delay});
    }

    /** Stand-in only: whether a tick for that block or fluid at that position is already queued (the game merges them). */
    private static boolean queued(List<Object[]> ticks, class_2338 pos, Object type) {
        for (Object[] t : ticks) {
            if (t[1] == type && t[0].equals(pos)) return true;
        }
        return false;
    }

    /** Stand-in only: runs the due fluid ticks whose fluid is still in place. */
    private void runScheduledFluidTicks() {
        List<Object[]> due = new ArrayList<>();
        scheduledFluidTicks.removeIf(t -> (long) t[2] <= method_8510() && due.add(t));
        for (Object[] t : due) {
            class_2338 pos = (class_2338) t[0];
            class_3610 state = method_8316(pos);
            if (state.method_15772() == t[1] && state.method_15772() instanceof class_3609 flowable) {
                flowable.method_15778(this, pos, state);
            }
        }
    }

    /** Stand-in only: runs the due block ticks whose block is still in place. */
    private void runScheduledBlockTicks() {
        List<Object[]> due = new ArrayList<>();
        // Due ticks run in the order they were queued, not sorted by due time and priority as in
        // the game, and with no cap on how many run in one tick.
        scheduledBlockTicks.removeIf(t -> (long) t[2] <= method_8510() && due.add(t));
        for (Object[] t : due) {
            class_2338 pos = (class_2338) t[0];
            class_2680 state = method_8320(pos);
            if (state.method_27852((class_2248) t[1])) {
                state.method_26202(this, pos, field_9229);
            }
        }
    }

    @Override
    public String toString() {
        return "ServerLevel[" + worldKey.method_29177() + "]";
    }

    private long seed;
    private final class_3215 chunkManager = new class_3215(this);

    /** getSeed */
    @Override
    public long method_8412() {
        return seed;
    }

    /** Stand-in only: sets the world seed (no world generation uses it here). */
    public void setSeed(long seed) {
        this.seed = seed;
    }

    /** getChunkManager */
    public class_3215 method_14178() {
        return chunkManager;
    }

    /** getRegistryManager: the server's */
    @Override
    public class_5455 method_30349() {
        return server != null ? server.method_30611() : super.method_30349();
    }

    private final java.util.Map<Long, class_2818> chunks = new java.util.HashMap<>();

    /** isChunkLoaded(chunkX, chunkZ): loaded round a player, or by getting the chunk or setting a block in it */
    @Override
    public boolean method_8393(int chunkX, int chunkZ) {
        return chunks.containsKey(class_1923.method_8331(chunkX, chunkZ));
    }

    /** setBlockState(pos, state, flags): the chunk is loaded first, as in the game */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (!method_31606(pos)) method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
        return super.method_8652(pos, state, flags);
    }

    /** getChunk(chunkX, chunkZ): the chunk, loaded first when it is not yet */
    @Override
    public class_2818 method_8497(int chunkX, int chunkZ) {
        class_2818 chunk = chunks.get(class_1923.method_8331(chunkX, chunkZ));
        if (chunk == null) {
            chunk = super.method_8497(chunkX, chunkZ);
            chunks.put(class_1923.method_8331(chunkX, chunkZ), chunk);
            load(chunk);
        }
        return chunk;
    }

    /** Stand-in only: whether new chunks get the plain terrain (a default world) or none (a void world, as the host's). */
    private boolean terrain;

    /** Stand-in only: sets the world type: the plain terrain in new chunks, or none. */
    public void generateTerrain(boolean terrain) {
        this.terrain = terrain;
    }

    /**
     * Stand-in only: the plain terrain of a new chunk (no noise): deepslate below y 0, stone up to three above sea
     * level (63), three of dirt and a grass top at y 70.
     */
    private void generate(class_1923 pos) {
        for (int x = pos.method_8326(); x <= pos.method_8327(); x++) {
            for (int z = pos.method_8328(); z <= pos.method_8329(); z++) {
                for (int y = method_31607(); y <= 70; y++) {
                    putBlockStateRaw(new class_2338(x, y, z), (y < 0 ? class_2246.field_28888 : y <= 66 ? class_2246.field_10340
                            : y < 70 ? class_2246.field_10566 : class_2246.field_10219).method_9564());
                }
            }
        }
    }

    /**
     * Stand-in only: a new chunk's generation (the plain terrain, where the world has it), then what the mod adds to it, then its load event:
     * through a chunk region, the structure starts reaching into the chunk place their pieces there
     * (a start whose box begins in the chunk is the chunk's), and the features of the biome at the
     * chunk's corner run from that corner at y 0; then CHUNK_LOAD fires.
     */
    private void load(class_2818 chunk) {
        class_1923 pos = chunk.method_12004();
        if (terrain) generate(pos);
        class_3233 region = new class_3233(this);
        class_3341 box = new class_3341(pos.method_8326(), method_31607(), pos.method_8328(), pos.method_8327(),
                method_31600() - 1, pos.method_8329());
        class_5819 seeded = class_5819.method_43049(seed);
        // One random serves every structure and feature of the chunk, seeded from chunk
        // coordinates; the game reseeds for each feature from the block coordinates, the
        // generation step and the feature's index.
        class_5819 random = class_5819.method_43049(pos.field_9181 * (seeded.method_43055() | 1L)
                + pos.field_9180 * (seeded.method_43055() | 1L) ^ seed);
        class_2794 generator = chunkManager.method_12129();
        for (class_3449 start : structureAccessor.starts()) {
            class_3341 reach = start.method_14969();
            if (reach == null || !reach.method_14657(box)) continue;
            if (new class_1923(new class_2338(reach.method_35415(), 0, reach.method_35417())).equals(pos)) {
                chunk.method_12184(start.method_16656(), start);
            }
            start.method_14974(region, structureAccessor, generator, random, box, pos);
        }
        class_2338 corner = new class_2338(pos.method_8326(), 0, pos.method_8328());
        class_2378<class_6796> placed = method_30349().method_30530(class_7924.field_41245);
        for (class_5321<class_6796> feature : method_23753(corner).comp_349().features()) {
            placed.method_29107(feature).method_39644(region, generator, random, corner);
        }
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, chunk);
    }

    /** iterateEntities: every entity of this world that is not removed */
    public Iterable<class_1297> method_27909() {
        return new ArrayList<>(entityList());
    }

    /** getEntitiesByType(type, predicate): the live entities of that type that pass the predicate */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<? extends T> method_18198(class_1299<T> type, java.util.function.Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entityList())) {
            if (e.method_5864() == type && predicate.test((T) e)) {
                out.add((T) e);
            }
        }
        return out;
    }

    /** shouldTickEntity(pos): every loaded position ticks here */
    public boolean method_37118(class_2338 pos) {
        return method_8477(pos);
    }

    /** spawnEntityAndPassengers */
    public void method_30771(class_1297 entity) {
        // Only the entity itself is added, unlike the game, which also spawns each of its
        // passengers.
        method_8649(entity);
    }

    private final class_5138 structureAccessor = new class_5138(this);

    /** getStructureAccessor */
    public class_5138 method_27056() {
        return structureAccessor;
    }

    private class_26 persistentStateManager;

    /** getPersistentStateManager */
    public class_26 method_17983() {
        if (persistentStateManager == null) {
            persistentStateManager = new class_26(method_30349());
        }
        return persistentStateManager;
    }

    /** getRecipeManager: the server's */
    public class_1863 method_8433() {
        return method_8503().method_3772();
    }

    /** the chunks kept loaded by setChunkForced, packed as ChunkPos longs */
    private final it.unimi.dsi.fastutil.longs.LongSet forcedChunks = new it.unimi.dsi.fastutil.longs.LongOpenHashSet();

    /** setChunkForced(x, z, forced): whether that changed anything */
    public boolean method_17988(int chunkX, int chunkZ, boolean forced) {
        long packed = ((long) chunkX & 0xFFFFFFFFL) | (((long) chunkZ & 0xFFFFFFFFL) << 32);
        // Only this set changes; the game also adds or removes a forced ticket for the chunk and
        // saves the set in persistent state.
        return forced ? forcedChunks.add(packed) : forcedChunks.remove(packed);
    }

    /** getForcedChunks */
    public it.unimi.dsi.fastutil.longs.LongSet method_17984() {
        return it.unimi.dsi.fastutil.longs.LongSets.unmodifiable(forcedChunks);
    }

    /**
     * locateStructure(tag, pos, radius, skipReferencedStructures): the centre of the nearest placed structure in the
     * tag whose centre lies within radius chunks of pos (horizontally), or null
     */
    public class_2338 method_8487(class_6862<class_3195> structureTag, class_2338 pos, int radius, boolean skipReferencedStructures) {
        // Only structure starts already made in loaded chunks are searched and
        // skipReferencedStructures is ignored, unlike the game, which also finds structures in
        // chunks not yet generated through the generator's placements.
        class_2378<class_3195> structures = method_30349().method_30530(class_7924.field_41246);
        class_2338 best = null;
        long bestDist = Long.MAX_VALUE;
        for (class_3449 start : structureAccessor.starts()) {
            if (start.method_16656() == null || start.method_14969() == null
                    || !structures.method_47983(start.method_16656()).method_40220(structureTag)) {
                continue;
            }
            class_2338 centre = start.method_14969().method_22874();
            int dx = (centre.method_10263() >> 4) - (pos.method_10263() >> 4);
            int dz = (centre.method_10260() >> 4) - (pos.method_10260() >> 4);
            if (Math.abs(dx) > radius || Math.abs(dz) > radius) {
                continue;
            }
            long dist = (long) dx * dx + (long) dz * dz;
            if (dist < bestDist) {
                bestDist = dist;
                best = centre;
            }
        }
        return best;
    }
}
