package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Stand-in for Minecraft's World (class_1937): block states in a map (air elsewhere), block entities and entities. */
public abstract class class_1937 implements class_1936, AutoCloseable {
    /** OVERWORLD */
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656("overworld"));
    /** NETHER */
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656("the_nether"));
    /** END */
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656("the_end"));
    /** isClient */
    public final boolean field_9236;
    /** random */
    public final class_5819 field_9229 = class_5819.method_43047();
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    /** blockStates again by chunk column and section bottom y, so that chunk and section views need not scan the world */
    private final Map<Long, Map<Integer, Map<class_2338, class_2680>>> statePositionsByChunk = new HashMap<>();
    /** the positions of stored light-emitting states */
    private final java.util.Set<class_2338> lightSources = new java.util.HashSet<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<String> particles = new ArrayList<>();
    private long time;
    private long timeOfDay;
    /** ambientDarkness */
    private int field_9240;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    /** getRegistryKey */
    public class_5321<class_1937> method_27983() {
        // Always the overworld unless a subclass overrides it, so getDimension reports ultrawarm
        // only then; in the game each world returns its own dimension key.
        return field_25179;
    }

    /** getServer: none on the client */
    @Override
    public net.minecraft.server.MinecraftServer method_8503() {
        return null;
    }

    /** getRecipeManager */
    public abstract class_1863 method_8433();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blockStates.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    /** setBlockState(pos, state): flags 3 */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (method_31606(pos)) {
            return false;
        }
        class_2338 key = pos.method_10062();
        class_2680 old = method_8320(key);
        if (old == state) {
            return false;
        }
        if (state.method_26215()) {
            blockStates.remove(key);
        } else {
            blockStates.put(key, state);
        }
        indexState(key, state);
        if (!field_9236) {
            old.method_26178(this, key, state, (flags & 64) != 0);
        }
        if (!old.method_27852(state.method_26204())) {
            method_8544(key);
        }
        if (state.method_26204() instanceof class_2343 provider && method_8321(key) == null) {
            class_2586 be = provider.method_10123(key, state);
            if (be != null) {
                method_8438(be);
            }
        } else {
            class_2586 be = blockEntities.get(key);
            if (be != null) {
                be.method_31664(state);
            }
        }
        // Only flags 1, 16, 32 and 64 are read; flag 2 tells no client here, unlike the game.
        if (!field_9236) {
            state.method_26182(this, key, old, (flags & 64) != 0);
            // Flag 1: the neighbours hear of the change; unless flag 16, they update their shapes against it.
            if ((flags & 1) != 0) {
                method_8408(key, old.method_26204());
            }
            if ((flags & 16) == 0) {
                for (class_2350 direction : class_2350.values()) {
                    class_2338 at = key.method_10093(direction);
                    class_2680 neighbour = method_8320(at);
                    class_2680 updated = neighbour.method_26191(direction.method_10153(), state, this, at, key);
                    if (updated != neighbour) {
                        if (updated.method_26215()) {
                            method_8651(at, (flags & 32) == 0, null, 511);
                        } else {
                            // This recursion counts no depth, unlike the game, which stops shape
                            // updates at its update depth limit.
                            method_8652(at, updated, flags & ~33);
                        }
                    }
                }
            }
        }
        return true;
    }

    /** updateNeighborsAlways(pos, sourceBlock): each of the six neighbours hears of a change at pos */
    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 at = pos.method_10093(direction);
            method_8320(at).method_26181(this, at, sourceBlock, pos, false);
        }
    }

    /** updateNeighbors(pos, block) */
    public void method_8408(class_2338 pos, class_2248 block) {
        method_8452(pos, block);
    }

    @Override
    public boolean method_8650(class_2338 pos, boolean move) {
        // The block always becomes air, unlike the game, which leaves the block's fluid, so a
        // waterlogged block turns into water there.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0));
    }

    @Override
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity, int maxUpdateDepth) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        if (drop) {
            class_2248.method_9610(state, this, pos, method_8321(pos));
        }
        // Air is set whatever the fluid; no break world event or destroy game event is sent, and
        // breakingEntity and maxUpdateDepth go unused. The game instead leaves the fluid's block,
        // plays the break effect and passes the entity to the drops.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** addBlockEntity */
    public void method_8438(class_2586 blockEntity) {
        class_2338 pos = blockEntity.method_11016().method_10062();
        blockEntity.method_31662(this);
        blockEntity.method_10996();
        class_2586 old = blockEntities.put(pos, blockEntity);
        if (old != null && old != blockEntity) {
            old.method_11012();
        }
    }

    /** tickBlockEntities: each block entity still in place ticks through its block's ticker */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void method_18471() {
        for (class_2586 be : new java.util.ArrayList<>(blockEntities.values())) {
            class_2338 pos = be.method_11016();
            class_2680 state = method_8320(pos);
            if (!be.method_11015() && state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, (class_2591) be.method_11017());
                if (ticker != null) {
                    ticker.tick(this, pos, state, be);
                }
            }
        }
    }

    /** removeBlockEntity */
    public void method_8544(class_2338 pos) {
        class_2586 old = blockEntities.remove(pos);
        if (old != null) {
            old.method_11012();
        }
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity == null || entity.method_31481() || entities.contains(entity)) {
            return false;
        }
        entity.method_51502(this);
        entities.add(entity);
        if (this instanceof class_3218 server) {
            net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, server);
        }
        return true;
    }

    /** the entities in this world that are not removed */
    protected List<class_1297> entityList() {
        entities.removeIf(class_1297::method_31481);
        return entities;
    }

    /** getEntityById */
    public class_1297 method_8469(int id) {
        for (class_1297 e : entityList()) {
            if (e.method_5628() == id) {
                return e;
            }
        }
        return null;
    }

    /** getOtherEntities(except, box, predicate) */
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entityList())) {
            if (e != except && intersects(e.method_5829(), box) && predicate.test(e)) {
                out.add(e);
            }
        }
        return out;
    }

    /** getOtherEntities(except, box) */
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8333(except, box, e -> !e.method_7325());
    }

    /** getEntitiesByClass(type, box, predicate) */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entityList())) {
            if (type.isInstance(e) && intersects(e.method_5829(), box) && predicate.test(type.cast(e))) {
                out.add(type.cast(e));
            }
        }
        return out;
    }

    /** getNonSpectatingEntities(type, box) */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> !e.method_7325());
    }

    /** getPlayers */
    public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entityList()) {
            if (e instanceof class_1657 p) {
                out.add(p);
            }
        }
        return out;
    }

    private static boolean intersects(class_238 a, class_238 b) {
        return a.field_1323 < b.field_1320 && a.field_1320 > b.field_1323 && a.field_1322 < b.field_1325
                && a.field_1325 > b.field_1322 && a.field_1321 < b.field_1324 && a.field_1324 > b.field_1321;
    }

    /** getTime */
    public long method_8510() {
        return time;
    }

    /** getTimeOfDay */
    public long method_8532() {
        return timeOfDay;
    }

    /** setTimeOfDay (ServerWorld's) */
    public void method_29199(long value) {
        timeOfDay = value;
    }

    /** advances the clock one tick, and the time of day with the daylight cycle on */
    protected void tickTime() {
        time++;
        if (gameRules.method_8355(class_1928.field_19396)) {
            timeOfDay++;
        }
    }

    /** isDay */
    public boolean method_8530() {
        // Ambient darkness alone decides; the game also counts a dimension with fixed time as
        // never day.
        return field_9240 < 4;
    }

    /** isNight */
    public boolean method_23886() {
        return !method_8530();
    }

    /** getMoonPhase: one phase per day, 8 phases, 0 = full moon */
    public int method_30273() {
        return (int) Math.floorMod(method_8532() / 24000L, 8L);
    }

    /** getClosestPlayer(entity, maxDistance): nearest non-spectator player, any distance if maxDistance < 0 */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 best = null;
        double bestSq = Double.MAX_VALUE;
        for (class_1657 player : method_18456()) {
            if (player.method_7325()) continue;
            double sq = player.method_5858(entity);
            if ((maxDistance < 0.0D || sq < maxDistance * maxDistance) && sq < bestSq) {
                best = player;
                bestSq = sq;
            }
        }
        return best;
    }

    /** getAmbientDarkness */
    public int method_8594() {
        return field_9240;
    }

    /** setAmbientDarkness */
    public void method_8509(int value) {
        field_9240 = value;
    }

    @Override
    public boolean method_8311(class_2338 pos) {
        return method_8314(class_1944.field_9284, pos.method_10084()) == 15;
    }

    /** No lighting engine: sky light minus ambient darkness, or block light, whichever is more. */
    @Override
    public int method_22335(class_2338 pos, int ambientDarkness) {
        return Math.max(method_8314(class_1944.field_9284, pos) - ambientDarkness, method_8314(class_1944.field_9282, pos));
    }

    /**
     * getLightLevel(type, pos), plainly: sky light is 15 less one for each water block from pos up, 0 under an
     * opaque block; block light falls by one a block (counted along the axes) from each light-emitting block within 15.
     */
    public int method_8314(class_1944 type, class_2338 pos) {
        int light = 0;
        if (type == class_1944.field_9284) {
            light = 15;
            java.util.Set<Integer> sections = sectionsStoringStates(pos.method_10263() >> 4, pos.method_10260() >> 4);
            for (int y = Math.max(pos.method_10264(), method_31607()); y < method_31600(); y++) {
                if (!sections.contains(y & ~15)) continue;
                class_2680 state = method_8320(new class_2338(pos.method_10263(), y, pos.method_10260()));
                if (state.method_26225()) return 0;
                if (state.method_26227().method_15767(class_3486.field_15517)) light--;
            }
            return Math.max(0, light);
        }
        for (class_2338 source : lightSources) {
            int distance = source.method_19455(pos);
            if (distance < 15) light = Math.max(light, method_8320(source).method_26213() - distance);
        }
        return light;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    /** Every playSound(except, pos, ...) call: "sound category pos" (stand-in record). */
    public final java.util.List<String> sounds = new java.util.ArrayList<>();

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound + " " + category + " " + pos);
    }

    /** playSound(except, pos, sound, category): volume and pitch 1 */
    public void method_45447(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category) {
        method_8396(except, pos, sound, category, 1.0F, 1.0F);
    }

    /** playSound(except, x, y, z, sound, category, volume, pitch) */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
            float volume, float pitch) {
    }

    /**
     * Dropped: unlike the game's server world, no listener hears the event and nothing is
     * recorded.
     */
    @Override
    public void method_43276(class_6880<class_5712> event, class_2338 pos, class_5712.class_7397 emitter) {
    }

    /** emitGameEvent(event, pos, emitter): game events reach no listeners here */
    public void method_32888(class_6880<class_5712> event, class_243 pos, class_5712.class_7397 emitter) {
    }

    /** addParticle(effect, x, y, z, velocityX, velocityY, velocityZ): nothing is shown; the call is recorded */
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(effect.method_10295() + " " + x + " " + y + " " + z + " " + vx + " " + vy + " " + vz);
    }

    /** The particles asked for so far, as "type x y z vx vy vz" (stand-in record). */
    public List<String> particles() {
        return particles;
    }

    /** getChunk(chunkX, chunkZ, leastStatus, create): a view of that 16×16 column of this world */
    public class_2791 method_8402(int chunkX, int chunkZ, class_2806 leastStatus, boolean create) {
        // The status and create arguments are ignored and a new view is made each call, unlike the
        // game, which returns the loaded chunk object.
        return new class_2818(this, chunkX, chunkZ);
    }

    /** The stored (non-air) states inside a block box, both corners inclusive (stand-in helper for chunk views). */
    Map<class_2338, class_2680> storedStatesIn(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        Map<class_2338, class_2680> out = new HashMap<>();
        for (int cx = minX >> 4; cx <= maxX >> 4; cx++) {
            for (int cz = minZ >> 4; cz <= maxZ >> 4; cz++) {
                for (Map.Entry<Integer, Map<class_2338, class_2680>> section : statePositionsByChunk.getOrDefault(chunkKey(cx, cz), Map.of()).entrySet()) {
                    if (section.getKey() > maxY || section.getKey() + 15 < minY) continue;
                    for (Map.Entry<class_2338, class_2680> stored : section.getValue().entrySet()) {
                        class_2338 p = stored.getKey();
                        if (p.method_10263() >= minX && p.method_10263() <= maxX && p.method_10264() >= minY
                                && p.method_10264() <= maxY && p.method_10260() >= minZ && p.method_10260() <= maxZ) {
                            out.put(p, stored.getValue());
                        }
                    }
                }
            }
        }
        return out;
    }

    /** The bottom y of each section of a chunk column that stores a (non-air) state (stand-in helper for random ticks). */
    java.util.Set<Integer> sectionsStoringStates(int chunkX, int chunkZ) {
        java.util.Set<Integer> out = new java.util.TreeSet<>();
        statePositionsByChunk.getOrDefault(chunkKey(chunkX, chunkZ), Map.of()).forEach((y, in) -> {
            if (!in.isEmpty()) out.add(y);
        });
        return out;
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return ((long) chunkX & 0xFFFFFFFFL) | (((long) chunkZ & 0xFFFFFFFFL) << 32);
    }

    /** Keeps statePositionsByChunk in step with blockStates after a write at pos. */
    private void indexState(class_2338 pos, class_2680 state) {
        boolean stored = !state.method_26215();
        if (state.method_26213() > 0) {
            lightSources.add(pos);
        } else {
            lightSources.remove(pos);
        }
        long key = chunkKey(pos.method_10263() >> 4, pos.method_10260() >> 4);
        int section = pos.method_10264() & ~15;
        if (stored) {
            statePositionsByChunk.computeIfAbsent(key, k -> new HashMap<>()).computeIfAbsent(section, k -> new HashMap<>()).put(pos, state);
        } else if (statePositionsByChunk.containsKey(key) && statePositionsByChunk.get(key).containsKey(section)) {
            statePositionsByChunk.get(key).get(section).remove(pos);
        }
    }

    /** The block entities inside one chunk column (stand-in helper for chunk views). */
    Map<class_2338, class_2586> blockEntitiesInChunk(int chunkX, int chunkZ) {
        Map<class_2338, class_2586> out = new HashMap<>();
        for (Map.Entry<class_2338, class_2586> e : blockEntities.entrySet()) {
            if (e.getKey().method_10263() >> 4 == chunkX && e.getKey().method_10260() >> 4 == chunkZ) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** getDamageSources */
    public class_8109 method_48963() {
        return new class_8109();
    }

    @Override
    public void close() {
    }

    /** Stand-in only: stores a state with no block updates and no block entity changes (a chunk-section write); returns the old state. */
    public class_2680 putBlockStateRaw(class_2338 pos, class_2680 state) {
        class_2338 key = pos.method_10062();
        class_2680 old = method_8320(key);
        if (state.method_26215()) {
            blockStates.remove(key);
        } else {
            blockStates.put(key, state);
        }
        indexState(key, state);
        return old;
    }

    /** getChunk(chunkX, chunkZ) */
    public class_2818 method_8497(int chunkX, int chunkZ) {
        return new class_2818(this, chunkX, chunkZ);
    }

    /** getChunk(pos): the chunk holding the position */
    public class_2818 method_22350(class_2338 pos) {
        return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    private final class_5455 registryManager = new class_5455.Simple();

    /** getRegistryManager */
    public class_5455 method_30349() {
        return registryManager;
    }

    private final class_1928 gameRules = new class_1928();

    /** getGameRules */
    public class_1928 method_8450() {
        return gameRules;
    }

    /** canPlayerModifyAt(player, pos): inside the world border, at its default size (a single-player world has no spawn protection) */
    public boolean method_8505(class_1657 player, class_2338 pos) {
        return Math.abs(pos.method_10263()) < 29999984 && Math.abs(pos.method_10260()) < 29999984;
    }

    /** isPosLoaded(pos): every position inside the height limits is loaded here */
    public boolean method_8477(class_2338 pos) {
        return !method_31606(pos);
    }

    private class_6880<class_1959> biome = class_6880.method_40223(new class_1959());

    /** getBiome(pos): one biome for the whole world (no biome placement here) */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    /** Stand-in only: sets the biome every position reports. */
    public void setBiome(class_6880<class_1959> biome) {
        this.biome = biome;
    }

    private float rainGradient;

    /** getRainGradient(delta) */
    public float method_8430(float delta) {
        return rainGradient;
    }

    /** setRainGradient */
    public void method_8519(float rainGradient) {
        this.rainGradient = Math.max(0.0F, Math.min(1.0F, rainGradient));
    }

    /** isRaining */
    public boolean method_8419() {
        return method_8430(1.0F) > 0.2F;
    }

    /** hasRain(pos): raining and open to the sky */
    public boolean method_8520(class_2338 pos) {
        // Neither the motion-blocking heightmap nor the biome's precipitation is checked, unlike
        // the game, which also needs both to allow rain at the position.
        return method_8419() && method_8311(pos);
    }

    private class_2338 spawnPos = class_2338.field_10980;
    private float spawnAngle;

    /** getSpawnPos */
    public class_2338 method_43126() {
        return spawnPos;
    }

    /** getSpawnAngle */
    public float method_43127() {
        return spawnAngle;
    }

    /** setSpawnPos(pos, angle) */
    public void method_8554(class_2338 pos, float angle) {
        this.spawnPos = pos.method_10062();
        this.spawnAngle = angle;
    }

    private final java.util.List<String> entityStatuses = new java.util.ArrayList<>();

    /** sendEntityStatus: recorded as "entityId:status" */
    public void method_8421(class_1297 entity, byte status) {
        entityStatuses.add(entity.method_5628() + ":" + status);
    }

    /** The entity statuses sent so far (for tests). */
    public java.util.List<String> entityStatuses() {
        return java.util.List.copyOf(entityStatuses);
    }

    /** isChunkLoaded(chunkX, chunkZ): every chunk of the stand-in world is at hand */
    public boolean method_8393(int chunkX, int chunkZ) {
        return true;
    }

    /**
     * getTopY(heightmap, x, z): one above the highest block of the column the heightmap type counts, else the bottom
     * (the column is read down from the top of the highest section of its chunk that stores a block)
     */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        int from = method_31607() - 1;
        for (int section : sectionsStoringStates(x >> 4, z >> 4)) from = Math.max(from, section + 15);
        for (int y = Math.min(from, method_31600() - 1); y >= method_31607(); y--) {
            if (heightmap.method_16402().test(method_8320(new class_2338(x, y, z)))) {
                return y + 1;
            }
        }
        return method_31607();
    }

    /** isPlayerInRange(x, y, z, range): a non-spectator player closer than range */
    public boolean method_18458(double x, double y, double z, double range) {
        for (class_1657 player : method_18456()) {
            // A negative range is squared like any other, so here it means its absolute value,
            // unlike the game, where a negative range means any distance.
            if (!player.method_7325() && player.method_5649(x, y, z) < range * range) {
                return true;
            }
        }
        return false;
    }

    /** doesNotIntersectEntities(entity): no other collidable entity's box overlaps its box */
    public boolean method_8606(class_1297 entity) {
        for (class_1297 other : entityList()) {
            if (other != entity && other.method_30948() && intersects(other.method_5829(), entity.method_5829())) {
                return false;
            }
        }
        return true;
    }

    /** getLocalDifficulty(pos) */
    public class_1266 method_8404(class_2338 pos) {
        // Inhabited time and moon size are fixed at 0, unlike the game, which takes the chunk's
        // inhabited time and the current moon size.
        return new class_1266(method_8407(), method_8532(), 0L, 0.0F);
    }

    private class_1267 difficulty = class_1267.field_5802;

    /** getDifficulty */
    public class_1267 method_8407() {
        return difficulty;
    }

    /** Stand-in only: sets the world's difficulty. */
    public void setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
    }

    /** canPlace(state, pos, context): the state's collision shape at pos overlaps no living or collidable entity that is still there */
    public boolean method_8628(class_2680 state, class_2338 pos, class_3726 context) {
        // The context is ignored and the shape's outer box is tested instead of the shape, unlike
        // the game, which tests the context's collision shape itself.
        class_265 shape = state.method_26220(this, pos);
        if (shape.method_1110()) {
            return true;
        }
        class_238 box = shape.method_1107().method_996(pos);
        for (class_1297 e : entityList()) {
            if (!e.method_31481() && (e instanceof class_1309 || e.method_30948()) && intersects(e.method_5829(), box)) {
                return false;
            }
        }
        return true;
    }

    /** isSpaceEmpty(box): no block with a collision shape and no collidable entity inside the box */
    public boolean method_18026(class_238 box) {
        for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++) {
            for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++) {
                for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_265 shape = method_8320(pos).method_26220(this, pos);
                    if (!shape.method_1110() && shape.method_1107().method_989(x, y, z).method_994(box)) {
                        return false;
                    }
                }
            }
        }
        for (class_1297 e : entityList()) {
            if (e.method_30948() && intersects(e.method_5829(), box)) {
                return false;
            }
        }
        return true;
    }

    private final List<String> worldEvents = new ArrayList<>();

    /** syncWorldEvent(eventId, pos, data): nothing is played; recorded as "eventId x y z data" */
    public void method_20290(int eventId, class_2338 pos, int data) {
        worldEvents.add(eventId + " " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + " " + data);
    }

    /** The world events synced so far (stand-in record). */
    public List<String> worldEvents() {
        return List.copyOf(worldEvents);
    }

    private final Map<Integer, String> blockBreakingInfo = new HashMap<>();

    /** setBlockBreakingInfo(entityId, pos, progress): nothing is drawn; the latest stage per breaker is kept (below 0 clears it) */
    public void method_8517(int entityId, class_2338 pos, int progress) {
        if (progress < 0 || progress >= 10) {
            blockBreakingInfo.remove(entityId);
        } else {
            blockBreakingInfo.put(entityId, pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + " " + progress);
        }
    }

    /** The crack stages shown now, by breaker entity id, as "x y z progress" (stand-in record). */
    public Map<Integer, String> blockBreakingInfo() {
        return Map.copyOf(blockBreakingInfo);
    }

    /** getPlayerByUuid */
    public class_1657 method_18470(java.util.UUID uuid) {
        for (class_1657 player : method_18456()) {
            if (player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /** getClosestEntity(entityClass, targetPredicate, entity, x, y, z, box): the nearest one in the box that passes */
    public <T extends class_1309> T method_21726(Class<? extends T> entityClass, class_4051 targetPredicate,
            class_1309 entity, double x, double y, double z, class_238 box) {
        T closest = null;
        double best = Double.MAX_VALUE;
        for (T candidate : method_8390(entityClass, box, e -> targetPredicate.method_18419(entity, e))) {
            double d = candidate.method_5649(x, y, z);
            if (d < best) {
                best = d;
                closest = candidate;
            }
        }
        return closest;
    }

    /** updateListeners(pos, oldState, newState, flags): clients would be told; nothing to tell here */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** scheduleBlockTick(pos, block, delay): only server worlds run block ticks */
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
    }

    /** isReceivingRedstonePower(pos): a neighbour is a redstone block (the one power source here; a POWERED property is not power) */
    public boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (method_8320(pos.method_10093(direction)).method_27852(class_2246.field_10002)) {
                return true;
            }
        }
        return false;
    }

    /** getDimension: the nether is ultrawarm */
    public class_2874 method_8597() {
        return new class_2874(field_25180.equals(method_27983()));
    }

    /** Every client-side playSound call: "sound category x y z" (stand-in record). */
    public final java.util.List<String> localSounds = new java.util.ArrayList<>();

    /** playSound(x, y, z, sound, category, volume, pitch, useDistance): client-local, recorded. */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume,
                            float pitch, boolean useDistance) {
        localSounds.add(sound + " " + category + " " + x + " " + y + " " + z);
    }
}
