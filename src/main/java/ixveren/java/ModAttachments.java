package ixveren.java;

import ixveren.java.ocelot.OcelotBond;
import ixveren.java.reef.ReefTarget;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/**
 * Custom data attachments. Some are persisted, some are synced to clients; see each one.
 */
public final class ModAttachments {
    /**
     * Never instantiated: each attachment is registered by its static initializer the first time
     * this class is loaded. The ids also serve as save keys, so renaming one drops any value
     * stored under the old id. Types without persistent(...) go back to their initializer, or to
     * absent, after a reload. Types without syncWith(...) are never sent to clients. Types built
     * with no initializer (REEF_GUIDE, OCELOT_BOND, DEATH_DROP, the goat types,
     * ARMADILLO_BRUSHED_AT) have no default, so getAttached returns null for them until something
     * sets a value. RAW_MUSHROOMS_EATEN starts as List.of(), which is immutable, so callers must
     * store a new list rather than add to the current one. Only PHANTOM_HUNT and
     * BEACON_BINDING_POINT are marked copyOnDeath. The 24000 starting countdowns equal one in-game
     * day in ticks. The -1 and Long.MIN_VALUE sentinels mean none, because 0 can be a real entity
     * id or position.
     */
    private ModAttachments() {}

    /**
     * Entity id linked to a headcrab squid (-1 = none). Not persisted; synced to the target only.
     */
    public static final AttachmentType<Integer> HEADCRAB_SQUID_ID = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("headcrab_squid_id"),
        builder -> builder.initializer(() -> -1).syncWith(net.minecraft.class_9135.field_48550,
            net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.targetOnly()));

    /**
     * Id of the enchant stored for a lectern scroll; "" = none. Persisted.
     */
    public static final AttachmentType<String> LECTERN_SCROLL_ENCHANT = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("lectern_scroll_enchant"),
        builder -> builder.initializer(() -> "").persistent(Codec.STRING));

    /** Lectern copy progress. Persisted. */
    public static final AttachmentType<Integer> LECTERN_COPY_PROGRESS = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("lectern_copy_progress"),
        builder -> builder.initializer(() -> 0).persistent(Codec.INT));

    /** Time of the last lectern use; 0 = never. Not persisted. */
    public static final AttachmentType<Long> LECTERN_LAST_USE = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("lectern_last_use"),
        builder -> builder.initializer(() -> 0L));

    /**
     * Target of a lectern quill, or {@code Long.MIN_VALUE} = none. Not persisted.
     */
    public static final AttachmentType<Long> LECTERN_QUILL_TARGET = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("lectern_quill_target"),
        builder -> builder.initializer(() -> Long.MIN_VALUE));

    /**
     * Time until which the sparse fallback applies; 0 = off. Not persisted.
     */
    public static final AttachmentType<Long> SPARSE_FALLBACK_UNTIL = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("sparse_fallback_until"),
        builder -> builder.initializer(() -> 0L));

    /**
     * Id of the entity grabbed by a squid (-1 = none). Not persisted; synced to all tracking clients.
     */
    public static final AttachmentType<Integer> SQUID_GRAB_TARGET_ID = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("squid_grab_target_id"),
        builder -> builder.initializer(() -> -1).syncWith(net.minecraft.class_9135.field_48550,
            net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /**
     * Marks a hunting phantom. Persisted, copied on death, synced to the target only.
     */
    public static final AttachmentType<Boolean> PHANTOM_HUNT = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("phantom_hunt"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL).copyOnDeath()
            .syncWith(net.minecraft.class_9135.field_48547, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.targetOnly()));

    /**
     * Marks an XP orb from the ender dragon. Persisted.
     */
    public static final AttachmentType<Boolean> DRAGON_XP_ORB = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("dragon_xp_orb"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL));

    /**
     * True while this armadillo is rolled up. Synced to all tracking clients; not persisted.
     */
    public static final AttachmentType<Boolean> ARMADILLO_ROLLED = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("armadillo_rolled"),
        builder -> builder.initializer(() -> false)
            .syncWith(net.minecraft.class_9135.field_48547, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /**
     * Marks a red XP orb. Persisted and synced.
     */
    public static final AttachmentType<Boolean> RED_XP_ORB = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("red_xp_orb"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL)
            .syncWith(net.minecraft.class_9135.field_48547, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /**
     * The beacon binding point, or {@link BeaconBindingPoint#NONE}. Persisted and copied on death.
     */
    public static final AttachmentType<BeaconBindingPoint> BEACON_BINDING_POINT = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("beacon_binding_point"),
        builder -> builder.initializer(() -> BeaconBindingPoint.NONE).persistent(BeaconBindingPoint.CODEC).copyOnDeath());

    /**
     * A player's beast status. Persisted and synced.
     */
    public static final AttachmentType<Boolean> BEAST = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("beast"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL)
            .syncWith(net.minecraft.class_9135.field_48547, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /**
     * A player's possessed status. Persisted and synced, like {@link #BEAST}.
     */
    public static final AttachmentType<Boolean> POSSESSED = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("possessed"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL)
            .syncWith(net.minecraft.class_9135.field_48547, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /**
     * Possession timer. Persisted.
     */
    public static final AttachmentType<Integer> POSSESSION_TIMER = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("possession_timer"),
        builder -> builder.initializer(() -> 0).persistent(Codec.INT));

    /**
     * Launch phase of a possession. Persisted.
     */
    public static final AttachmentType<Integer> POSSESSION_LAUNCH = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("possession_launch"),
        builder -> builder.initializer(() -> 0).persistent(Codec.INT));

    /**
     * Surfacing phase of a possession. Persisted.
     */
    public static final AttachmentType<Integer> POSSESSION_SURFACING = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("possession_surfacing"),
        builder -> builder.initializer(() -> 0).persistent(Codec.INT));

    /**
     * Souls held by a hopper urn. Persisted; not synced.
     */
    public static final AttachmentType<Integer> HOPPER_URN_SOULS = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("hopper_urn_souls"),
        builder -> builder.initializer(() -> 0).persistent(Codec.INT));

    /** Hunger level (persisted, and synced so the client can read it). */
    public static final AttachmentType<Integer> HUNGER_LEVEL = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("hunger_level"),
        builder -> builder.initializer(() -> 0).persistent(Codec.INT)
            .syncWith(net.minecraft.class_9135.field_48550, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /** Ticks until the next "day" for the hunger meter. */
    public static final AttachmentType<Integer> HUNGER_COUNTDOWN = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("hunger_countdown"),
        builder -> builder.initializer(() -> 24000).persistent(Codec.INT));

    /**
     * Persisted count that starts at 0. It is not synced, so only the server ever sees it.
     * Codec.INT sets no bound, so any int value round-trips through a save.
     */
    public static final AttachmentType<Integer> SNIFFER_WEEDS_EATEN = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("sniffer_weeds_eaten"),
        builder -> builder.initializer(() -> 0).persistent(Codec.INT));

    /** Ticks until the next "day" for regen healing (independent of the hunger countdown). */
    public static final AttachmentType<Integer> HEALING_COUNTDOWN = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("healing_countdown"),
        builder -> builder.initializer(() -> 24000).persistent(Codec.INT));

    /** Cooldown ticks for eating loose food (not persisted). */
    public static final AttachmentType<Integer> EAT_LOOSE_COOLDOWN = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("eat_loose_cooldown"),
        builder -> builder.initializer(() -> 0));

    /**
     * Whether a cow has milk. Persisted and synced.
     */
    public static final AttachmentType<Boolean> COW_HAS_MILK = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("cow_has_milk"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL)
            .syncWith(net.minecraft.class_9135.field_48547, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /**
     * Persisted count that starts at 0 and is server-side only. Unlike COW_HAS_MILK, client code
     * cannot read it.
     */
    public static final AttachmentType<Integer> SHEEP_WOOL_COUNT = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("sheep_wool_count"),
        builder -> builder.initializer(() -> 0).persistent(Codec.INT));

    /**
     * A sheep's natural colour. Persisted.
     */
    public static final AttachmentType<Integer> SHEEP_NATURAL_COLOR = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("sheep_natural_color"),
        builder -> builder.initializer(() -> 0).persistent(Codec.INT));

    /**
     * True while a breeding harness is fitted. Persisted and synced.
     */
    public static final AttachmentType<Boolean> BREEDING_HARNESS = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("breeding_harness"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL)
            .syncWith(net.minecraft.class_9135.field_48547, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /**
     * Marks a manhunter wolf. Persisted and synced.
     */
    public static final AttachmentType<Boolean> WOLF_MANHUNTER = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("wolf_manhunter"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL)
            .syncWith(net.minecraft.class_9135.field_48547, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /**
     * Raw mushrooms the player has eaten, one time value per mushroom. Persisted.
     */
    public static final AttachmentType<java.util.List<Long>> RAW_MUSHROOMS_EATEN = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("raw_mushrooms_eaten"),
        builder -> builder.initializer(java.util.List::of).persistent(Codec.LONG.listOf()));

    /**
     * Version of a cartographer table. Persisted.
     */
    public static final AttachmentType<Integer> CARTOGRAPHER_TABLE_VERSION = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("cartographer_table_version"),
        builder -> builder.initializer(() -> 0).persistent(Codec.INT));

    /**
     * What the player's reef guide is pointed at. Persisted.
     */
    public static final AttachmentType<ReefTarget> REEF_GUIDE = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("reef_guide"),
        builder -> builder.persistent(ReefTarget.CODEC));

    /**
     * An ocelot's bond. Persisted.
     */
    public static final AttachmentType<OcelotBond> OCELOT_BOND = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("ocelot_bond"),
        builder -> builder.persistent(OcelotBond.CODEC));

    /**
     * Whether this ocelot is domesticated. Persisted.
     */
    public static final AttachmentType<Boolean> OCELOT_DOMESTIC = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("ocelot_domestic"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL));

    /**
     * Whether this ocelot is currently sitting. Persisted and synced.
     */
    public static final AttachmentType<Boolean> OCELOT_SITTING = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("ocelot_sitting"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL)
            .syncWith(net.minecraft.class_9135.field_48547, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /**
     * Whether this animal was ocelot-bred. Persisted.
     */
    public static final AttachmentType<Boolean> OCELOT_BRED = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("ocelot_bred"),
        builder -> builder.initializer(() -> false).persistent(Codec.BOOL));

    /**
     * A dying mob's rolled custom drops. Persisted; not synced.
     */
    public static final AttachmentType<ixveren.java.death.DeathDrops.DeathDrop> DEATH_DROP = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("death_drop"),
        builder -> builder.persistent(ixveren.java.death.DeathDrops.DeathDrop.CODEC));

    /**
     * A goat's milk ticks. Persisted; not synced.
     */
    public static final AttachmentType<Integer> GOAT_MILK_TICKS = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("goat_milk_ticks"),
        builder -> builder.persistent(Codec.INT));

    /** Whether this goat has ever been milked. Persisted. */
    public static final AttachmentType<Boolean> GOAT_EVER_MILKED = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("goat_ever_milked"),
        builder -> builder.persistent(Codec.BOOL));

    /**
     * Time of the last brush stroke. Persisted and synced.
     */
    public static final AttachmentType<Long> ARMADILLO_BRUSHED_AT = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("armadillo_brushed_at"),
        builder -> builder.persistent(Codec.LONG)
            .syncWith(net.minecraft.class_9135.field_48551, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /**
     * Whether a goat has milk. Persisted and synced.
     */
    public static final AttachmentType<Boolean> GOAT_HAS_MILK = AttachmentRegistry.create(
        BetterThanWolvesTilling.id("goat_has_milk"),
        builder -> builder.persistent(Codec.BOOL)
            .syncWith(net.minecraft.class_9135.field_48547, net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate.all()));

    /** Registers the attachments by touching the class (static init registers them). */
    public static void register() {
        // Calling this loads the class, which runs the static fields above and registers every
        // attachment in it, whatever the message lists. Static initialisation runs only once, so
        // later calls just log again. It must run during mod setup, so each type is registered
        // before any saved data carrying its id is read.
        BetterThanWolvesTilling.LOGGER.info("[better-than-ocelots] registered HEADCRAB_SQUID_ID, DRAGON_XP_ORB, and BEACON_BINDING_POINT attachments.");
    }
}
