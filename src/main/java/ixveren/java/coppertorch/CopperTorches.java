/*
 * Registers copper torches on top of self_sustainable's crude torch classes. For every
 * TorchFireState, register creates a standing block, a wall block and a CrudeTorchBlockItem tied
 * to both. It records them in the STANDING, WALL and ITEMS maps keyed by state and adds both
 * blocks to the shared HANDLER. Those maps back isCopperTorch and isBurning, so register must run
 * first. supportBlockEntity adds the blocks to the torch block entity type once that type exists,
 * and the two block subclasses swap in the copper flame particle lazily.
 */
package ixveren.java.coppertorch;

import ixveren.java.BetterThanWolvesTilling;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.btwr.self_sustainable.block.blocks.CrudeTorchBlock;
import org.btwr.self_sustainable.block.blocks.CrudeWallTorchBlock;
import org.btwr.self_sustainable.block.utils.TorchFireState;
import org.btwr.self_sustainable.entity.ModBlockEntities;
import org.btwr.self_sustainable.item.items.CrudeTorchBlockItem;
import org.btwr.self_sustainable.util.ModTorchHandler;

/**
 * Copper torches built on self_sustainable's crude torch system ({@link CrudeTorchBlock},
 * {@link CrudeTorchBlockItem}, {@link ModTorchHandler}), one standing block, wall block and
 * item per fire state. They burn at half the crude torch rate (see {@link #skipsBurnTick}).
 */
public final class CopperTorches {
    /** Light levels of the lit and smouldering states, used by settings(). */
    public static final int LIT_LIGHT = 14;
    public static final int SMOULDER_LIGHT = 10;

    private CopperTorches() {}

    public static final class_2960 COPPER_FLAME = class_2960.method_60656("copper_fire_flame");
    /**
     * One handler shared by every state's blocks and items.
     */
    public static final ModTorchHandler HANDLER = new ModTorchHandler("copper");

    /**
     * Filled only by register, so these maps are empty before it runs.
     */
    public static final Map<TorchFireState, class_2248> STANDING = new EnumMap<>(TorchFireState.class);
    public static final Map<TorchFireState, class_2248> WALL = new EnumMap<>(TorchFireState.class);
    public static final Map<TorchFireState, class_1792> ITEMS = new EnumMap<>(TorchFireState.class);

    public static void register() {
        for (TorchFireState state : TorchFireState.values()) {
            // The state's name becomes the id suffix, as in "copper_torch_" + n.
            String n = name(state);
            class_2248 torch = Registry.block("copper_torch_" + n,
                    new CopperTorchBlock(settings(state), state));
            class_2248 wall = Registry.block("copper_wall_torch_" + n,
                    new CopperWallTorchBlock(settings(state), state));
            HANDLER.addTorch(torch); // standing AND wall form
            HANDLER.addTorch(wall);
            STANDING.put(state, torch);
            WALL.put(state, wall);
            // burning states wear down as damage; the burned-out stub doesn't stack
            class_1792.class_1793 itemSettings = new class_1792.class_1793();
            // Lit and smouldering items get method_7895(24000), burned-out items method_7889(1),
            // and any other state keeps default item settings.
            if (state == TorchFireState.LIT || state == TorchFireState.SMOULDER) {
                itemSettings = itemSettings.method_7895(24000);
            } else if (state == TorchFireState.BURNED_OUT) {
                itemSettings = itemSettings.method_7889(1);
            }
            ITEMS.put(state, Registry.item("copper_torch_" + n,
                    new CrudeTorchBlockItem(torch, wall, itemSettings, state, HANDLER)));
        }

        // creative: only the unlit torch shows
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(entries -> entries.method_45421(ITEMS.get(TorchFireState.UNLIT)));

        // The first attempt, made at registration time, does nothing if ModBlockEntities.TORCH is
        // still null.
        supportBlockEntity();
        // retried at server start in case their torch block entity type wasn't ready yet
        ServerLifecycleEvents.SERVER_STARTING.register(server -> supportBlockEntity());

        BetterThanWolvesTilling.LOGGER.info(
                "[{}] Copper torches registered (self_sustainable crude torches, half burn rate).",
                "better-than-ocelots");
    }

    public static void supportBlockEntity() {
        // The flag makes repeat calls from register and SERVER_STARTING add each block only once;
        // a null TORCH leaves the flag false so a later call can retry.
        if (beSupported || ModBlockEntities.TORCH == null) return;
        for (class_2248 b : STANDING.values()) ModBlockEntities.TORCH.addSupportedBlock(b);
        for (class_2248 b : WALL.values()) ModBlockEntities.TORCH.addSupportedBlock(b);
        beSupported = true;
    }

