/*
 * A mob whose target selector, goal selector, navigation, brain and move control run in that order
 * each server tick through tickNewAi, with despawn and spawn-position checks alongside.
 */
package net.minecraft;

/** Stand-in for Minecraft's MobEntity (class_1308): a living entity with equipment drop chances. */
public abstract class class_1308 extends class_1309 {
    private final java.util.Map<class_1304, Float> dropChances = new java.util.EnumMap<>(class_1304.class);

    /** goalSelector */
    protected final class_1355 field_6201 = new class_1355();
    /** targetSelector */
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    /** initGoals: a plain mob has none */
    protected void method_5959() {
    }

    /** getNavigation */
    public class_1408 method_5942() {
        return navigation;
    }

    /** getTarget */
    public class_1309 method_5968() {
        return target;
    }

    /** setTarget */
    public void method_5980(class_1309 target) {
        this.target = target;
    }

    private final java.util.Map<class_7, Float> pathfindingPenalties = new java.util.EnumMap<>(class_7.class);

    /** setPathfindingPenalty(nodeType, penalty) */
    public void method_5941(class_7 nodeType, float penalty) {
        pathfindingPenalties.put(nodeType, penalty);
    }

    /** interact(player, hand): the mob's own interaction (interactMob) */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    /** tickNewAi: the target and goal selectors run their goals, the navigation steers, mobTick, then the move control moves the mob */
    @Override
    protected void method_6023() {
        // Unlike the game, this stub never clears the visibility cache and never ticks the look or
        // jump controls.
        field_6185.method_6275();
        field_6201.method_6275();
        navigation.method_6360();
        method_5958();
        method_5962().method_6240();
    }

    /** mobTick: its brain ticks (only the brain-driven animals, the sniffer, camel, goat and armadillo, get memories) */
    protected void method_5958() {
        if (method_37908() instanceof class_3218 world) method_18868().method_19542(world, this);
    }

    /** interactMob(player, hand): a plain mob does nothing with the click */
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** setEquipmentDropChance(slot, chance) */
    public void method_5946(class_1304 slot, float chance) {
        dropChances.put(slot, chance);
    }

    private boolean persistent;

    /** isPersistent */
    public boolean method_5947() {
        return persistent;
    }

    /** setPersistent */
    public void method_5971() {
        persistent = true;
    }

    /** cannotDespawn: while riding something */
    public boolean method_17326() {
        return method_5765();
    }

    /** canImmediatelyDespawn(distanceSquared) */
    public boolean method_5974(double distanceSquared) {
        return true;
    }

    /**
     * checkDespawn: a mob that may despawn vanishes at once when the nearest player is beyond its
     * group's despawn range; with no player in the world nothing happens
     */
    @Override
    public void method_5982() {
        if (method_5947() || method_17326()) return;
        double nearest = Double.MAX_VALUE;
        for (class_1657 player : method_37908().method_18456()) {
            if (!player.method_7325()) nearest = Math.min(nearest, method_5858(player));
        }
        // Only the immediate range is checked here. The game also despawns, at random, a mob that
        // has been idle for over 600 ticks beyond its group's start range, and removes hostile
        // mobs at once on peaceful.
        int range = method_5864().method_5891().method_27919();
        if (nearest != Double.MAX_VALUE && nearest > (double) range * range && method_5974(nearest)) {
            method_31472();
        }
    }

    /** canMobSpawn(type, world, reason, pos, random): a spawner may place it anywhere, else the block below must allow spawning */
    public static boolean method_20636(class_1299<? extends class_1308> type, class_1936 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        class_2338 below = pos.method_10074();
        return reason == class_3730.field_16469 || world.method_8320(below).method_26170(world, below, type);
    }

    /** canSpawn(world, spawnReason) */
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    /** canSpawn(world): no fluid where it stands and no collidable entity in the way */
    public boolean method_5957(class_4538 world) {
        // Only the fluid at its own block is checked, where the game checks its whole box, and the
        // entity check is skipped when the view is not a World.
        return world.method_8316(method_24515()).method_15769()
                && (!(world instanceof class_1937 level) || level.method_8606(this));
    }

    /** getLimitPerChunk */
    public int method_5945() {
        return 4;
    }

    /** initEquipment(random, difficulty): a plain mob gets nothing */
    protected void method_5964(class_5819 random, class_1266 difficulty) {
    }

    /** initialize(world, difficulty, spawnReason, entityData): nothing to roll here; hands the data on */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    private boolean canPickUpLoot;

    /** setBaby(baby): mobs without a baby form ignore it */
    public void method_7217(boolean baby) {
    }

    /** canPickUpLoot */
    public boolean method_5936() {
        return canPickUpLoot;
    }

    /** setCanPickUpLoot */
    public void method_5952(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    private final class_1335 moveControl = new class_1335(this);
    private final class_1333 lookControl = new class_1333(this);
    private final class_1413 visibilityCache = new class_1413(this);

    /** getMoveControl */
    public class_1335 method_5962() {
        return moveControl;
    }

    /** getLookControl */
    public class_1333 method_5988() {
        return lookControl;
    }

    /** getVisibilityCache */
    public class_1413 method_5985() {
        return visibilityCache;
    }

    /** tryAttack(target): hits the target for the mob's attack damage, as a mob attack */
    public boolean method_6121(class_1297 target) {
        // Only damage is dealt here; the game's tryAttack also applies knockback and enchantment
        // effects.
        return target.method_5643(method_48923().method_48812(this), (float) method_5996(class_5134.field_23721).method_6194());
    }

    /** isInAttackRange(target): the target's box meets this mob's box grown by its reach */
    public boolean method_42150(class_1309 target) {
        return method_5829().method_1009(0.8282, 0.0, 0.8282).method_994(target.method_5829());
    }

    /** getMaxLookPitchChange */
    public int method_5978() {
        return 40;
    }

    /** the entity holding this mob's leash; nothing ties a leash here, so it stays null */
    private class_1297 leashHolder;

    /** isLeashed */
    public boolean method_60953() {
        return leashHolder != null;
    }
}
