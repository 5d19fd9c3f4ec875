/*
 * Reshapes village generation based on how far each village centre lies from the world spawn,
 * classifying it into a Zone and keeping that zone and the current template piece in thread-local
 * state. Callers bracket each village with enterVillagePlacement/exitVillagePlacement and each
 * piece with enterPiece/exitPiece. Inside those brackets the registered Processor rewrites every
 * placed block, and a final pass in NONE villages turns chests into baskets and one chosen smithy
 * container into a hamper. shouldRemoveEntity decides which template entities are dropped, and
 * register wires up the processor type and a biome spawn removal.
 */
package ixveren.java;

import ixveren.java.onion.Onions;

import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.HashCommon;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.biome.v1.ModificationPhase;
import net.minecraft.class_1262;
import net.minecraft.class_1299;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2504;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3491;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3532;
import net.minecraft.class_3828;
import net.minecraft.class_4538;
import net.minecraft.class_52;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8567;

public final class VillageAbandonment {
    /**
     * Horizontal distance from spawn below which a village is FULL; SEMI_RADIUS is the inclusive
     * upper bound for SEMI, and anything farther is NONE.
     */
    private static final double FULL_RADIUS = 2_000;
    private static final double SEMI_RADIUS = 3_000;

    private VillageAbandonment() {
    }

    public enum Zone {
        NONE,
        SEMI,
        FULL
    }

    /**
     * Each value is per thread, so placements running on different threads never see each other's
     * zone or piece; the defaults mean "outside any village".
     */
    private static final ThreadLocal<Zone> ACTIVE_ZONE = ThreadLocal.withInitial(() -> Zone.NONE);
    private static final ThreadLocal<Boolean> IN_VILLAGE = ThreadLocal.withInitial(() -> false);
    /**
     * Never null: enterPiece maps a null path to "" and every reset writes "".
     */
    private static final ThreadLocal<String> PIECE = ThreadLocal.withInitial(() -> "");

    public static boolean inVillage() {
        return IN_VILLAGE.get();
    }

    public static final String SMITHY_LOOT = "better-than-ocelots:chests/village/btw_blacksmith";
    private static final class_2960 HAMPER = class_2960.method_60655("self_sustainable", "hamper");

    public static final String BASKET_LOOT = "better-than-ocelots:chests/village/btw_basket";
    private static final class_2960 BASKET = class_2960.method_60655("self_sustainable", "wicker_basket");
    /**
     * Looked up in the block registry only at use time; when the block is not registered, each
     * caller falls back to a vanilla block or to air.
     */
    private static final class_2960 BURNED_OUT_TORCH =
            class_2960.method_60655("self_sustainable", "crude_torch_burned_out");
    private static final class_2960 LOOSE_DIRT = class_2960.method_60655("tough_environment", "dirt_loose");
    private static final class_2960 LOOSE_BRICK_SLAB =
            class_2960.method_60655("tough_environment", "slab_bricks_loose");

    /**
     * In SEMI or FULL every entity is removed. In NONE, cats and armor stands stay, pen animals
     * survive by a position hash, and all other entities are removed.
     */
    public static boolean shouldRemoveEntity(String entityId, class_2487 entityData) {
        if (activeZone() != Zone.NONE) return true;
        if (entityId.equals("minecraft:cat") || entityId.equals("minecraft:armor_stand")) return false;
        if (PEN_ANIMALS.contains(entityId)) {
            // Reads "Pos" as a list of NBT doubles (tag type 6); if it does not hold exactly three
            // values, a fixed fallback position is used, so all such entities share one outcome.
            class_2499 at = entityData.method_10554("Pos", 6);
            class_2338 pos = at.size() == 3 ? class_2338.method_49637(at.method_10611(0), at.method_10611(1), at.method_10611(2)) : class_2338.field_10980;
            // Keeps roughly half of the pen animals, chosen deterministically by position
            return (HashCommon.mix(class_3532.method_15389(pos) ^ 0xA41EL) & 1) == 0;
        }
        return true;
    }

