package net.minecraft;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Stand-in for Minecraft's ItemStack (class_1799): an item, a count and components (the item's defaults plus changes). */
public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private static final Object REMOVED = new Object();
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> changes = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1799(class_6880<class_1792> entry, int count) {
        this(entry.comp_349(), count);
    }

    /** Reads a recipe result: {"id": item id, "count": n (1 when absent)}; an unknown item fails. */
    public static class_1799 fromData(Object data) {
        Map<?, ?> map = (Map<?, ?>) data;
        class_2960 id = class_2960.method_60654((String) map.get("id"));
        class_1792 item = class_7923.field_41178.method_55841(id).orElseThrow(() -> new IllegalArgumentException("Unknown item " + id)).comp_349();
        return new class_1799(item, map.containsKey("count") ? ((Number) map.get("count")).intValue() : 1);
    }

    /** isEmpty */
    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** useOnBlock(context): the item's use on the block the context names */
    public class_1269 method_7981(class_1838 context) {
        // Passes straight to the item, unlike Minecraft's ItemStack, which first refuses players
        // who may not change the world unless the stack may be placed on that block, and counts
        // the item's use statistic on success.
        return method_7909().method_7884(context);
    }

    /** use(world, user, hand): the item's use */
    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    /** postMine(world, state, pos, miner): the item's post-mine hook */
    public void method_7952(class_1937 world, class_2680 state, class_2338 pos, class_1657 miner) {
        // The item's answer is dropped, unlike Minecraft's ItemStack, which raises the miner's use
        // statistic for the item when the item reports a successful mine.
        method_7909().method_7879(this, world, state, pos, miner);
    }

    /** getItem */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** getRegistryEntry */
    public class_6880<class_1792> method_41409() {
        return method_7909().method_40131();
    }

    /** isOf(item) */
    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    /** isIn(tag) */
    public boolean method_31573(class_6862<class_1792> tag) {
        return method_7909().method_40131().method_40220(tag);
    }

    /** getCount */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount */
    public void method_7939(int value) {
        if (this != field_8037) {
            count = value;
        }
    }

    /** increment */
    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    /** decrement */
    public void method_7934(int amount) {
        method_7933(-amount);
    }

    /** decrementUnlessCreative(amount, entity) */
    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 player) || !player.method_56992()) {
            method_7934(amount);
        }
    }

    /** getMaxCount */
    public int method_7914() {
        return method_57825(class_9334.field_50071, 1);
    }

    /** isStackable */
    public boolean method_7946() {
        // Any damageable stack is unstackable here, while Minecraft's ItemStack only rules out
        // damageable stacks that are already damaged.
        return method_7914() > 1 && !method_7963();
    }

    /** onCraftByPlayer(world, player, amount): the item hears it was crafted */
    public void method_7982(class_1937 world, class_1657 player, int amount) {
        // The amount is ignored and no crafted statistic is raised, unlike Minecraft's ItemStack,
        // which adds amount to the player's crafted count before telling the item.
        method_7909().method_54465(this, world, player);
    }

    /** copy */
    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.changes.putAll(changes);
        return copy;
    }

    /** copyWithCount */
    public class_1799 method_46651(int newCount) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = method_7972();
        copy.method_7939(newCount);
        return copy;
    }

    /** split(amount): takes up to amount off this stack into a new one */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 out = method_46651(taken);
        method_7934(taken);
        return out;
    }

    /** isSuitableFor(state): the stack's tool rules allow the block's drops */
    public boolean method_7951(class_2680 state) {
        class_9424 tool = method_57824(class_9334.field_50077);
        return tool != null && tool.method_58424(state);
    }

    /** getMiningSpeedMultiplier(state): the stack's tool speed on the block, 1 without one */
    public float method_7924(class_2680 state) {
        class_9424 tool = method_57824(class_9334.field_50077);
        return tool != null ? tool.method_58425(state) : 1.0F;
    }

    /** get(type) */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        if (changes.containsKey(type)) {
            Object v = changes.get(type);
            return v == REMOVED ? null : (T) v;
        }
        return item == null ? null : item.method_57347().method_57829(type);
    }

    /** getOrDefault(type, fallback) */
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    /** contains(type) */
    public boolean method_57826(class_9331<?> type) {
        return method_57824(type) != null;
    }

    /** set(type, value): returns the previous value */
    public <T> T method_57379(class_9331<? super T> type, T value) {
        @SuppressWarnings("unchecked")
        T old = (T) method_57824(type);
        if (this != field_8037) {
            changes.put(type, value == null ? REMOVED : value);
        }
        return old;
    }

    /** remove(type): returns the previous value */
    public <T> T method_57381(class_9331<? extends T> type) {
        T old = method_57824(type);
        if (this != field_8037) {
            changes.put(type, REMOVED);
        }
        return old;
    }

    /** getComponents: defaults merged with changes */
    public class_9323 method_57353() {
        class_9323.class_9325 builder = class_9323.method_57827();
        Set<class_9331<?>> types = new LinkedHashSet<>();
        if (item != null) {
            types.addAll(item.method_57347().method_57831());
        }
        types.addAll(changes.keySet());
        for (class_9331<?> type : types) {
            put(builder, type);
        }
        return builder.method_57838();
    }

    @SuppressWarnings("unchecked")
    private <T> void put(class_9323.class_9325 builder, class_9331<T> type) {
        T value = method_57824(type);
        if (value != null) {
            builder.method_57840(type, value);
        }
    }

    /** isDamageable */
    public boolean method_7963() {
        return method_57826(class_9334.field_50072) && !method_57826(class_9334.field_49630) && method_57826(class_9334.field_49629);
    }

    /** isDamaged */
    public boolean method_7986() {
        return method_7963() && method_7919() > 0;
    }

    /** getDamage */
    public int method_7919() {
        return Math.max(0, Math.min(method_57825(class_9334.field_49629, 0), method_7936()));
    }

    /** setDamage */
    public void method_7974(int damage) {
        method_57379(class_9334.field_49629, Math.max(0, Math.min(damage, method_7936())));
    }

    /** getMaxDamage */
    public int method_7936() {
        return method_57825(class_9334.field_50072, 0);
    }

    /** damage(amount, entity, slot): creative players take no wear; a worn-out stack breaks */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (!method_7963() || amount <= 0) {
            return;
        }
        if (entity instanceof class_1657 player && player.method_56992()) {
            return;
        }
        // The amount is added as given and the slot is ignored, unlike Minecraft's ItemStack,
        // which lets enchantments such as Unbreaking lower the amount and tells the holder when
        // the item in that slot breaks.
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            method_7934(1);
            method_7974(0);
        }
    }

    /** getTranslationKey */
    public String method_7922() {
        return method_7909().method_7866(this);
    }

    /** getName: the custom name, else the item's name */
    public class_2561 method_7964() {
        class_2561 custom = method_57824(class_9334.field_49631);
        return custom != null ? custom : method_7909().method_7864(this);
    }

    /**
     * getTooltip(context, player, type): the name, then the item's own lines; Fabric's ItemTooltipCallback then adds its
     * listeners' lines (its client hook at the end of this method)
     */
    public java.util.List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        java.util.List<class_2561> lines = new java.util.ArrayList<>();
        lines.add(method_7964());
        method_7909().method_7851(this, context, lines, type);
        // Minecraft's ItemStack also adds lines from components such as enchantments, lore and
        // attribute modifiers, plus durability and id in advanced mode; none of these appear here.
        net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    /** areItemsEqual */
    public static boolean method_7984(class_1799 left, class_1799 right) {
        return left.method_31574(right.method_7909());
    }

    /** areItemsAndComponentsEqual */
    public static boolean method_31577(class_1799 left, class_1799 right) {
        if (!left.method_31574(right.method_7909())) {
            return false;
        }
        if (left.method_7960() && right.method_7960()) {
            return true;
        }
        return left.method_57353().method_57831().equals(right.method_57353().method_57831()) && componentsEqual(left, right);
    }

    private static boolean componentsEqual(class_1799 left, class_1799 right) {
        for (class_9331<?> type : left.method_57353().method_57831()) {
            if (!Objects.equals(left.method_57824(type), right.method_57824(type))) {
                return false;
            }
        }
        return true;
    }

    /** areEqual: same item, components and count */
    public static boolean method_7973(class_1799 left, class_1799 right) {
        return left.method_7947() == right.method_7947() && method_31577(left, right);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }

    /** addEnchantment(enchantment, level): kept at the higher level when already present */
    public void method_7978(class_6880<class_1887> enchantment, int level) {
        // Always writes the plain enchantments component, whereas Minecraft uses the
        // stored-enchantments component for enchanted books.
        class_9304.class_9305 builder = new class_9304.class_9305(method_57825(class_9334.field_49633, class_9304.field_49385));
        builder.method_57548(enchantment, level);
        method_57379(class_9334.field_49633, builder.method_57549());
    }

    /** encode(registries): the item id and count (components are not written here); empty stacks cannot be encoded */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        if (method_7960()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        nbt.method_10569("count", method_7947());
        return nbt;
    }

    /** fromNbt(registries, nbt): the stack named by "id" and "count"; empty when the item is unknown */
    public static java.util.Optional<class_1799> method_57359(class_7225.class_7874 registries, class_2520 nbt) {
        if (!(nbt instanceof class_2487 tag) || !tag.method_10545("id")) {
            return java.util.Optional.empty();
        }
        class_2960 id = class_2960.method_12829(tag.method_10558("id"));
        class_1792 item = id == null ? null : class_7923.field_41178.method_10223(id);
        if (item == null || item == class_1802.field_8162) {
            return java.util.Optional.empty();
        }
        // Components in the tag are not read, unlike Minecraft's ItemStack codec, which restores
        // them along with id and count.
        int count = tag.method_10545("count") ? tag.method_10550("count") : 1;
        return java.util.Optional.of(new class_1799(item, count));
    }
}
