package ixveren.java.ocelot;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;
import ixveren.java.mixin.animageddon.MobGoalSelectorsAccessor;
import ixveren.java.mixin.possession.OcelotTrustInvoker;
import ixveren.java.possession.Possession;
import ixveren.java.possession.PossessionSources;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1338;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1614;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_3701;
import net.minecraft.class_4051;
import net.minecraft.class_5134;

/**
 * Ocelot trust: a player earns an ocelot's trust by feeding it on separate days, keeps it by feeding
 * it again within the trust span, and loses it by hurting it. Bred kittens are born trusting their
 * breeder and grow up <em>domestic</em>. Trusted ocelots follow and sit for their friend, drop fur
 * when brushed, hunt pests and sense possessed creatures nearby.
 *
 * <p>Bond, domestic, bred and sitting state live in attachments
 * ({@link ModAttachments#OCELOT_BOND}, {@link ModAttachments#OCELOT_DOMESTIC},
 * {@link ModAttachments#OCELOT_BRED}, {@link ModAttachments#OCELOT_SITTING}).
 */
public final class OcelotTrust {
    private OcelotTrust() {}

    /** One in-game day, in ticks. */
    public static final long DAY = 24_000L;
    /** Daily feedings needed before an ocelot trusts its feeder. */
    public static final int TRUST_DAYS = 3;
    /** Trust span, in days, of a trusted domestic ocelot or kitten. */
    public static final int DOMESTIC_SPAN_DAYS = 2;
    /** Hits from its friend that end a domestic ocelot's bond. */
    public static final int DOMESTIC_HITS = 3;
    /** Max health set on an ocelot when it goes domestic. */
    public static final double DOMESTIC_HEALTH = 20.0D;
    /** Burp interval of a hungry ocelot, in ticks. */
    public static final int BURP_MIN = 100;
    public static final int BURP_MAX = 200;
    /** Brush cooldown range, in ticks. */
    public static final int BRUSH_MIN = 6_000;
    public static final int BRUSH_MAX = 12_000;
    /** Brush durability cost per use. */
    public static final int BRUSH_DAMAGE = 16;
    /**
     * -48000 ticks is two in-game days (2 × DAY).
     */
    public static final int KITTEN_AGE = -48_000;

    public static final int HURT_RANGE = 16;    // radius searched for bonded ocelots when a wild one is hurt
    public static final int SENSE_RANGE = 16;   // possession-threat scan radius
    public static final int SENSE_PERIOD = 100;
    /** Distance at which pests flee from ocelots. */
    public static final float PEST_FLEE_RANGE = 10.0F;

