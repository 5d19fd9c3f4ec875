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
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health = 20.0F;
    private int lastAttackTime;
    private float maxHealth = 20.0F;
    private class_1268 activeHand = class_1268.field_5808;
    private class_1799 activeItem = class_1799.field_8037;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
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
        return maxHealth;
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

    /** damage(source, amount): lowers health */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_29504() || amount <= 0.0F) {
            return false;
        }
        method_6033(health - amount);
        return true;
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
    }

    /** clearActiveItem */
    public void method_6021() {
        activeItem = class_1799.field_8037;
    }

    /** isBaby */
    public boolean method_6109() {
        return false;
    }

    /** eatFood(world, stack, food): one item is used up unless a creative player eats it */
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        stack.method_57008(1, this);
        return stack;
    }

    /** getRandom */
    public class_5819 method_6051() {
        return field_5974;
    }
}
