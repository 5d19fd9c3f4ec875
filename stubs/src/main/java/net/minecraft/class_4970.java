package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

/** Stand-in for Minecraft's AbstractBlock (class_4970): block settings and the overridable block behaviour. */
public abstract class class_4970 {
    /** settings */
    protected final class_2251 field_23155;
    /** collidable */
    protected final boolean field_23159;
    /** randomTicks */
    protected final boolean field_23163;
    /** resistance */
    protected final float field_23160;
    /** soundGroup */
    protected final class_2498 field_23157;

    public class_4970(class_2251 settings) {
        this.field_23155 = settings;
        this.field_23159 = settings.collidable;
        this.field_23163 = settings.randomTicks;
        this.field_23160 = settings.resistance;
        this.field_23157 = settings.soundGroup;
    }

    /** getSettings */
    public class_2251 method_54095() {
        return field_23155;
    }

    /** createCodec(factory): the block's codec; decoding makes a block from default settings */
    public static <B extends class_2248> com.mojang.serialization.MapCodec<B> method_54094(java.util.function.Function<class_2251, B> factory) {
        return com.mojang.serialization.MapCodec.unit(() -> factory.apply(class_2251.method_9637()));
    }

    /** getCodec */
    protected abstract com.mojang.serialization.MapCodec<? extends class_2248> method_53969();

    /** asItem */
    public abstract class_1792 method_8389();

    /** asBlock */
    protected abstract class_2248 method_26160();

    /** canPlaceAt(state, world, pos) */
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    /** canReplace(state, context): a replaceable block gives way, unless the placed item is this block's own */
    protected boolean method_9616(class_2680 state, class_1750 context) {
        return state.method_45474() && (context.method_8041().method_7960() || !context.method_8041().method_31574(method_8389()));
    }

