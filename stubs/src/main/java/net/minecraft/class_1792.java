package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's Item (class_1792): default components from its settings, plus overridable behaviour. */
public class class_1792 implements class_1935 {
    /** BLOCK_ITEMS */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private class_9323 components;
    private final class_1792 recipeRemainder;
    private final boolean fireproof;

    public class_1792(class_1793 settings) {
        // Components are taken as built, without Minecraft's check that rejects an item that is
        // both damageable and stackable.
        this.components = settings.components.method_57838();
        this.recipeRemainder = settings.recipeRemainder;
        this.fireproof = settings.fireproof;
    }

    /** isFireproof */
    public boolean method_24358() {
        return fireproof;
    }

    /** fromBlock */
    public static class_1792 method_7867(class_2248 block) {
        return block.method_8389();
    }

    /** getRawId */
    public static int method_7880(class_1792 item) {
        return item == null ? 0 : class_7923.field_41178.method_10206(item);
    }

    /** byRawId */
    public static class_1792 method_7875(int id) {
        return class_7923.field_41178.method_10200(id);
    }

    /** getComponents */
    public class_9323 method_57347() {
        return components;
    }

    /** getMaxCount */
    public int method_7882() {
        return components.method_57830(class_9334.field_50071, 64);
    }

    /** getRegistryEntry */
    public class_6880<class_1792> method_40131() {
        return class_7923.field_41178.method_47983(this);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** getDefaultStack */
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    /** getRecipeRemainder */
    public class_1792 method_7858() {
        return recipeRemainder;
    }

    /** hasRecipeRemainder */
    public boolean method_7857() {
        return recipeRemainder != null;
    }

    /** getTranslationKey: "item.namespace.path" */
    public String method_7876() {
        return class_7923.field_41178.method_10221(this).method_42094("item");
    }

    /** getTranslationKey(stack) */
    public String method_7866(class_1799 stack) {
        return method_7876();
    }

    /** getName */
    public class_2561 method_7848() {
        return class_2561.method_43471(method_7876());
    }

    /** getName(stack) */
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(method_7866(stack));
    }