	/**
	 * Blocks treated as workstations: the per-block pass turns them to air, and the smithy hamper
	 * may take the place of the first of them.
	 */
	private static final Set<class_2248> WORK_BLOCKS = Set.of(class_2246.field_9980, class_2246.field_17563,
            class_2246.field_16328, class_2246.field_16334, class_2246.field_16333, class_2246.field_16336,
            class_2246.field_16331, class_2246.field_16337, class_2246.field_16330, class_2246.field_10083,
            class_2246.field_16329, class_2246.field_16335, class_2246.field_10333, class_2246.field_10593,
            class_2246.field_27097);

    public static Zone activeZone() {
        return ACTIVE_ZONE.get();
    }

    /**
     * Only X and Z count. For example, with spawn at (0, 0) and centre at (1200, 1600), the
     * distance is exactly 2000, which fails the strict FULL test and lands in SEMI; (3001, 0)
     * gives NONE.
     */
    public static Zone zoneFor(class_2338 spawn, class_2338 centre) {
        double dx = centre.method_10263() - spawn.method_10263();
        double dz = centre.method_10260() - spawn.method_10260();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < FULL_RADIUS) return Zone.FULL;
        if (distance <= SEMI_RADIUS) return Zone.SEMI;
        return Zone.NONE;
    }

    /**
     * Must run before any piece is placed, because the Processor returns blocks unchanged while
     * IN_VILLAGE is false. The spawn position comes from method_43126 on the level's server world.
     */
    public static void enterVillagePlacement(class_5281 level, class_2338 villageCentre) {
        IN_VILLAGE.set(true);
        ACTIVE_ZONE.set(zoneFor(level.method_8410().method_43126(), villageCentre));
    }

    /**
     * Clears all five thread-locals so state from this village cannot leak into the next placement
     * on the same thread.
     */
    public static void exitVillagePlacement() {
        ACTIVE_ZONE.set(Zone.NONE);
        IN_VILLAGE.set(false);
        PIECE.set("");
        PIECE_POS.set(null);
        HAMPER_SMITHY.set(null);
    }

    public static void enterPiece(String templatePath, class_2338 piecePos) {
        PIECE.set(templatePath == null ? "" : templatePath);
        PIECE_POS.set(piecePos);
    }

    public static void exitPiece() {
        PIECE.set("");
        PIECE_POS.set(null);
    }

    /**
     * These have no initial value and read as null outside a piece or before a hamper smithy is
     * chosen.
     */
    private static final ThreadLocal<class_2338> PIECE_POS = new ThreadLocal<>();
    private static final ThreadLocal<class_2338> HAMPER_SMITHY = new ThreadLocal<>();

    public static void setHamperSmithy(class_2338 smithyPos) {
        HAMPER_SMITHY.set(smithyPos);
    }

    /**
     * The hamper goes only into the piece whose position equals the one passed to setHamperSmithy;
     * with no choice made, the result is false.
     */
    static boolean isHamperSmithy() {
        class_2338 chosen = HAMPER_SMITHY.get(), here = PIECE_POS.get();
        return chosen != null && chosen.equals(here);
    }

    private static final Set<String> PEN_ANIMALS = Set.of("minecraft:cow", "minecraft:pig", "minecraft:sheep",
            "minecraft:horse", "minecraft:camel");
    /**
     * One in this many eligible crop plots in NONE villages is replaced by onions.
     */
    public static final int ONION_PLOT_ODDS = 8;

    /**
     * Only the last path segment is tested. For example, ".../houses/plains_weaponsmith_1" gives
     * "plains_weaponsmith_1" and matches; "" gives "" and never matches.
     */
    public static boolean isSmithy(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.contains("weaponsmith") || name.contains("weapon_smith") || name.contains("tool_smith")
                || name.contains("toolsmith") || name.contains("armorer");
    }

    static boolean isFarm(String path) {
        return path.substring(path.lastIndexOf('/') + 1).contains("farm");
    }

    /**
     * Blocks that are always stripped from villages, plus a second group that is stripped only
     * when the zone is SEMI or FULL.
     */
    static boolean notInCeVillage(class_2680 state, Zone zone) {
        return state.method_27852(class_2246.field_16332) || state.method_26164(class_3481.field_16443)
                || state.method_26164(class_3481.field_15481) || state.method_26164(class_3481.field_15479)
                || state.method_26164(class_3481.field_15501) || state.method_27852(class_2246.field_16541)
                || state.method_27852(class_2246.field_22110) || state.method_26164(class_3481.field_23799)
                || state.method_26164(class_3481.field_15462) || state.method_27852(class_2246.field_10476)
                || (zone != Zone.NONE && (state.method_27852(class_2246.field_10359)
                || state.method_27852(class_2246.field_46282) || state.method_27852(class_2246.field_10147)
                || state.method_27852(class_2246.field_46283) || state.method_27852(class_2246.field_46286)
                || state.method_27852(class_2246.field_46287) || state.method_27852(class_2246.field_46284)
                || state.method_27852(class_2246.field_46285) || state.method_26164(class_3481.field_15470)));
    }

    /**
     * One plot in five is planted. Because the seed depends only on position and salt, asking
     * again for the same position always returns the same answer.
     */
    static boolean plotPlanted(class_3492 settings, class_2338 farmland) {
        return plotRandom(farmland, 24301L).method_43048(5) == 0;
    }

    /**
     * Seeds a fresh random from a long derived from the position, XORed with a per-purpose salt,
     * so different decisions about one plot stay independent but repeatable.
     */
    static class_5819 plotRandom(class_2338 reference, long salt) {
        return class_5819.method_43049(class_3532.method_15389(reference) ^ salt);
    }

    /**
     * Falls back to the vanilla field_10566 block when the loose-dirt block is not registered.
     */
    private static class_2680 looseDirt() {
        return class_7923.field_41175.method_17966(LOOSE_DIRT).orElse(class_2246.field_10566).method_9564();
    }

    /**
     * Must run before any template uses the Processor, since method_16772 returns TYPE and TYPE is
     * assigned only here.
     */
    public static void register() {
        Processor.TYPE = class_2378.method_10230(class_7923.field_41161,
                class_2960.method_60655("better-than-ocelots", "village_abandonment"),
                (class_3828<Processor>) () -> Processor.CODEC);

        BiomeModifications.create(class_2960.method_60655("better-than-ocelots",
                "remove_natural_zombie_villager_spawns"))
                .add(ModificationPhase.REMOVALS, BiomeSelectors.all(),
                        context -> context.getSpawnSettings().removeSpawnsOfEntityType(class_1299.field_6054));

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Village abandonment zones registered (full < {} blocks of spawn, semi < {}); "
                        + "natural zombie villager spawns removed from all biomes.",
                "better-than-ocelots", (int) FULL_RADIUS, (int) SEMI_RADIUS);
    }

    public static final class Processor extends class_3491 {
        public static final Processor INSTANCE = new Processor();
        public static final MapCodec<Processor> CODEC = MapCodec.unit(INSTANCE);
        /**
         * Set by register(); remains null until then.
         */
        static class_3828<Processor> TYPE;

        private Processor() {
        }

        /**
         * Per-block pass. Checks run in a fixed order and the first match returns, so earlier
         * rules take precedence over later ones for the same block.
         */
        @Override
        public class_3499.class_3501 method_15110(class_4538 level, class_2338 offset, class_2338 pos,
                                                 class_3499.class_3501 blockInfo, class_3499.class_3501 relativeBlockInfo,
                                                 class_3492 settings) {
            // Outside an enterVillagePlacement bracket, every block passes through untouched.
            if (!inVillage()) return relativeBlockInfo;
            Zone zone = activeZone();
            String piece = PIECE.get();
            class_2680 state = relativeBlockInfo.comp_1342();
            class_2338 at = relativeBlockInfo.comp_1341();
            if (state.method_26164(class_3481.field_15481) && piece.contains("/snowy/"))
                return new class_3499.class_3501(at, class_2246.field_9975.method_9564(), null);

            // In NONE villages these light blocks are handled here, before notInCeVillage, which
            // would otherwise turn them to air as it does in SEMI and FULL.
            if (zone == Zone.NONE && (state.method_27852(class_2246.field_16541) || state.method_27852(class_2246.field_22110)
                    || state.method_26164(class_3481.field_23799))) {
                class_2248 torch = class_7923.field_41175.method_17966(BURNED_OUT_TORCH).orElse(null);
                // States whose boolean property field_16561 is true become air instead of the
                // burned-out torch; air is also used when that torch is not registered.
                boolean hanging = state.method_28498(class_2741.field_16561)
                        && state.method_11654(class_2741.field_16561);
                return torch != null && !hanging ? new class_3499.class_3501(at, torch.method_9564(), null) : air(relativeBlockInfo);
            }
            if (WORK_BLOCKS.contains(state.method_26204()) || state.method_27852(class_2246.field_10034) || state.method_27852(class_2246.field_10380)
                    || notInCeVillage(state, zone)) return air(relativeBlockInfo);
            // In NONE this block becomes field_10104 everywhere except smithies. Smithies, and all
            // pieces in other zones, fall through to the next rule.
            if (zone == Zone.NONE && state.method_27852(class_2246.field_10181) && !isSmithy(piece))
                return new class_3499.class_3501(at, class_2246.field_10104.method_9564(), null);
            if (state.method_27852(class_2246.field_10181)) {
                class_2248 slab = class_7923.field_41175.method_17966(LOOSE_BRICK_SLAB).orElse(null);
                return new class_3499.class_3501(at,
                        isSmithy(piece) && slab != null ? slab.method_9564() : class_2246.field_10445.method_9564(), null);
            }
            if (state.method_27852(class_2246.field_10164)) return new class_3499.class_3501(at, class_2246.field_10382.method_9564(), null);
            // In SEMI and FULL, field_10285 and any class_2504 block become air.
            if (zone != Zone.NONE && (state.method_27852(class_2246.field_10285) || state.method_26204() instanceof class_2504))
                return air(relativeBlockInfo);

            // This section is entered for farmland, crop-tagged blocks, or any block at all inside
            // a farm piece.
            if (state.method_27852(class_2246.field_10362) || state.method_26164(class_3481.field_20341)
                    || isFarm(piece)) {
                // Farmland survives only outside FULL and on a planted plot; otherwise it becomes
                // loose dirt.
                if (state.method_27852(class_2246.field_10362))
                    return zone != Zone.FULL && plotPlanted(settings, at) ? relativeBlockInfo : new class_3499.class_3501(at, looseDirt(), null);
                if (state.method_26164(class_3481.field_20341)) {
                    // All seeds here are keyed to at.method_10074() rather than this block's own
                    // position, so the planted, age and onion decisions for this crop share one
                    // position.
                    if (zone == Zone.FULL || !plotPlanted(settings, at.method_10074())) return air(relativeBlockInfo);
                    // Keeps the template's own crop unless it is field_10341. In SEMI only
                    // field_10293 keeps its type, and every other crop becomes field_10293.
                    class_2302 crop = !state.method_27852(class_2246.field_10341)
                            && (zone != Zone.SEMI || state.method_27852(class_2246.field_10293))
                            && state.method_26204() instanceof class_2302 c ? c : (class_2302) class_2246.field_10293;
                    // The age is 5 to 8, capped at the crop's maximum. For example, a roll of 3
                    // gives 8; with a maximum age of 7, the crop is placed at age 7.
                    int age = Math.min(crop.method_9827(), 5 + plotRandom(at.method_10074(), 27674L).method_43048(4));
                    // Onions are only considered in NONE villages and only when the Onions block
                    // is present; they are placed at age 5 regardless of the crop they replace.
                    if (zone == Zone.NONE && Onions.ONIONS != null
                            && plotRandom(at.method_10074(), 2832L).method_43048(ONION_PLOT_ODDS) == 0)
                        return new class_3499.class_3501(at, Onions.ONIONS.method_9828(5), null);
                    return new class_3499.class_3501(at, crop.method_9828(age), null);
                }
                // In FULL farm pieces, blocks whose fluid state reports method_15771 become loose
                // dirt.
                if (zone == Zone.FULL && isFarm(piece) && state.method_26227().method_15771())
                    return new class_3499.class_3501(at, looseDirt(), null);
            }
            // Last FULL-only removals; any block reaching this point without a match is returned
            // as the template placed it.
            if (zone == Zone.FULL && (state.method_26164(class_3481.field_15495) || state.method_27852(class_2246.field_10359)
                    || state.method_26164(class_3481.field_20341)
                    || state.method_27852(class_2246.field_10336) || state.method_27852(class_2246.field_10099)))
                return air(relativeBlockInfo);
            return relativeBlockInfo;
        }

        /**
         * Whole-piece pass, run only for NONE villages. It relies on original and processed being
         * the same length and index-aligned: it finds containers by their original states and
         * places replacements at the processed positions.
         */
        @Override
		public List<class_3499.class_3501> method_49887(class_5425 level, class_2338 offset,
                                                       class_2338 pos, List<class_3499.class_3501> original, List<class_3499.class_3501> processed,
                                                       class_3492 settings) {
            if (!inVillage() || activeZone() != Zone.NONE) return processed;
            List<class_3499.class_3501> out = new ArrayList<>(processed);

            // Index of the slot taken by the hamper, or -1 when none is placed; the basket loop
            // skips this index so the hamper is not overwritten.
            int spot = -1;
            class_2248 hamper = class_7923.field_41175.method_17966(HAMPER).orElse(null);
            if (hamper != null && isSmithy(PIECE.get()) && isHamperSmithy()) {
                // The first class_2281 block is preferred; the first work block is used only when
                // the piece has none.
                for (int i = 0; i < original.size() && spot < 0; i++)
                    if (original.get(i).comp_1342().method_26204() instanceof class_2281) spot = i;
                for (int i = 0; i < original.size() && spot < 0; i++)
                    if (WORK_BLOCKS.contains(original.get(i).comp_1342().method_26204())) spot = i;
                if (spot >= 0) {
                    class_2487 nbt = new class_2487();
                    nbt.method_10582("LootTable", SMITHY_LOOT);
                    // The LootTable tag names the smithy loot table, which the hamper's data
                    // carries instead of rolled items.
                    out.set(spot, new class_3499.class_3501(processed.get(spot).comp_1341(),
                            facing(hamper, original.get(spot).comp_1342()), nbt));
                }
            }

            class_2248 basket = class_7923.field_41175.method_17966(BASKET).orElse(null);
            if (basket != null)
                for (int i = 0; i < original.size(); i++)
                    if (i != spot && original.get(i).comp_1342().method_26204() instanceof class_2281) {
                        // Basket contents are rolled now, from the server's loot tables, rather
                        // than left as a loot table reference.
                        class_2338 at = processed.get(i).comp_1341();
                        out.set(i, new class_3499.class_3501(at, facing(basket, original.get(i).comp_1342()),
                                basketContents(level, at)));
                    }
            return out;
        }

        /**
         * Copies the field_12481 property from the source state when the new block has that
         * property; a source without it yields field_11043.
         */
        private static class_2680 facing(class_2248 block, class_2680 from) {
            class_2680 state = block.method_9564();
            return state.method_28498(class_2741.field_12481) ? state.method_11657(class_2741.field_12481,
                    from.method_28498(class_2741.field_12481) ? from.method_11654(class_2741.field_12481) : class_2350.field_11043) : state;
        }

        private static class_2487 basketContents(class_5425 level, class_2338 at) {
            class_3218 server = level.method_8410();
            class_52 table = server.method_8503().method_58576().method_58295(class_5321.method_29179(
                    class_7924.field_50079, class_2960.method_60654(BASKET_LOOT)));
            class_8567 params = new class_8567.class_8568(server).method_51874(class_181.field_24424, class_243.method_24953(at))
                    .method_51875(class_173.field_1179);
            // The seed is the world seed XORed with the packed position, so a given basket rolls
            // the same items every time in the same world.
            ObjectArrayList<class_1799> list = table.method_51879(params, server.method_8412() ^ at.method_10063());
            // Four slots pre-filled with field_8037; when the table yields more than four stacks,
            // the extras are dropped. For example, 6 stacks keep the first 4, and 2 stacks leave
            // slots 2 and 3 at field_8037.
            class_2371<class_1799> slots = class_2371.method_10213(4, class_1799.field_8037);
            for (int i = 0; i < Math.min(4, list.size()); i++) slots.set(i, list.get(i));
            class_2487 nbt = new class_2487();
            class_1262.method_5426(nbt, slots, server.method_30349());
            return nbt;
        }

        /**
         * Keeps the position but drops any block entity data by passing null.
         */
        private static class_3499.class_3501 air(class_3499.class_3501 info) {
            return new class_3499.class_3501(info.comp_1341(), class_2246.field_10124.method_9564(), null);
        }

        @Override
        protected class_3828<?> method_16772() {
            return TYPE;
        }
    }
}
