package ixveren.java.zombie;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import net.minecraft.class_11;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1641;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3486;

/**
 * Makes a zombie villager dig toward a chased player it cannot reach.
 *
 * <p>A route is planned from walks, drops, step-ups and digs down, each
 * costing {@link DigPlanner#DIG_COST} extra per block it has to break. The
 * mob then walks to the stance before the first blocked step and breaks one
 * block at a time, re-checking every {@link #RECHECK_TICKS} ticks whether the
 * pathfinder can now reach the player and re-planning when the player moved.
 */
public class ZombieVillagerDigGoal extends class_1352 {
    /** Ticks to break one block. */
    public static final int BREAK_TICKS = 240;
    /** Ticks between checks whether the goal should start. */
    public static final int CHECK_TICKS = 10;
    /** Horizontal distance to the player within which the mob digs. */
    public static final int DIG_RANGE = 20;

    /**
     * Ticks to wait before checking again after planning found no route, or a route with nothing
     * to dig; six times CHECK_TICKS.
     */
    private static final int FAILED_PLAN_COOLDOWN = 60;
    /** Ticks between re-checking whether the pathfinder now reaches the player. */
    private static final int RECHECK_TICKS = 40;
    /** Ticks without closing on the held waypoint before giving up on it. */
    private static final int STUCK_TICKS = 100;
    /** Squared distance beyond which the target is no longer chased. */
    private static final double CHASE_RANGE_SQR = 48.0 * 48.0;

    private final class_1641 mob;

    private List<DigPlanner.Step> plan;
    private class_2338 planGoal;
    private class_2338 digging;
    private class_2248 diggingBlock;
    private int breakingTime;
    private int lastProgress = -1;
    private int cooldown;
    private int recheck;
    private int stuck;
    private double bestDist;
    private class_2338 walkingTo;
    /** Re-plans since the goal started, so a moving target can't loop replanning. */
    private int replans;