    /** randomTick(state, world, pos, random) */
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** scheduledTick(state, world, pos, random) */
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** getStateForNeighborUpdate(state, direction, neighborState, world, pos, neighborPos) */
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    /** onBlockAdded(state, world, pos, oldState, notify) */
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    /** onStateReplaced(state, world, pos, newState, moved) */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_31709() && !state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
    }

    /** getFluidState(state): water when waterlogged, else empty */
    protected class_3610 method_9545(class_2680 state) {
        // Any block with the waterlogged property gets water here, while the game's base method
        // always gives the empty fluid and leaves water to the waterloggable blocks' own
        // overrides.
        return state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)
                ? class_3612.field_15910.method_15785() : class_3612.field_15906.method_15785();
    }

    /** getHardness */
    protected float method_36555() {
        return field_23155.hardness;
    }

    /** getVelocityMultiplier */
    public float method_23350() {
        return field_23155.velocityMultiplier;
    }

    /** Stand-in for AbstractBlock.OffsetType (class_2250): how a block's model is nudged. */
    /** getOutlineShape(state, world, pos, context): a full block */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /** calcBlockBreakingDelta(state, player, world, pos): the share of the block broken per tick */
    protected float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
        float hardness = state.method_26214(world, pos);
        if (hardness == -1.0F) {
            return 0.0F;
        }
        int divisor = player.method_7305(state) ? 30 : 100;
        return player.method_7351(state) / hardness / divisor;
    }

    /**
     * getDroppedStacks(state, builder): the block's loot table ({@code <namespace>:blocks/<path>}) rolled with the
     * state; a block without one here drops its own item, unless it drops nothing
     */
    protected java.util.List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        class_3218 world = builder.method_51876();
        class_52 table = world.method_8503() == null ? class_52.field_948 : world.method_8503().method_58576().method_58295(class_5321.method_29179(
                class_7924.field_50079, class_7923.field_41175.method_10221((class_2248) this).method_45138("blocks/")));
        if (table != class_52.field_948) {
            return table.method_51879(builder.method_51874(class_181.field_1224, state).method_51875(class_173.field_1172),
                    world.method_8409().method_43055());
        }
        // With no server or no table, this stub falls back to the block's own item; in the game, a
        // missing table resolves to the empty table, which drops nothing.
        class_1792 item = method_8389();
        return item == null || item == class_1802.field_8162 || field_23155.dropsNothing ? java.util.List.of() : java.util.List.of(new class_1799(item));
    }

    /** onUseWithItem(stack, state, world, pos, player, hand, hit): passes on to onUse by default */
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    /** onUse(state, world, pos, player, hit): nothing happens by default */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** createScreenHandlerFactory(state, world, pos): none by default */
    protected class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        return null;
    }

    /** getCollisionShape(state, world, pos, context): the outline shape when collidable, else empty */
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23159 ? method_9530(state, world, pos, context) : class_259.method_1073();
    }

    /** getRenderType(state) */
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** onEntityCollision(state, world, pos, entity): an entity is inside the block */
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    /** neighborUpdate(state, world, pos, sourceBlock, sourcePos, notify) */
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    /** hasComparatorOutput(state) */
    protected boolean method_9498(class_2680 state) {
        return false;
    }

    /** getComparatorOutput(state, world, pos) */
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return 0;
    }

    public enum class_2250 {
        field_10656,
        field_10657,
        field_10655
    }

    /** Stand-in for AbstractBlock.Settings (class_2251): a block's physical settings. */
    public static class class_2251 {
        float hardness;
        float resistance;
        boolean collidable = true;
        boolean opaque = true;
        boolean randomTicks;
        boolean toolRequired;
        boolean air;
        boolean replaceable;
        boolean burnable;
        boolean dropsNothing;
        float slipperiness = 0.6F;
        float velocityMultiplier = 1.0F;
        float jumpVelocityMultiplier = 1.0F;
        class_2498 soundGroup = class_2498.field_11544;
        ToIntFunction<class_2680> luminance = state -> 0;
        class_2250 offsetType = class_2250.field_10656;
        class_2766 instrument = class_2766.field_12648;
        class_3620 mapColor = class_3620.field_16008;
        class_3619 pistonBehavior = class_3619.field_15974;
        boolean forceSolid;
        class_4973 suffocationPredicate = (state, world, pos) -> state.method_26234(world, pos);
        class_4973 blockVisionPredicate = (state, world, pos) -> state.method_26234(world, pos);

        private class_2251() {
        }

        /** mapColor(color) */
        public class_2251 method_31710(class_3620 color) {
            mapColor = color;
            return this;
        }

        /** pistonBehavior(behavior) */
        public class_2251 method_50012(class_3619 behavior) {
            pistonBehavior = behavior;
            return this;
        }

        /** create */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** copy(block) */
        public static class_2251 method_9630(class_4970 block) {
            return block.field_23155.copy();
        }

        /** copyShallow(block) */
        public static class_2251 method_55226(class_4970 block) {
            return block.field_23155.copy();
        }

        private class_2251 copy() {
            // The instrument is not copied, so a copy keeps the default instrument, while the
            // game's copy carries the block's instrument over.
            class_2251 s = new class_2251();
            s.hardness = hardness;
            s.resistance = resistance;
            s.collidable = collidable;
            s.opaque = opaque;
            s.randomTicks = randomTicks;
            s.toolRequired = toolRequired;
            s.air = air;
            s.replaceable = replaceable;
            s.burnable = burnable;
            s.dropsNothing = dropsNothing;
            s.slipperiness = slipperiness;
            s.velocityMultiplier = velocityMultiplier;
            s.mapColor = mapColor;
            s.pistonBehavior = pistonBehavior;
            s.jumpVelocityMultiplier = jumpVelocityMultiplier;
            s.soundGroup = soundGroup;
            s.luminance = luminance;
            s.offsetType = offsetType;
            s.forceSolid = forceSolid;
            s.suffocationPredicate = suffocationPredicate;
            s.blockVisionPredicate = blockVisionPredicate;
            return s;
        }

        /** suffocates(predicate) */
        public class_2251 method_26243(class_4973 predicate) {
            suffocationPredicate = predicate;
            return this;
        }

        /** blockVision(predicate) */
        public class_2251 method_26245(class_4973 predicate) {
            blockVisionPredicate = predicate;
            return this;
        }

        /** noCollision */
        public class_2251 method_9634() {
            collidable = false;
            opaque = false;
            return this;
        }

        /** nonOpaque */
        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        /** slipperiness */
        public class_2251 method_9628(float value) {
            slipperiness = value;
            return this;
        }

        /** velocityMultiplier */
        public class_2251 method_23351(float value) {
            velocityMultiplier = value;
            return this;
        }

        /** jumpVelocityMultiplier */
        public class_2251 method_23352(float value) {
            jumpVelocityMultiplier = value;
            return this;
        }

        /** sounds */
        public class_2251 method_9626(class_2498 group) {
            soundGroup = group;
            return this;
        }

        /** luminance */
        public class_2251 method_9631(ToIntFunction<class_2680> function) {
            luminance = function;
            return this;
        }

        /** strength(hardness, resistance) */
        public class_2251 method_9629(float hardness, float resistance) {
            return method_36557(hardness).method_36558(resistance);
        }

        /** breakInstantly */
        public class_2251 method_9618() {
            return method_9632(0.0F);
        }

        /** strength(value) */
        public class_2251 method_9632(float value) {
            return method_9629(value, value);
        }

        /** hardness */
        public class_2251 method_36557(float value) {
            hardness = value;
            return this;
        }

        /** resistance */
        public class_2251 method_36558(float value) {
            resistance = Math.max(0.0F, value);
            return this;
        }

        /** ticksRandomly */
        public class_2251 method_9640() {
            randomTicks = true;
            return this;
        }

        /** dropsNothing */
        public class_2251 method_42327() {
            dropsNothing = true;
            return this;
        }

        /** air */
        public class_2251 method_26250() {
            air = true;
            return this;
        }

        /** requiresTool */
        public class_2251 method_29292() {
            toolRequired = true;
            return this;
        }

        /** offset */
        public class_2251 method_49229(class_2250 type) {
            offsetType = type;
            return this;
        }

        /** burnable */
        public class_2251 method_50013() {
            burnable = true;
            return this;
        }

        /** instrument */
        public class_2251 method_51368(class_2766 value) {
            instrument = value;
            return this;
        }

        /** replaceable */
        public class_2251 method_51371() {
            replaceable = true;
            return this;
        }

        /** solid: the block counts as solid whatever its shape */
        public class_2251 method_51369() {
            forceSolid = true;
            return this;
        }
    }

    /** Stand-in for AbstractBlock.ContextPredicate (class_4973): a test on a block state at a place. */
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    /** Stand-in for AbstractBlock.AbstractBlockState (class_4971): the state-side view of block behaviour. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        /** asBlockState */
        protected abstract class_2680 method_26233();

        /** ticksRandomly: cached by initShapeCache */
        private boolean field_40340;
        /** Stand-in only: whether initShapeCache ran (the game runs it for every state once blocks are registered) */
        private boolean cached;

        /** initShapeCache: shapes are worked out on each call here; whether the state ticks randomly is cached */
        public void method_26200() {
            cached = true;
            field_40340 = field_24739.method_9542(method_26233());
        }

        /** getBlock */
        public class_2248 method_26204() {
            return field_24739;
        }

        /** isOf(block) */
        public boolean method_27852(class_2248 block) {
            return field_24739 == block;
        }

        /** getRegistryEntry */
        public class_6880<class_2248> method_41520() {
            return field_24739.method_40142();
        }

        /** isIn(tag) */
        public boolean method_26164(class_6862<class_2248> tag) {
            return field_24739.method_40142().method_40220(tag);
        }

        /** isAir */
        public boolean method_26215() {
            return field_24739.field_23155.air;
        }

        /** canReplace(context): asks the block */
        public boolean method_26166(class_1750 context) {
            return field_24739.method_9616(method_26233(), context);
        }

        /** isReplaceable */
        public boolean method_45474() {
            // A block marked air counts as replaceable here even without the replaceable setting;
            // the game reads only that setting.
            return field_24739.field_23155.replaceable || field_24739.field_23155.air;
        }

        /** isSolid: forced solid, or (no shapes here) collidable and not air */
        public boolean method_51367() {
            return field_24739.field_23155.forceSolid
                    || (field_24739.field_23155.collidable && !field_24739.field_23155.air);
        }

        /** isBurnable */
        public boolean method_50011() {
            return field_24739.field_23155.burnable;
        }

        /** isOpaque */
        public boolean method_26225() {
            return field_24739.field_23155.opaque;
        }

        /** isSideSolidFullSquare(world, pos, direction): with no shapes, any opaque collidable block */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            return field_24739.field_23155.opaque && field_24739.field_23155.collidable;
        }

        /** allowsSpawning(world, pos, type): a mob may spawn on a full solid top */
        public boolean method_26170(class_1922 world, class_2338 pos, class_1299<?> type) {
            // The game's default spawning test also requires the state's luminance to be below 14
            // and can be replaced per block through the settings; here only the solid top is
            // checked.
            return method_26206(world, pos, class_2350.field_11036);
        }

        /** isSolidBlock(world, pos) */
        public boolean method_26212(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.opaque && field_24739.field_23155.collidable;
        }

        /** isOpaqueFullCube(world, pos): with no shapes, any opaque collidable block */
        public boolean method_26216(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.opaque && field_24739.field_23155.collidable;
        }

        /** getOpacity(world, pos): light is stopped by opaque full cubes and passes everything else */
        public int method_26193(class_1922 world, class_2338 pos) {
            return method_26216(world, pos) ? 15 : 0;
        }

        /** isToolRequired */
        public boolean method_29291() {
            return field_24739.field_23155.toolRequired;
        }

        /** getLuminance */
        public int method_26213() {
            return field_24739.field_23155.luminance.applyAsInt(method_26233());
        }

        /** calcBlockBreakingDelta(player, world, pos) */
        public float method_26165(class_1657 player, class_1922 world, class_2338 pos) {
            return field_24739.method_9594(method_26233(), player, world, pos);
        }

        /** getHardness(world, pos) */
        public float method_26214(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.hardness;
        }

        /** getSoundGroup */
        public class_2498 method_26231() {
            return field_24739.method_9573(method_26233());
        }

        /** hasRandomTicks */
        public boolean method_26229() {
            if (!cached) {
                method_26200();
            }
            return field_40340;
        }

        /** createScreenHandlerFactory(world, pos) */
        public class_3908 method_26196(class_1937 world, class_2338 pos) {
            return method_26204().method_17454((class_2680) this, world, pos);
        }

        /** hasBlockEntity */
        public boolean method_31709() {
            return field_24739 instanceof class_2343;
        }

        /** canPlaceAt(world, pos) */
        public boolean method_26184(class_4538 world, class_2338 pos) {
            return field_24739.method_9558(method_26233(), world, pos);
        }

        /** randomTick(world, pos, random) */
        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) {
            field_24739.method_9514(method_26233(), world, pos, random);
        }

        /** scheduledTick(world, pos, random) */
        public void method_26202(class_3218 world, class_2338 pos, class_5819 random) {
            field_24739.method_9588(method_26233(), world, pos, random);
        }

        /** onUseWithItem(stack, world, player, hand, hit) */
        public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
            return field_24739.method_55765(stack, method_26233(), world, hit.method_17777(), player, hand, hit);
        }

        /** onUse(world, player, hit) */
        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return field_24739.method_55766(method_26233(), world, hit.method_17777(), player, hit);
        }

        /** neighborUpdate(world, pos, sourceBlock, sourcePos, notify) */
        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            field_24739.method_9612(method_26233(), world, pos, sourceBlock, sourcePos, notify);
        }

        /** getStateForNeighborUpdate(direction, neighborState, world, pos, neighborPos) */
        public class_2680 method_26191(class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos,
                class_2338 neighborPos) {
            return field_24739.method_9559(method_26233(), direction, neighborState, world, pos, neighborPos);
        }

        /** onBlockAdded(world, pos, oldState, notify) */
        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
            field_24739.method_9615(method_26233(), world, pos, oldState, notify);
        }

        /** onStateReplaced(world, pos, newState, moved) */
        public void method_26178(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
            field_24739.method_9536(method_26233(), world, pos, newState, moved);
        }

        /** isFullCube(world, pos): no shapes here, so an opaque, collidable block counts as a full cube */
        public boolean method_26234(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.opaque && field_24739.field_23155.collidable && !field_24739.field_23155.air;
        }

        /** getFluidState */
        public class_3610 method_26227() {
            return field_24739.method_9545(method_26233());
        }

        /** getCollisionShape(world, pos): the block's collision shape for this state (none for air) */
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return field_24739.field_23155.air ? class_259.method_1073()
                    : field_24739.method_9549(method_26233(), world, pos, class_3726.method_16194());
        }

        /** getInstrument */
        public class_2766 method_51364() {
            return field_24739.field_23155.instrument;
        }
    }
}