    /** use(world, user, hand): food the user can eat starts being eaten (else fails); anything else passes */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food == null) {
            return class_1271.method_22430(stack);
        }
        if (!user.method_7332(food.comp_2493())) {
            return class_1271.method_22431(stack);
        }
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    /** getMaxUseTime(stack, user): ticks the item can be held in use (food: its eat time); 0 = cannot be held */
    public int method_7881(class_1799 stack, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        return food != null ? (int) (food.comp_2494() * 20.0F) : 0;
    }

    /** usageTick(world, user, stack, remainingUseTicks): called each tick while held in use */
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    /** isItemBarVisible: shown for damaged stacks */
    public boolean method_31567(class_1799 stack) {
        return stack.method_7986();
    }

    /** getItemBarStep: 0..13, full for an undamaged stack */
    public int method_31569(class_1799 stack) {
        int max = stack.method_7936();
        if (max <= 0) {
            return 13;
        }
        return Math.max(0, Math.min(13, Math.round(13.0F - stack.method_7919() * 13.0F / max)));
    }

    /** finishUsing(stack, world, user): food is eaten, anything else is returned as is */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        return food != null ? user.method_18866(world, stack, food) : stack;
    }

    /** onCraftByPlayer(stack, world, player) */
    public void method_54465(class_1799 stack, class_1937 world, class_1657 player) {
        method_7843(stack, world);
    }

    /** onCraft(stack, world) */
    public void method_7843(class_1799 stack, class_1937 world) {
    }

    /** appendTooltip(stack, context, tooltip, type) */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** Stand-in host hook: replaces the item's default components (DefaultItemComponentEvents.applyAll). */
    public void fabric$setDefaultComponents(class_9323 components) {
        this.components = components;
    }

    /** hasGlint: shown with the enchantment glint when the stack carries enchantments */
    public boolean method_7886(class_1799 stack) {
        return stack.method_57826(class_9334.field_49633);
    }

    /** The item's full id, e.g. "minecraft:red_wool", as the game's registered name. */
    @Override
    public String toString() {
        return class_7923.field_41178.method_29113(this).map(k -> k.method_29177().toString()).orElse("unregistered_item");
    }

    /** Stand-in for Item.TooltipContext (class_9635): what a tooltip may look up. */
    public interface class_9635 {
        /** DEFAULT */
        class_9635 field_51353 = new class_9635() {
        };
    }

    /** Stand-in for Item.Settings (class_1793): the default components of a new item. */
    public static class class_1793 {
        /**
         * New settings start with only a stack size of 64. Minecraft's defaults also add common
         * rarity, an empty lore and enchantment list, a repair cost of 0 and default attribute
         * modifiers.
         */
        private final class_9323.class_9325 components = class_9323.method_57827().method_57840(class_9334.field_50071, 64);
        private class_1792 recipeRemainder;
        private boolean fireproof;

        /** maxCount */
        public class_1793 method_7889(int maxCount) {
            return method_57349(class_9334.field_50071, maxCount);
        }

        /** maxDamageIfAbsent */
        public class_1793 method_7898(int maxDamage) {
            // Always sets the durability here; Minecraft leaves a maximum damage that is already
            // set alone.
            return method_7895(maxDamage);
        }

        /** maxDamage: also makes the stack size 1 */
        public class_1793 method_7895(int maxDamage) {
            method_57349(class_9334.field_50072, maxDamage);
            method_57349(class_9334.field_50071, 1);
            return method_57349(class_9334.field_49629, 0);
        }

        /** recipeRemainder */
        public class_1793 method_7896(class_1792 item) {
            recipeRemainder = item;
            return this;
        }

        /** food */
        public class_1793 method_19265(class_4174 food) {
            return method_57349(class_9334.field_50075, food);
        }

        /** fireproof: the item survives fire and lava */
        public class_1793 method_24359() {
            fireproof = true;
            return this;
        }

        /** component(type, value) */
        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.method_57840(type, value);
            return this;
        }
    }

    /** inventoryTick(stack, world, entity, slot, selected): called each tick for stacks in an entity's inventory */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    /** raycast(world, player, fluidHandling): steps along the look up to 5 blocks; stops at a non-air block, or at fluid the handling asks for */
    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        class_243 look = player.method_5720();
        double dx = look.field_1352;
        double dy = look.field_1351;
        double dz = look.field_1350;
        class_243 eye = player.method_33571();
        class_2338 last = class_2338.method_49637(eye.field_1352, eye.field_1351, eye.field_1350);
        // Samples the ray every 0.05 up to 5 blocks and hits a block's whole cell, naming the side
        // from the look direction. Minecraft traces exact outline shapes out to the player's block
        // interaction range and reports the face actually crossed.
        for (double t = 0.0; t <= 5.0; t += 0.05) {
            double x = eye.field_1352 + dx * t;
            double y = eye.field_1351 + dy * t;
            double z = eye.field_1350 + dz * t;
            class_2338 pos = class_2338.method_49637(x, y, z);
            if (pos.equals(last) && t > 0.0) {
                continue;
            }
            class_3610 fluid = world.method_8316(pos);
            boolean stopAtFluid = !fluid.method_15769() && (fluidHandling == class_3959.class_242.field_1347
                    || (fluidHandling == class_3959.class_242.field_1345 && fluid.method_15771()));
            // Here a waterlogged block is passed through unless the fluid handling stops at its
            // fluid, while Minecraft's outline trace still hits the block.
            if (stopAtFluid || (!world.method_8320(pos).method_26215() && fluid.method_15769())) {
                class_2350 side = class_2350.method_10147(-dx, -dy, -dz);
                return new class_3965(new class_243(x, y, z), side, pos, false);
            }
            last = pos;
        }
        class_243 end = new class_243(eye.field_1352 + dx * 5.0, eye.field_1351 + dy * 5.0, eye.field_1350 + dz * 5.0);
        return class_3965.method_17778(end, class_2350.method_10147(dx, dy, dz), class_2338.method_49637(end.field_1352, end.field_1351, end.field_1350));
    }

    /** postMine(stack, world, state, pos, miner): a tool wears by its damage per block unless the block has no hardness */
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        class_9424 tool = stack.method_57824(class_9334.field_50077);
        if (tool == null) {
            return false;
        }
        if (!world.field_9236 && state.method_26214(world, pos) != 0.0F && tool.comp_2500() > 0) {
            stack.method_7970(tool.comp_2500(), miner, class_1304.field_6173);
        }
        return true;
    }

    /** useOnBlock(context): nothing happens by default */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }
}