    public ZombieVillagerDigGoal(class_1641 mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    private class_1657 chased() {
        class_1309 target = mob.method_5968();
        // Only a player target that passes the three state checks within 48 blocks counts. Any
        // other target yields null, which blocks or ends the goal.
        return target instanceof class_1657 player && player.method_5805() && !player.method_7337()
                && !player.method_7325() && mob.method_5858(player) <= CHASE_RANGE_SQR ? player : null;
    }

    /** Can it hit the player from where it stands? */
    private boolean canHitNow(class_1657 player) {
        return mob.method_42150(player) && mob.method_5985().method_6369(player);
    }

    /**
     * The cell to aim at: for a player in the air, up to four open cells
     * below its feet.
     */
    private static class_2338 groundOf(class_1937 world, class_1657 player) {
        class_2338 feet = player.method_24515();
        if (!player.method_24828()) {
            // Stops at the first cell below that is not open, or after four steps. Feet at y 10
            // over a solid block at y 7 give y 8.
            for (int i = 0; i < 4 && DigPlanner.open(world, feet.method_10074()); i++) {
                feet = feet.method_10074();
            }
        }
        return feet;
    }

    /** Can the pathfinder find a complete path to the goal? */
    private boolean reachable(class_2338 goal) {
        class_11 path = mob.method_5942().method_6348(goal, 1);
        return path != null && path.method_21655();
    }

    /**
     * A box, not a radius. It sits inside the planner's 24-block search box, leaving room to route
     * around.
     */
    private static boolean inRange(class_2338 from, class_2338 to) {
        return Math.abs(to.method_10263() - from.method_10263()) <= DIG_RANGE
                && Math.abs(to.method_10260() - from.method_10260()) <= DIG_RANGE
                && Math.abs(to.method_10264() - from.method_10264()) <= 12;
    }

    @Override
    public boolean method_6264() {
        // cooldown starts at 0, so the first call checks at once; later checks run once every
        // CHECK_TICKS calls.
        if (--cooldown > 0) {
            return false;
        }
        cooldown = CHECK_TICKS;
        // Digging is switched off by this game rule.
        if (!mob.method_37908().method_8450().method_8355(class_1928.field_19388)) {
            return false;
        }
        class_1657 player = chased();
        if (player == null || canHitNow(player)) {
            return false; // close enough to fight, or nothing to chase
        }
        class_2338 goal = groundOf(mob.method_37908(), player);
        if (!inRange(mob.method_24515(), goal)) {
            return false;
        }
        // Nothing to dig if a route already reaches.
        if (reachable(goal)) {
            return false;
        }
        List<DigPlanner.Step> found = DigPlanner.plan(mob.method_37908(), mob.method_24515(), goal);
        // A plan with nothing left to break is left to ordinary pathing and backs off like a
        // failed one.
        if (found == null || !DigPlanner.needsDigging(mob.method_37908(), found)) {
            cooldown = FAILED_PLAN_COOLDOWN;
            return false;
        }
        plan = found;
        planGoal = goal;
        return true;
    }

    @Override
    public void method_6269() {
        digging = null;
        breakingTime = 0;
        lastProgress = -1;
        recheck = RECHECK_TICKS;
        stuck = 0;
        bestDist = Double.MAX_VALUE;
        walkingTo = null;
        replans = 0;
        mob.method_5942().method_6340();
    }

    @Override
    public boolean method_6266() {
        // Setting plan to null is how tick and replan end the goal.
        if (plan == null || !mob.method_37908().method_8450().method_8355(class_1928.field_19388)) {
            return false;
        }
        class_1657 player = chased();
        // Keep going while the chased player can't be hit.
        return player != null && !canHitNow(player);
    }

    @Override
    public void method_6270() {
        clearCracks();
        plan = null;
        digging = null;
        mob.method_5942().method_6340();
        cooldown = CHECK_TICKS;
    }

    private void clearCracks() {
        if (digging != null) {
            // Progress -1 removes the crack overlay from the block being dug.
            mob.method_37908().method_8517(mob.method_5628(), digging, -1);
        }
    }

    @Override
    public boolean method_38846() {
        // Tick this goal every tick.
        return true;
    }

    private boolean replan(class_2338 goal) {
        // At most six re-plans per run, and only while the player stays in range. A null plan ends
        // the goal at the next continue check.
        if (++replans > 6 || !inRange(mob.method_24515(), goal)) {
            plan = null;
            return false; // dropping the plan ends the goal
        }
        List<DigPlanner.Step> found = DigPlanner.plan(mob.method_37908(), mob.method_24515(), goal);
        if (found == null || !DigPlanner.needsDigging(mob.method_37908(), found)) {
            plan = null;
            return false;
        }
        plan = found;
        planGoal = goal;
        // The new plan may change where to stand, so walk progress is reset.
        stuck = 0;
        bestDist = Double.MAX_VALUE;
        walkingTo = null;
        return true;
    }

    @Override
    public void method_6268() {
        if (plan == null) {
            return;
        }
        class_1937 world = mob.method_37908();
        class_1657 player = chased();
        if (player == null) {
            plan = null; // lost the target
            return;
        }
        class_2338 goal = groundOf(world, player);
        if (--recheck <= 0) {
            recheck = RECHECK_TICKS;
            // A route the pathfinder can walk ends the goal.
            if (reachable(goal)) {
                plan = null;
                return;
            }
            // Re-plan when the player moved more than two blocks from the planned goal.
            if (goal.method_19455(planGoal) > 2 && !replan(goal)) {
                return;
            }
        }

        // firstBlocked returns -1 or at least 1, so blocked - 1 is a valid index; step 0 is the
        // start.
        int blocked = DigPlanner.firstBlocked(world, plan);
        if (blocked < 0) {
            plan = null; // nothing left to dig
            return;
        }
        class_2338 stand = plan.get(blocked - 1).feet();
        // Break one cell at a time, re-deciding after each.
        class_2338 target = DigPlanner.firstSolid(world, plan.get(blocked));
        class_2680 holds = world.method_8320(target);
        if (!ZombieRules.isDiggable(holds, world, target)) {
            replan(goal); // the plan was stale
            return;
        }

        if (!mob.method_24515().equals(stand)) {
            walkTo(stand, goal);
        } else {
            dig(world, target);
        }
    }

    private void walkTo(class_2338 stand, class_2338 goal) {
        if (digging != null) { // moved away from the block being dug
            clearCracks();
            digging = null;
        }
        if (!stand.equals(walkingTo)) {
            walkingTo = stand;
            stuck = 0;
            bestDist = Double.MAX_VALUE;
        }
        class_243 at = class_243.method_24955(stand);
        double dist = mob.method_19538().method_1025(at);
        // Only a gain above 0.01 counts as progress. After STUCK_TICKS ticks without one, the
        // route is re-planned.
        if (dist < bestDist - 0.01) {
            bestDist = dist;
            stuck = 0;
        } else if (++stuck > STUCK_TICKS) {
            replan(goal);
            return;
        }
        // Close by, steer with the move control; farther off, let the
        // navigation walk there, restarting it when idle or once a second.
        if (dist < 4.0) {
            mob.method_5942().method_6340();
            mob.method_5962().method_6239(at.field_1352, at.field_1351, at.field_1350, 1.0);
        } else if (mob.method_5942().method_6357() || mob.field_6012 % 20 == 0) {
            mob.method_5942().method_6337(at.field_1352, at.field_1351, at.field_1350, 1.0);
        }
        mob.method_5988().method_20248(at.field_1352, at.field_1351 + 1, at.field_1350);
    }

    private void dig(class_1937 world, class_2338 target) {
        mob.method_5942().method_6340();
        class_2680 state = world.method_8320(target);
        // Progress restarts when the target moved or its block was replaced by another block.
        if (!target.equals(digging) || !state.method_27852(diggingBlock)) {
            clearCracks();
            digging = target;
            diggingBlock = state.method_26204();
            breakingTime = 0;
            lastProgress = -1;
        }
        mob.method_5988().method_20248(target.method_10263() + 0.5, target.method_10264() + 0.5,
                target.method_10260() + 0.5);
        // Now and then swing and play a hit sound.
        if (mob.method_59922().method_43048(20) == 0) {
            mob.method_6104(class_1268.field_5808);
            if (state.method_26164(class_3481.field_33713)) {
                world.method_20290(1019, target, 0);
            } else {
                class_2498 group = state.method_26231();
                world.method_8396(null, target, group.method_10596(), class_3419.field_15251,
                        (group.method_10597() + 1.0F) / 2.0F, group.method_10599() * 0.8F);
            }
        }
        breakingTime++;
        // The crack stage grows from 0 to 10 over BREAK_TICKS: tick 24 gives 1 and tick 120 gives
        // 5. Only changes are sent.
        int progress = (int) ((breakingTime / (float) BREAK_TICKS) * 10.0F);
        if (progress != lastProgress) {
            world.method_8517(mob.method_5628(), target, progress);
            lastProgress = progress;
        }
        if (breakingTime >= BREAK_TICKS) {
            // Breaks the block with drops, credited to the mob, then clears the cracks.
            world.method_8651(target, true, mob);
            world.method_8517(mob.method_5628(), target, -1);
            digging = null;
            recheck = 1; // re-check the route on the next tick
        }
    }

    /**
     * An A* search over cells the mob can stand in, where each move costs
     * extra for every block it has to dig.
     */
    static final class DigPlanner {
        /**
         * Search bounds around the start, and the expansion cap. A search that reaches MAX_NODES
         * expansions gives up with null.
         */
        static final int MAX_DY = 12;
        static final int RADIUS = 24;
        static final int MAX_NODES = 6000;
        /** Extra cost for each block a move has to dig. */
        static final int DIG_COST = 10;

        /**
         * A stop: where the feet end up, and the cells the move must clear
         * to get there, dug in the order listed.
         */
        record Step(class_2338 feet, List<class_2338> clear) {
        }

        private record Node(class_2338 pos, int g, int f) {
        }

        /**
         * Open means no collision shape, no fluid of that tag and not that block tag. Floor is any
         * collision shape, so a cell can be neither.
         */
        static boolean open(class_1937 world, class_2338 pos) {
            class_2680 state = world.method_8320(pos);
            return state.method_26220(world, pos).method_1110()
                    && !state.method_26227().method_15767(class_3486.field_15518)
                    && !state.method_26164(class_3481.field_21952);
        }

        private static boolean floor(class_1937 world, class_2338 pos) {
            return !world.method_8320(pos).method_26220(world, pos).method_1110();
        }

        /** Number of blocks to dig in {@code clear}, -1 if one of them can't be dug. */
        private static int digs(class_1937 world, List<class_2338> clear) {
            // Cells in tag field_15494 cost nothing here, and firstSolid skips them too, so they
            // are never dug; the two checks must match.
            int n = 0;
            for (class_2338 p : clear) {
                if (open(world, p)) {
                    continue;
                }
                class_2680 state = world.method_8320(p);
                // blocks in this tag don't count as digging
                if (state.method_26164(class_3481.field_15494)) {
                    continue;
                }
                if (!ZombieRules.isDiggable(state, world, p)) {
                    return -1;
                }
                n++;
            }
            return n;
        }

        /** Does this plan have anything solid to break? */
        static boolean needsDigging(class_1937 world, List<Step> plan) {
            // firstBlocked gives -1 or an index of at least 1, so this means some step still needs
            // digging.
            return firstBlocked(world, plan) > 0;
        }

        /**
         * Index of the first step after the start with anything solid left
         * to break, or -1 when the plan runs clear.
         */
        static int firstBlocked(class_1937 world, List<Step> plan) {
            for (int i = 1; i < plan.size(); i++) {
                if (firstSolid(world, plan.get(i)) != null) {
                    return i;
                }
            }
            return -1;
        }

        /** The first cell of a step that still has to be dug, or null. */
        static class_2338 firstSolid(class_1937 world, Step step) {
            for (class_2338 pos : step.clear()) {
                if (!open(world, pos) && !world.method_8320(pos).method_26164(class_3481.field_15494)) {
                    return pos;
                }
            }
            return null;
        }

        /** At the goal or next to it on the same level. */
        private static boolean isGoal(class_2338 pos, class_2338 goal) {
            return Math.abs(pos.method_10263() - goal.method_10263())
                    + Math.abs(pos.method_10260() - goal.method_10260()) <= 1
                    && pos.method_10264() == goal.method_10264();
        }

        private static int h(class_2338 pos, class_2338 goal) {
            // Less one, because a cell beside the goal already counts as reached.
            return Math.max(0, pos.method_19455(goal) - 1);
        }

        /**
         * Returns steps from the start to a cell at or beside the goal, or null when no route fits
         * the bounds or the node cap.
         */
        static List<Step> plan(class_1937 world, class_2338 start, class_2338 goal) {
            Map<class_2338, Integer> best = new HashMap<>();
            Map<class_2338, Step> via = new HashMap<>();
            Map<class_2338, class_2338> parent = new HashMap<>();
            // Lowest f first; on equal f, higher g first, favouring nodes deeper along a route.
            PriorityQueue<Node> open = new PriorityQueue<>((a, b) ->
                    a.f() != b.f() ? Integer.compare(a.f(), b.f()) : Integer.compare(b.g(), a.g()));

            best.put(start, 0);
            open.add(new Node(start, 0, h(start, goal)));
            int expanded = 0;

            while (!open.isEmpty() && expanded < MAX_NODES) {
                Node cur = open.poll();
                // An entry made stale by a cheaper later entry for the same cell is skipped
                // instead of being removed from the queue.
                if (cur.g() > best.getOrDefault(cur.pos(), Integer.MAX_VALUE)) {
                    continue;
                }
                expanded++;
                if (isGoal(cur.pos(), goal)) {
                    List<Step> out = new ArrayList<>();
                    for (class_2338 p = cur.pos(); p != null; p = parent.get(p)) {
                        // Walks the parents back to the start, prepending, so index 0 is the start
                        // with an empty clear list.
                        out.add(0, p.equals(start) ? new Step(p, List.of()) : via.get(p));
                    }
                    return out;
                }
                for (Move move : moves(world, cur.pos())) {
                    class_2338 nextPos = move.step().feet();
                    // Moves ending farther than RADIUS on x or z, or MAX_DY on y, from the start
                    // are dropped.
                    if (Math.abs(nextPos.method_10263() - start.method_10263()) > RADIUS
                            || Math.abs(nextPos.method_10260() - start.method_10260()) > RADIUS
                            || Math.abs(nextPos.method_10264() - start.method_10264()) > MAX_DY) {
                        continue;
                    }
                    int g = cur.g() + move.cost();
                    if (g < best.getOrDefault(nextPos, Integer.MAX_VALUE)) {
                        best.put(nextPos, g);
                        via.put(nextPos, move.step());
                        parent.put(nextPos, cur.pos());
                        open.add(new Node(nextPos, g, g + h(nextPos, goal)));
                    }
                }
            }
            return null; // no route found
        }

        private record Move(Step step, int cost) {
        }

        private static void add(class_1937 world, List<Move> out, class_2338 to,
                                List<class_2338> clear, int dryCost) {
            int materials = digs(world, clear);
            if (materials >= 0) {
                // Dry cost plus DIG_COST per block: a walk that must dig both the feet and head
                // cells costs 1 + 2 x 10 = 21. An undiggable cell drops the move.
                out.add(new Move(new Step(to, clear), dryCost + DIG_COST * materials));
            }
        }

        /** Every stance reachable in one move, and what it costs to get there. */
        private static List<Move> moves(class_1937 world, class_2338 from) {
            List<Move> out = new ArrayList<>(13);
            for (class_2350 dir : class_2350.class_2353.field_11062) {
                class_2338 n = from.method_10093(dir);
                // walk onto ground ahead, or drop down up to three blocks
                if (floor(world, n.method_10074())) {
                    // both the feet and the head cell must be cleared
                    add(world, out, n, List.of(n.method_10084(), n), 1);
                } else if (open(world, n.method_10074())) {
                    class_2338 drop = n.method_10074();
                    // Falls one to three blocks, landing on the first floor found; a fall of two
                    // costs 3. With no floor in reach, no move is offered.
                    for (int i = 1; i <= 3 && open(world, drop); i++, drop = drop.method_10074()) {
                        if (floor(world, drop.method_10074())) {
                            add(world, out, drop, List.of(n.method_10084(), n), 1 + i);
                            break;
                        }
                    }
                }
                // step up onto the block ahead
                if (floor(world, n)) {
                    // Needs headroom above the mob and above the block ahead, plus the cell the
                    // feet move into.
                    add(world, out, n.method_10084(),
                            List.of(from.method_10086(2), n.method_10086(2), n.method_10084()), 2);
                }
            }
            // dig down through the block underfoot onto the floor below it
            class_2338 shaft = from.method_10074();
            // Only when the block underfoot is not open and there is floor right under it, so the
            // mob lands one block lower.
            if (floor(world, shaft.method_10074()) && !open(world, shaft)) {
                add(world, out, shaft, List.of(shaft), 1);
            }
            return out;
        }
    }
}