    public static boolean isCopperTorch(class_2248 block) {
        // True for the standing or the wall form in any fire state.
        return STANDING.containsValue(block) || WALL.containsValue(block);
    }

    public static boolean isCopperTorch(class_1799 stack) {
        // Requires both the self_sustainable item class and membership in ITEMS, so plain crude
        // torch items return false.
        return stack.method_7909() instanceof CrudeTorchBlockItem item && ITEMS.containsValue(item);
    }

    /** A copper torch currently burning its own fuel (lit or smouldering). */
    public static boolean isBurning(class_1799 stack) {
        // Only the LIT and SMOULDER items count; UNLIT and BURNED_OUT stacks return false.
        return stack.method_31574(ITEMS.get(TorchFireState.LIT)) || stack.method_31574(ITEMS.get(TorchFireState.SMOULDER));
    }

    private static boolean beSupported;

    /** True on odd game ticks; the burn tick is skipped then, halving copper's burn rate. */
    public static boolean skipsBurnTick(class_1937 world) {
        // Tests the low bit of method_8510, e.g. 1001 & 1 = 1 skips and 1000 proceeds; a null
        // world never skips.
        return world != null && (world.method_8510() & 1L) == 1L;
    }

    private static String name(TorchFireState state) {
        return state.method_15434();
    }

    private static class_4970.class_2251 settings(TorchFireState state) {
        // Shared by every state; only LIT and SMOULDER add a luminance function, and the other
        // states keep the default.
        class_4970.class_2251 s = class_4970.class_2251.method_9637()
                .method_9634().method_9618()
                .method_9626(class_2498.field_11547).method_50012(class_3619.field_15971);
        if (state == TorchFireState.LIT) s = s.method_9631(s0 -> LIT_LIGHT);
        else if (state == TorchFireState.SMOULDER) s = s.method_9631(s0 -> SMOULDER_LIGHT);
        return s;
    }

    /** Standing crude torch that switches to the copper flame on its first display tick. */
    static final class CopperTorchBlock extends CrudeTorchBlock {
        /**
         * Held per block instance, not per placed position, so the first display tick of any torch
         * of this state switches the particle for all of them.
         */
        private boolean flameSet;

        CopperTorchBlock(class_4970.class_2251 settings, TorchFireState state) {
            // The plain flame is passed at construction and replaced on the first method_9496
            // call, so the copper particle only needs to be registered by then.
            super(class_2398.field_11240, settings, state);
        }

        @Override
        public void method_9496(class_2680 stateIn, class_1937 worldIn, class_2338 pos, class_5819 rand) {
            if (!flameSet) {
                // particle is the inherited field that CrudeTorchBlock's own method_9496 uses.
                this.particle = flame();
                flameSet = true;
            }
            super.method_9496(stateIn, worldIn, pos, rand);
        }
    }

    /**
     * Wall counterpart of CopperTorchBlock with the same lazy flame swap; note that its superclass
     * takes settings before the particle.
     */
    static final class CopperWallTorchBlock extends CrudeWallTorchBlock {
        private boolean flameSet;

        CopperWallTorchBlock(class_4970.class_2251 settings, TorchFireState state) {
            super(settings, class_2398.field_11240, state);
        }

        @Override
        public void method_9496(class_2680 stateIn, class_1937 worldIn, class_2338 pos, class_5819 rand) {
            if (!flameSet) {
                this.particle = flame();
                flameSet = true;
            }
            super.method_9496(stateIn, worldIn, pos, rand);
        }
    }

    /** The copper flame particle when it is registered, otherwise the plain flame. */
    static class_2394 flame() {
        // Looks COPPER_FLAME up in class_7923.field_41180 and falls back to the plain flame
        // whenever the entry there is not a class_2400.
        return class_7923.field_41180.method_10223(COPPER_FLAME) instanceof class_2400 copper
                ? copper : class_2398.field_11240;
    }

    private static final class Registry {
        /**
         * Registers under this mod's namespace via BetterThanWolvesTilling.id and returns the
         * registered object, so callers can keep the result.
         */
        static class_2248 block(String name, class_2248 block) {
            return class_2378.method_10230(
                    class_7923.field_41175, BetterThanWolvesTilling.id(name), block);
        }

        static class_1792 item(String name, class_1792 item) {
            return class_2378.method_10230(
                    class_7923.field_41178, BetterThanWolvesTilling.id(name), item);
        }
    }
}