    /** Next burp tick per hungry ocelot. Weak-keyed so entries drop with the entity. */
    private static final Map<class_3701, Integer> NEXT_BURP = new WeakHashMap<>();

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            if (entity instanceof class_3701 ocelot) install(ocelot);
            else if (entity instanceof class_1628 || entity instanceof class_1614)
                installFear((class_1314) entity);
        });

        // Hits are counted after damage, and a killing blow is also caught on death.
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamage, damageTaken, blocked) -> {
            if (!(entity instanceof class_3701 hurt)) return;
            // Blocked or zero-damage hits from a player are ignored.
            if (source.method_5529() instanceof class_1657 player && !blocked && damageTaken > 0) {
                onHurtByPlayer(hurt, player);
            }
        });
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!(entity instanceof class_3701 hurt)) return;
            // Death always counts as a hit from the killer, with no damage or block check.
            if (source.method_5529() instanceof class_1657 player) onHurtByPlayer(hurt, player);
        });
    }

    /** Insert the sit, steal-fish, follow and pest-hunting goals (idempotent). */
    private static void install(class_3701 ocelot) {
        var goals = ((MobGoalSelectorsAccessor) ocelot).btwo$goalSelector();
        // ENTITY_LOAD fires on every load, including chunk reloads. All four goals are added
        // together, so the follow goal marks the set as present.
        if (goals.method_35115().stream().anyMatch(g -> g.method_19058() instanceof OcelotFollowFriendGoal)) return;
        goals.method_6277(1, new OcelotSitGoal(ocelot));
        goals.method_6277(5, new OcelotStealFishGoal(ocelot));
        goals.method_6277(9, new OcelotFollowFriendGoal(ocelot));
        ((MobGoalSelectorsAccessor) ocelot).btwo$targetSelector().method_6277(2,
                new class_1400<>(ocelot, class_1588.class, 10, true,
                        false, target -> {
                    // Only hostile mobs in the PESTS tag become targets.
                    return target.method_5864().method_20210(OcelotContent.PESTS);
                                }));
    }

    /** Make a pest flee from ocelots (idempotent). */
    private static void installFear(class_1314 pest) {
        var goals = ((MobGoalSelectorsAccessor) pest).btwo$goalSelector();
        // Same guard as above, so a pest reloaded many times gets only one fear goal.
        if (goals.method_35115().stream().noneMatch(g -> g.method_19058() instanceof OcelotFearGoal)) {
            goals.method_6277(1, new OcelotFearGoal(pest, PEST_FLEE_RANGE, 1.0D, 1.3D));
        }
    }

    /** Flee goal with ocelots as the feared entity. */
    static final class OcelotFearGoal extends class_1338<class_3701> {
        OcelotFearGoal(class_1314 mob, float range, double walk, double sprint) {
            super(mob, class_3701.class, range, walk, sprint);
        }
    }

    /* ---------------------------------------------------------------- queries */

    public static OcelotBond bond(class_3701 ocelot) {
        return ocelot.getAttached(ModAttachments.OCELOT_BOND);
    }

    /** Trusting *and* not possessed. */
    public static boolean isTrusted(class_3701 ocelot) {
        OcelotBond bond = bond(ocelot);
        return bond != null && bond.trusted() && !Possession.isPossessed(ocelot);
    }

    public static boolean isDomestic(class_3701 ocelot) {
        return Boolean.TRUE.equals(ocelot.getAttachedOrElse(ModAttachments.OCELOT_DOMESTIC, Boolean.FALSE));
    }

    public static boolean isSitting(class_3701 ocelot) {
        return Boolean.TRUE.equals(ocelot.getAttachedOrElse(ModAttachments.OCELOT_SITTING, Boolean.FALSE));
    }

    static void setSitting(class_3701 ocelot, boolean sitting) {
        if (sitting) {
            ocelot.setAttached(ModAttachments.OCELOT_SITTING, true);
            // Stopping navigation keeps a sitting ocelot from finishing its current path.
            ocelot.method_5942().method_6340();
        } else if (isSitting(ocelot)) {
            // The attachment is removed only if it is present.
            ocelot.removeAttached(ModAttachments.OCELOT_SITTING);
        }
    }

    /** Trust span: 2 days while trusted and domestic or baby, else 1 day. */
    public static long span(class_3701 ocelot, OcelotBond bond) {
        boolean longSpan = bond != null && bond.trusted() && (isDomestic(ocelot) || ocelot.method_6109());
        return longSpan ? DAY * DOMESTIC_SPAN_DAYS : DAY;
    }

    /** Whether {@code player} is this ocelot's bonded friend — read off the bond directly
     *  (no {@code isTrusted} gate, so possession doesn't hide it). */
    static boolean isBondedTo(class_3701 ocelot, class_1657 player) {
        OcelotBond bond = bond(ocelot);
        // Unlike isTrusted, this also matches a bond still earning trust, so hurting a wild ocelot
        // ends unfinished bonds too.
        return bond != null && bond.friend().equals(player.method_5667());
    }

    /** The trusted follow target, or {@code null} (not trusted, possessed, or away). */
    static class_1657 friend(class_3701 ocelot) {
        OcelotBond bond = bond(ocelot);
        if (bond == null || !bond.trusted() || Possession.isPossessed(ocelot)) return null;
        class_1657 player = ocelot.method_37908().method_18470(bond.friend());
        // Only players in the ocelot's own level are found. A dead or spectating friend gives
        // null.
        return player != null && player.method_5805() && !player.method_7325() ? player : null;
    }

    public static long now(class_1937 level) {
        // Every dimension reads the overworld's clock, so due times stay consistent when an ocelot
        // changes level.
        return level instanceof class_3218 server ? server.method_8503().method_30002().method_8532()
                : level.method_8532();
    }

    /* --------------------------------------------------------- trust management */

    private static void setTrusting(class_3701 ocelot, boolean trusting) {
        ((OcelotTrustInvoker) ocelot).btwo$setTrusting(trusting);
    }

    /** End the bond: forget the friend, stand up, drop vanilla trust and show the distrust effect. */
    private static void endBond(class_3701 ocelot) {
        OcelotBond bond = ocelot.getAttached(ModAttachments.OCELOT_BOND);
        ocelot.removeAttached(ModAttachments.OCELOT_BOND);
        setSitting(ocelot, false);
        NEXT_BURP.remove(ocelot);
        // A bond that never reached trust never set vanilla trust, so there is nothing to undo.
        if (bond != null && bond.trusted() && !Possession.isPossessed(ocelot)) setTrusting(ocelot, false);
        ocelot.method_37908().method_8421(ocelot, (byte) 40);
    }

    /* ------------------------------------------------------------------ growth */

    /** A bred kitten growing up on the server goes domestic, with raised max health at full. */
    public static void growUp(class_3701 ocelot) {
        // An already domestic ocelot is skipped, so growing up again does not reset its health.
        if (ocelot.method_37908().method_8608() || isDomestic(ocelot)) return;
        if (!Boolean.TRUE.equals(ocelot.getAttachedOrElse(ModAttachments.OCELOT_BRED, Boolean.FALSE))) return;
        ocelot.setAttached(ModAttachments.OCELOT_DOMESTIC, true);
        // Raise max health before healing, because healing first would be capped at the old
        // maximum.
        ocelot.method_5996(class_5134.field_23716).method_6192(DOMESTIC_HEALTH);
        ocelot.method_6033(ocelot.method_6063());
        ocelot.method_5971(); // never despawn
    }

    /** A kitten bred by {@code breeder}: marked as bred and trusting them from birth.
     *  If {@code breeder} is null, it is only marked as bred. */
    public static void bornTo(class_3701 kitten, class_3222 breeder) {
        // The kitten is made persistent even when there is no breeder.
        kitten.method_5971();
        kitten.setAttached(ModAttachments.OCELOT_BRED, true);
        if (breeder == null) return;
        long now = now(kitten.method_37908());
        kitten.setAttached(ModAttachments.OCELOT_BOND,
                new OcelotBond(breeder.method_5667(), now + DAY * DOMESTIC_SPAN_DAYS, TRUST_DAYS, true, 0L, 0));
        setTrusting(kitten, true);
    }

    /* --------------------------------------------------------------- hurt rules */

    /** Shared hurt handler for {@code AFTER_DAMAGE} and {@code AFTER_DEATH}. A domestic ocelot
     *  counts hits from its trusted friend and ends the bond on the {@value #DOMESTIC_HITS}th; hurting a
     *  wild ocelot ends the bonds of every nearby wild ocelot bonded to that player. */
    private static void onHurtByPlayer(class_3701 hurt, class_1657 player) {
        setSitting(hurt, false);
        OcelotBond bond = bond(hurt);
        if (isDomestic(hurt)) {
            // On a domestic ocelot, hits from anyone but its trusted friend only make it stand up.
            if (bond != null && bond.trusted() && bond.friend().equals(player.method_5667())) {
                // Hits count from 0. The third hit from the friend (2 + 1 >= 3) ends the bond
                // instead of storing 3.
                if (bond.hits() + 1 >= OcelotTrust.DOMESTIC_HITS) endBond(hurt);
                else hurt.setAttached(ModAttachments.OCELOT_BOND, bond.withHits(bond.hits() + 1));
            }
        } else {
            // Wild: every wild ocelot within range bonded to this player, the hurt one included,
            // loses its bond.
            var owned = hurt.method_37908().method_8390(class_3701.class,
                    hurt.method_5829().method_1014(HURT_RANGE),
                    c -> !OcelotTrust.isDomestic(c) && OcelotTrust.isBondedTo(c, player));
            for (class_3701 ocelot : owned) endBond(ocelot);
        }
    }

    /* ----------------------------------------------------------------- interact */

    /** Feed/brush/breed/sit interactions on an ocelot; {@code null} leaves it to vanilla. */
    public static class_1269 interact(class_3701 ocelot, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        boolean client = ocelot.method_37908().method_8608();
        boolean trustingClient = ((OcelotTrustInvoker) ocelot).btwo$isTrusting();

        boolean raw = stack.method_31573(class_3489.field_49948) || stack.method_31573(OcelotContent.DOMESTIC_FOOD);
        if (raw) {
            // The client always claims the food, and the server decides whether the meal is
            // accepted or refused.
            if (client) return class_1269.field_5812;
            // Domestic-only food is taken only by domestic ocelots or bonded kittens.
            if (stack.method_31573(OcelotContent.DOMESTIC_FOOD)
                    && !stack.method_31573(class_3489.field_49948)
                    && !OcelotTrust.isDomestic(ocelot)
                    && (!ocelot.method_6109() || OcelotTrust.bond(ocelot) == null)) {
                return class_1269.field_5811;
            }
            return feed((class_3218) ocelot.method_37908(), ocelot, player, stack);
        }

        if (stack.method_31574(class_1802.field_42716)) {
            // The client predicts from vanilla trust. An untrusting ocelot returns null, so
            // vanilla handles the brush.
            return client ? (trustingClient ? class_1269.field_5812 : null)
                    : brush((class_3218) ocelot.method_37908(), ocelot, player, hand, stack);
        }

        if (stack.method_31573(OcelotContent.BREEDING_FOOD)) {
            boolean bondOk = client ? trustingClient : isTrusted(ocelot);
            // Returning null lets vanilla breeding run, but only for a trusted adult.
            return bondOk && !ocelot.method_6109() ? null : class_1269.field_5811;
        }

        // Empty main hand: the bonded friend toggles sitting on a trusted domestic adult.
        if (stack.method_7960() && hand == class_1268.field_5808 && !ocelot.method_6109()) {
            if (client) return trustingClient ? class_1269.field_5812 : null;
            if (isDomestic(ocelot) && isTrusted(ocelot) && isBondedTo(ocelot, player)) {
                setSitting(ocelot, !isSitting(ocelot));
                return class_1269.field_21466;
            }
        }
        return null;
    }

    /** Feeding: accepted once per span from the bonded friend (or anyone, if unbonded), refused otherwise. */
    private static class_1269 feed(class_3218 level, class_3701 ocelot, class_1657 player, class_1799 food) {
        // A possessed ocelot refuses, regardless of bond state.
        if (Possession.isPossessed(ocelot)) {
            ocelot.method_5783(class_3417.field_14938, 1.0F, ocelot.method_6017());
            return class_1269.field_21466;
        }
        long now = now(level);
        OcelotBond bond = bond(ocelot);

        // A bond a whole span overdue is broken, whoever is feeding.
        if (bond != null && now >= bond.due() + span(ocelot, bond)) {
            endBond(ocelot);
            bond = null;
        }

        if (bond != null && !bond.friend().equals(player.method_5667())) {
            ocelot.method_5783(class_3417.field_14938, 1.0F, ocelot.method_6017());
            return class_1269.field_21466;
        }
        if (bond != null && now < bond.due()) {
            ocelot.method_5783(class_3417.field_14741, 1.0F, ocelot.method_6017()); // not hungry yet
            return class_1269.field_21466;
        }

        // A feeding on time (or any meal for an unbonded ocelot): accepted.
        food.method_57008(1, player);
        ocelot.method_5783(class_3417.field_16439, 1.0F, ocelot.method_6017());

        // Days count accepted meals, capped at TRUST_DAYS. The first meal gives 1, the next
        // on-time meals give 2 and 3, and 3 grants trust. A meal to an unbonded ocelot always
        // restarts at 1.
        int days = Math.min(TRUST_DAYS, bond == null ? 1 : bond.days() + 1);
        boolean wasTrusted = bond != null && bond.trusted();
        boolean trusted = wasTrusted || days >= TRUST_DAYS;
        // An accepted feeding resets the hit count to 0 and keeps the brush cooldown. Due is set
        // to now only until the line below replaces it.
        OcelotBond next = new OcelotBond(player.method_5667(), now,
                days, trusted, bond == null ? 0L : bond.nextBrush(), 0);
        // The span is taken from the new bond, so an ocelot that became trusted at this meal
        // already gets the two-day span if it is domestic or a kitten.
        ocelot.setAttached(ModAttachments.OCELOT_BOND, next.withDue(now + span(ocelot, next)));
        ocelot.method_5971();
        NEXT_BURP.remove(ocelot);

        if (trusted && !wasTrusted) {
            setTrusting(ocelot, true);
            level.method_8421(ocelot, (byte) 41);
            BetterThanWolvesTilling.LOGGER.info("[{}] An ocelot at {} now trusts {}.", "better-than-ocelots",
                    ocelot.method_24515(), player.method_5477().getString());
        } else {
            level.method_14199(class_2398.field_11211, ocelot.method_23317(), ocelot.method_23318() + 0.7D,
                    ocelot.method_23321(), 5, 0.3D, 0.3D, 0.3D, 0.0D);
        }
        return class_1269.field_21466;
    }

    /** Brushing by the trusted friend drops fur once the cooldown has passed, then rolls a new cooldown. */
    private static class_1269 brush(class_3218 level, class_3701 ocelot, class_1657 player,
                                      class_1268 hand, class_1799 brush) {
        OcelotBond bond = bond(ocelot);
        // The brush cooldown is checked against the level's own clock (method_8510), not now().
        // New bonds start with nextBrush 0, so the first brush is allowed at once.
        if (bond == null || !bond.trusted() || !bond.friend().equals(player.method_5667())
                || Possession.isPossessed(ocelot)
                || level.method_8510() < bond.nextBrush()) {
            return class_1269.field_5811;
        }
        ocelot.method_5775(new class_1799(OcelotContent.OCELOT_FUR));
        ocelot.method_5783(class_3417.field_47720, 1.0F, 1.0F);
        brush.method_7970(BRUSH_DAMAGE, player, class_1309.method_56079(hand));
        ocelot.setAttached(ModAttachments.OCELOT_BOND, bond.withNextBrush(
                level.method_8510() + BRUSH_MIN + ocelot.method_59922().method_43048(BRUSH_MAX - BRUSH_MIN + 1)));
        return class_1269.field_21466;
    }

    /* ------------------------------------------------------------- per-entity tick */

    /** Bond upkeep: clears it while possessed, ends it when overdue, burps while hungry, senses threats. */
    public static void tick(class_3701 ocelot) {
        // A possessed ocelot forgets its bond.
        OcelotBond bond = bond(ocelot);
        // Only the attachment is dropped here, and vanilla trust stays set. Once possession ends,
        // the bond is null and the periodic check below clears it.
        if (Possession.isPossessed(ocelot)) {
            if (bond != null) {
                ocelot.removeAttached(ModAttachments.OCELOT_BOND);
                setSitting(ocelot, false);
                NEXT_BURP.remove(ocelot);
            }
            return;
        }
        if (bond == null) { // no bond: periodically clear any leftover vanilla trust
            // This runs every 100 ticks of the entity's age, not every tick.
            if (ocelot.field_6012 % 100 == 0 && ((OcelotTrustInvoker) ocelot).btwo$isTrusting()) {
                setTrusting(ocelot, false);
            }
            return;
        }
        long now = now(ocelot.method_37908());
        long span = span(ocelot, bond);
        // A due time more than one span ahead is pulled back to now + span, which happens when the
        // span shrinks or the shared clock moves back. For example, with span 24000, now 10000 and
        // due 70000, due becomes 34000.
        if (bond.due() - now > span) {
            bond = bond.withDue(now + span);
            ocelot.setAttached(ModAttachments.OCELOT_BOND, bond);
        }
        // This is the same whole-span-overdue rule that feed applies, so the bond ends even if
        // nobody tries to feed.
        if (now >= bond.due() + span) { // a whole span overdue
            endBond(ocelot);
            return;
        }

        // Hungry: burp at random intervals.
        if (now >= bond.due()) {
            Integer next = NEXT_BURP.get(ocelot);
            // The first hungry tick only schedules a burp. For example, at age 1000 the first burp
            // falls between 1100 and 1200.
            if (next == null || ocelot.field_6012 >= next) {
                if (next != null) {
                    ocelot.method_37908().method_43128(null, ocelot.method_23317(), ocelot.method_23318(),
                            ocelot.method_23321(), class_3417.field_19149, class_3419.field_15254,
                            0.6F, 1.2F + ocelot.method_59922().method_43057() * 0.2F);
                }
                NEXT_BURP.put(ocelot, ocelot.field_6012 + BURP_MIN
                        + ocelot.method_59922().method_43048(BURP_MAX - BURP_MIN + 1));
            }
        } else {
            // Clearing the entry after a meal means the next hungry spell starts with a silent
            // scheduling tick again.
            NEXT_BURP.remove(ocelot);
        }

        // Possessed-threat sensing.
        if (bond.trusted() && ocelot.field_6012 % SENSE_PERIOD == 0) senseThreat(ocelot);
    }
    /** If a possessed entity or (outside the Nether) a possession emitter is close, the
     *  ocelot hisses, looks at the threat if any, and shows a particle. */
    private static void senseThreat(class_3701 ocelot) {
        class_1937 level = ocelot.method_37908();
        // This finds the nearest possessed living entity in the box, excluding the ocelot itself.
        class_1309 threat = level.method_21726(class_1309.class,
                class_4051.method_36626().method_36627()
                        .method_18420(e -> e != ocelot && Possession.isPossessed(e)),
                ocelot, ocelot.method_23317(), ocelot.method_23318(), ocelot.method_23321(),
                ocelot.method_5829().method_1014(SENSE_RANGE));
        // The emitter scan runs only when no possessed entity was found.
        boolean emitter = threat == null && level.method_27983() != class_1937.field_25180
                && PossessionSources.emitterWithin(level, ocelot.method_24515(), SENSE_RANGE);
        if (threat == null && !emitter) return;
        if (threat != null) ocelot.method_5988().method_6226(threat, 30.0F, 30.0F);
        ocelot.method_5783(class_3417.field_14938, 1.0F, ocelot.method_6017());
        if (level instanceof class_3218 server) {
            server.method_14199(class_2398.field_11231, ocelot.method_23317(), ocelot.method_23318() + 0.8D,
                    ocelot.method_23321(), 1, 0.2D, 0.1D, 0.2D, 0.0D);
        }
    }
}
