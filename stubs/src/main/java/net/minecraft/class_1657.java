package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity (class_1657): a living entity with an inventory and abilities. */
public abstract class class_1657 extends class_1309 {
    /** incrementStat(stat): one more of it */
    public void method_7259(class_3445<?> stat) {
        method_7342(stat, 1);
    }

    /** increaseStat(stat, amount): kept only by a server player's stat handler */
    public void method_7342(class_3445<?> stat, int amount) {
    }

    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final String name;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    /** interact(entity, hand): the entity's own interaction; a spectator does nothing */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        return method_7325() ? class_1269.field_5811 : entity.method_5688(this, hand);
    }

    /** attack(target): hurts the target by this player's attack damage */
    public void method_7324(class_1297 target) {
        // Unlike the game, cooldown, crits, knockback, sweeps and enchantments never change the
        // damage here.
        target.method_5643(method_48923().method_48802(this), (float) method_5996(class_5134.field_23721).method_6194());
    }

    private final class_1702 hungerManager = new class_1702();

    /** getHungerManager */
    public class_1702 method_7344() {
        return hungerManager;
    }

    /** addExhaustion(exhaustion): the hunger manager tires, unless the player is invulnerable, on the server */
    public void method_7322(float exhaustion) {
        if (!method_31549().field_7480 && !method_37908().method_8608()) {
            hungerManager.method_7583(exhaustion);
        }
    }

    /** canConsume(ignoreHunger): food can be eaten when it ignores hunger or the player is not full */
    public boolean method_7332(boolean ignoreHunger) {
        // Unlike the game, an invulnerable player cannot eat when full.
        return ignoreHunger || hungerManager.method_7587();
    }

    /** isInCreativeMode */
    public boolean method_56992() {
        return method_7337();
    }

    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        hungerManager.method_7579(food);
        return super.method_18866(world, stack, food);
    }

    /** dropItem(stack, retainOwnership): the stack thrown ahead */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        return method_7329(stack, false, retainOwnership);
    }

    /** dropItem(stack, throwRandomly, retainOwnership): the stack as an item entity at the player's eyes, flung in a random direction when thrown randomly */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6988();
        // Unlike the game, a drop that is not random is not thrown forward, and retainOwnership
        // sets no thrower.
        if (throwRandomly) {
            float speed = field_5974.method_43057() * 0.5F;
            float angle = field_5974.method_43057() * (float) (Math.PI * 2);
            item.method_18800(-Math.sin(angle) * speed, 0.2, Math.cos(angle) * speed);
        }
        method_37908().method_8649(item);
        return item;
    }

    /** tick: as a living entity's; the stacks in the inventory get their inventory tick, the item cooldowns run down */
    @Override
    public void method_5773() {
        super.method_5773();
        inventory.method_7381();
        itemCooldownManager.method_7903();
    }

    /** dropInventory: the player throws out the whole inventory */
    @Override
    protected void method_16078() {
        // Unlike the game, keepInventory is not checked and vanishing-cursed items are not
        // destroyed first.
        inventory.method_7388();
    }

    private final class_1796 itemCooldownManager = new class_1796();

    /** getItemCooldownManager */
    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    /** canHarvest(state): the block needs no tool, or the held stack is right for its drops */
    public boolean method_7305(class_2680 state) {
        return !state.method_29291() || method_6047().method_7951(state);
    }

    /**
     * getBlockBreakingSpeed(state): the held stack's mining speed on the block, plus level squared plus one for
     * Efficiency when the tool is fast there; tough_environment, when loaded, slows it by its BlockBreakSpeedManager.
     */
    public float method_7351(class_2680 state) {
        class_1799 held = method_6047();
        float speed = held.method_7924(state);
        int efficiency = class_1890.method_8225(method_37908().method_30349().method_30530(class_7924.field_41265).method_40290(class_1893.field_9131), held);
        if (speed > 1.0F && efficiency > 0) {
            speed += efficiency * efficiency + 1;
        }
        // Unlike the game, haste, mining fatigue, water and being off the ground never change the
        // speed.
        return net.fabricmc.loader.api.FabricLoader.getInstance().isModLoaded("tough_environment")
                ? org.btwr.tough_environment.util.BlockBreakSpeedManager.breakSpeed(state, held, speed) : speed;
    }

    /** getInventory */
    public class_1661 method_31548() {
        return inventory;
    }

    /** getAbilities */
    public class_1656 method_31549() {
        return abilities;
    }

    /** isCreative */
    public abstract boolean method_7337();

    /** isSpectator */
    @Override
    public abstract boolean method_7325();

    /** shouldCancelInteraction: sneaking players skip block interactions */
    public boolean method_21823() {
        return method_5715();
    }

    /** canModifyBlocks */
    public boolean method_7294() {
        // The game checks the allowModifyWorld ability here; this stub only rules out spectators.
        return !method_7325();
    }

    /** canPlaceOn(pos, side, stack) */
    public boolean method_7343(class_2338 pos, class_2350 side, class_1799 stack) {
        // Unlike the game, pos, side and the stack's placement rules are ignored.
        return method_7294();
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.field_7544.get(0);
            case field_6166, field_6172, field_6174, field_6169 -> inventory.field_7548.get(armorIndex(slot));
            default -> super.method_6118(slot);
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> inventory.field_7547.set(inventory.field_7545, stack);
            case field_6171 -> inventory.field_7544.set(0, stack);
            case field_6166, field_6172, field_6174, field_6169 -> inventory.field_7548.set(armorIndex(slot), stack);
            default -> super.method_5673(slot, stack);
        }
    }

    private static int armorIndex(class_1304 slot) {
        return switch (slot) {
            case field_6166 -> 0;
            case field_6172 -> 1;
            case field_6174 -> 2;
            default -> 3;
        };
    }

    /** giveItemStack: into the inventory */
    public boolean method_7270(class_1799 stack) {
        return inventory.method_7394(stack);
    }

    /** sendMessage(text, overlay): only server players receive messages */
    public void method_7353(class_2561 message, boolean overlay) {
    }

    /** getName */
    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    /** getNameForScoreboard */
    public String method_5820() {
        return name;
    }

    /** currentScreenHandler: the open menu, null when none */
    public class_1703 field_7512;
    /** experienceLevel */
    public int field_7520;
    private int nextSyncId;

    /** openHandledScreen(factory): makes the menu and keeps it as the open one */
    public java.util.OptionalInt method_17355(class_3908 factory) {
        if (factory == null) {
            return java.util.OptionalInt.empty();
        }
        // In the game only a server player opens menus here, first closing the open one; the base
        // player returns empty.
        nextSyncId = nextSyncId % 100 + 1;
        class_1703 menu = factory.createMenu(nextSyncId, method_31548(), this);
        if (menu == null) {
            return java.util.OptionalInt.empty();
        }
        field_7512 = menu;
        return java.util.OptionalInt.of(nextSyncId);
    }

    /** applyEnchantmentCosts(stack, levels) */
    public void method_7286(class_1799 enchantedItem, int experienceLevels) {
        // Unlike the game, the enchanting seed is not rerolled.
        field_7520 = Math.max(0, field_7520 - experienceLevels);
    }
}
