/*
 * A living entity with health clamped to its max health attribute, equipment by slot, status
 * effects and an active item ticked until it is finished. Damage lowers health; on a server a
 * lethal hit passes through Fabric's ALLOW_DEATH to onDeath, which drops loot and experience and
 * fires AFTER_DEATH. tick then counts death ticks until the entity is removed.
 */
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for Minecraft's LivingEntity (class_1309): health, equipment and hands. */
public abstract class class_1309 extends class_1297 {
    /** bodyYaw */
    public float field_6283;
    /** prevBodyYaw */
    public float field_6220;
    /** headYaw */
    public float field_6241;
    /** prevHeadYaw */
    public float field_6259;
    /** hurtTime: ticks left of the red hurt flash */
    public int field_6235;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private int lastAttackTime;
    private class_1268 activeHand = class_1268.field_5808;
    private class_1799 activeItem = class_1799.field_8037;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    private final class_4095<?> brain = new class_4095<>();

    /** getBrain */
    public class_4095<?> method_18868() {
        return brain;
    }

    /** the attribute instances of this entity, made on first use */
    private final Map<class_6880<class_1320>, class_1324> attributes = new java.util.HashMap<>();

    /** getAttributeInstance: every living entity here has every attribute, starting at its default (max health at its type's) */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        // The game gives null for an attribute that the entity's type lacks.
        return attributes.computeIfAbsent(attribute, a -> {
            class_1324 instance = new class_1324(a);
            if (a == class_5134.field_23716 && method_5864() != null) {
                instance.method_6192(method_5864().maxHealth);
            }
            return instance;
        });
    }

    /** the status effects on this entity, by effect */
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new java.util.LinkedHashMap<>();

    /** addStatusEffect: applied unless a stronger or longer one of the same kind is already on */
    public boolean method_6092(class_1293 effect) {
        class_1293 current = activeStatusEffects.get(effect.method_5579());
        if (current != null && (current.method_5578() > effect.method_5578()
                || current.method_5578() == effect.method_5578() && current.method_5584() >= effect.method_5584())) {
            return false;
        }
        activeStatusEffects.put(effect.method_5579(), effect);
        return true;
    }

    /** getStatusEffect: the effect of that kind on this entity, or null */
    public class_1293 method_6112(class_6880<class_1291> effect) {
        return activeStatusEffects.get(effect);
    }

    /** hasStatusEffect */
    public boolean method_6059(class_6880<class_1291> effect) {
        return activeStatusEffects.containsKey(effect);
    }

    /** clearStatusEffects: whether any were removed */
    public boolean method_6012() {
        boolean any = !activeStatusEffects.isEmpty();
        activeStatusEffects.clear();
        return any;
    }

    /** stopUsingItem */
    public void method_6075() {
        method_6021();
    }

    /** whether onDeath already ran */
    private boolean dead;

    /** onDeath(source): runs once; on a server the entity drops its loot and what it carries, then AFTER_DEATH fires */
    public void method_6078(class_1282 source) {
        if (dead || method_31481()) {
            return;
        }
        dead = true;
        if (method_37908() instanceof class_3218) {
            // the killing player is credited with the kill (its killed statistic for this type)
            if (source.method_5529() instanceof class_1657 killer) {
                killer.method_7259(class_3468.field_15403.method_14956(method_5864()));
            }
            method_16080(source);
            net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
    }

    /** drop(source): the loot table, then what the entity carries, then its experience */
    protected void method_16080(class_1282 source) {
        method_16077(source, source.method_5529() instanceof class_1657);
        method_16078();
        method_23883(source.method_5529());
    }

    /** dropExperience(attacker): on a server, a grown entity a player killed leaves its experience as orbs where it died */
    protected void method_23883(class_1297 attacker) {
        // The game instead drops experience when a player hit the entity within its last 100
        // ticks, whatever finally killed it.
        if (method_37908() instanceof class_3218 level && attacker instanceof class_1657 && !method_6109()) {
            class_1303.method_31493(level, method_19538(), method_6110());
        }
    }

    /** getXpToDrop: a living entity gives none */
    protected int method_6110() {
        return 0;
    }

    /** deathTime: ticks since it died */
    public int field_6213;

    /** updatePostDeath: a dead entity is removed from a server's world 20 ticks after its death */
    protected void method_6108() {
        if (++field_6213 >= 20 && !method_37908().method_8608()) {
            method_5650(class_5529.field_26998);
        }
    }

    /** dropLoot(source, causedByPlayer): the server's loot table entities/<type> rolled, each stack dropped */
    protected void method_16077(class_1282 source, boolean causedByPlayer) {
        class_3218 level = (class_3218) method_37908();
        class_2960 type = class_7923.field_41177.method_10221(method_5864());
        if (type == null || level.method_8503() == null) {
            return;
        }
        class_52 table = level.method_8503().method_58576().method_58295(class_5321.method_29179(class_7924.field_50079,
                class_2960.method_60655(type.method_12836(), "entities/" + type.method_12832())));
        for (class_1799 stack : table.method_51879(new class_8567(level), field_5974.method_43055())) {
            method_5699(stack, 0.0F);
        }
    }

    /** dropInventory: living entities carry nothing to drop by default */
    protected void method_16078() {
    }

    /** getHealth */
    public float method_6032() {
        return health;
    }

    /** setHealth */
    public void method_6033(float value) {
        health = Math.max(0.0F, Math.min(value, method_6063()));
    }

    /** getMaxHealth */
    public float method_6063() {
        return (float) method_5996(class_5134.field_23716).method_6194();
    }

    /** heal */
    public void method_6025(float amount) {
        if (health > 0.0F) {
            method_6033(health + amount);
        }
    }

    /** isDead */
    public boolean method_29504() {
        return health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return !method_31481() && health > 0.0F;
    }

    /**
     * damage(source, amount): lowers health; on a server a lethal hit asks ALLOW_DEATH (a refusal leaves the entity
     * alive, at 1 health if no listener healed it) and then dies; a hit it survives fires AFTER_DAMAGE.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_29504() || amount <= 0.0F) {
            return false;
        }
        // Health drops by the full amount: armour, absorption and the game's invulnerability ticks
        // after a hit are not applied.
        method_6033(health - amount);
        // On a client health still drops and the method returns true, whereas the game's damage
        // changes nothing on a client and returns false.
        if (!(method_37908() instanceof class_3218)) {
            return true;
        }
        if (method_29504()) {
            if (net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
                method_6078(source);
            } else if (method_29504()) {
                method_6033(1.0F);
            }
        } else {
            net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, amount, false);
        }
        return true;
    }

    /** tick: the entity ticks (a dead one counts its death ticks), its active item is used, then its living movement */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_29504()) {
            method_6108();
        }
        method_6076();
        method_6007();
    }

    /** tickMovement: on the server the entity's own AI runs (tickNewAi); gravity adds 0.08 a tick downward to the
     *  velocity of all but players (whose moves come from their client); it moves by the velocity, which the air then
     *  slows; a tiny velocity stops */
    public void method_6007() {
        if (!method_37908().method_8608()) {
            method_6023();
        }
        if (!(this instanceof class_1657)) {
            method_18799(method_18798().method_1031(0.0, -0.08, 0.0));
        }
        if (!method_18798().equals(class_243.field_1353)) {
            method_5784(class_1313.field_6308, method_18798());
            // This air drag applies on the ground too, where the game multiplies horizontal
            // velocity by the block's slipperiness times 0.91, which is 0.546 on most blocks.
            class_243 v = method_18798().method_18805(0.91, 0.98, 0.91);
            method_18799(v.method_1027() < 1.0E-6 ? class_243.field_1353 : v);
        }
    }

    /** handleFallDamage(fallDistance, damageMultiplier, source): damage from the fall, if any */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        int damage = method_23329(fallDistance, damageMultiplier);
        return damage > 0 && method_5643(source, damage);
    }

    /** computeFallDamage(fallDistance, damageMultiplier): a fall of up to 3 blocks is safe */
    protected int method_23329(float fallDistance, float damageMultiplier) {
        // A fixed 3 stands in for the game's safe fall distance attribute.
        return (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
    }

    /** getAttackDistanceScalingFactor(looker): how far off it is noticed; less when sneaking or invisible */
    public double method_18390(class_1297 looker) {
        double factor = 1.0;
        if (method_5715()) {
            factor *= 0.8;
        }
        if (method_5767()) {
            // The fixed 0.07 is 0.7 times the lowest armour share of 0.1. The game scales 0.7 by
            // the share of armour actually worn, and a matching mob head on the entity halves the
            // factor.
            factor *= 0.07;
        }
        return factor;
    }

    /** tickNewAi: a plain living entity has none */
    protected void method_6023() {
    }

    /** getLastAttackTime: the age at which this entity last attacked */
    public int method_6083() {
        return lastAttackTime;
    }

    /** onAttacking(target): remembers the age of this attack */
    public void method_6114(class_1297 target) {
        lastAttackTime = field_6012;
    }

    /** getEquippedStack(slot) */
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /** equipStack(slot, stack) */
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    /** getMainHandStack */
    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    /** getOffHandStack */
    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    /** getStackInHand(hand) */
    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    /** setStackInHand(hand, stack) */
    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    /** isHolding(item) */
    public boolean method_24518(class_1792 item) {
        return method_6047().method_31574(item) || method_6079().method_31574(item);
    }

    /** getActiveHand */
    public class_1268 method_6058() {
        return activeHand;
    }

    /** getActiveItem */
    public class_1799 method_6030() {
        return activeItem;
    }

    /** isUsingItem */
    public boolean method_6115() {
        return !activeItem.method_7960();
    }

    /** setCurrentHand(hand) */
    public void method_6019(class_1268 hand) {
        activeHand = hand;
        activeItem = method_5998(hand);
        itemUseTimeLeft = activeItem.method_7909().method_7881(activeItem, this);
    }

    /** itemUseTimeLeft: ticks until the active item is used up */
    private int itemUseTimeLeft;

    /**
     * tickActiveItemStack: the held item gets its usage tick (a stack of the same item that took its place in the hand,
     * as a client's copy does when the server's changes arrive, is used on); when its use time runs out it is finished
     */
    protected void method_6076() {
        if (activeItem.method_7960()) {
            return;
        }
        if (!method_5998(activeHand).method_31574(activeItem.method_7909())) {
            method_6021();
            return;
        }
        activeItem = method_5998(activeHand);
        activeItem.method_7909().method_7852(method_37908(), this, activeItem, --itemUseTimeLeft);
        if (itemUseTimeLeft <= 0 && !method_37908().method_8608()) {
            class_1799 result = activeItem.method_7909().method_7861(activeItem, method_37908(), this);
            method_6021();
            method_6122(activeHand, result);
        }
    }

    /** clearActiveItem */
    public void method_6021() {
        activeItem = class_1799.field_8037;
    }

    /** isBaby */
    public boolean method_6109() {
        return false;
    }

    /** eatFood(world, stack, food): on a server each of the food's effects is given by its chance; one item is used up unless a creative player eats it */
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        if (!world.method_8608()) {
            for (class_4174.class_9423 entry : food.comp_2496()) {
                if (field_5974.method_43057() < entry.comp_2498()) {
                    method_6092(entry.comp_2497());
                }
            }
        }
        // No eating sound or eat game event is made here, unlike the game's eatFood.
        stack.method_57008(1, this);
        return stack;
    }

    /** getRandom */
    public class_5819 method_6051() {
        return field_5974;
    }

    /** handSwinging */
    public boolean field_6252;
    /** preferredHand */
    public class_1268 field_6266;

    /** swingHand(hand) */
    public void method_6104(class_1268 hand) {
        this.field_6252 = true;
        this.field_6266 = hand;
    }

    /** getSoundPitch: around 1.0, around 1.5 for a baby */
    public float method_6017() {
        float spread = (field_5974.method_43057() - field_5974.method_43057()) * 0.2F;
        return method_6109() ? spread + 1.5F : spread + 1.0F;
    }

    /** getSlotForHand */
    public static class_1304 method_56079(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    /** getItemUseTime: ticks the active item has been used, its max use time less the ticks left; 0 when none */
    public int method_6048() {
        return activeItem.method_7960() ? 0 : activeItem.method_7909().method_7881(activeItem, this) - itemUseTimeLeft;
    }
}
