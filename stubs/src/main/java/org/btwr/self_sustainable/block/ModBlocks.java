/*
 * Registers the mod's blocks, each with an item of the same id: the oven, a plain smoker brick, a
 * nine-slot hamper, a four-slot wicker basket and, for each fire state, a standing and a wall
 * crude torch, both added to the shared torch handler, with one item placing them.
 */
package org.btwr.self_sustainable.block;

import net.minecraft.class_2398;
import org.btwr.self_sustainable.block.blocks.CrudeTorchBlock;
import org.btwr.self_sustainable.block.blocks.CrudeWallTorchBlock;
import org.btwr.self_sustainable.block.utils.TorchFireState;
import org.btwr.self_sustainable.item.items.CrudeTorchBlockItem;
import org.btwr.self_sustainable.util.ModTorchHandler;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

/** Stand-in for Self Sustainable's ModBlocks: the blocks the mod names (its brick oven, which bakes, and smoker, the hamper and wicker basket, the crude torches), each with its item. */
public final class ModBlocks {
    public static final class_2248 OVEN_BRICK = register("oven_brick", new org.btwr.self_sustainable.block.blocks.OvenBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 SMOKER_BRICK = register("smoker_brick");
    public static final class_2248 HAMPER = register("hamper", new HamperBlock(class_4970.class_2251.method_9637(), 9));
    /** The wicker basket: a hamper of four slots. */
    public static final class_2248 WICKER_BASKET = register("wicker_basket", new HamperBlock(class_4970.class_2251.method_9637(), 4));
    /** The handler of the crude torches. */
    public static final ModTorchHandler CRUDE_TORCHES = new ModTorchHandler("crude");

    static {
        // a standing and a wall crude torch of each fire state, with the item that places them
        for (TorchFireState state : TorchFireState.values()) {
            String name = state.method_15434();
            class_2248 torch = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("self_sustainable", "crude_torch_" + name),
                    new CrudeTorchBlock(class_2398.field_11240, class_4970.class_2251.method_9637(), state));
            class_2248 wall = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("self_sustainable", "crude_wall_torch_" + name),
                    new CrudeWallTorchBlock(class_4970.class_2251.method_9637(), class_2398.field_11240, state));
            CRUDE_TORCHES.addTorch(torch);
            CRUDE_TORCHES.addTorch(wall);
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("self_sustainable", "crude_torch_" + name),
                    new CrudeTorchBlockItem(torch, wall, new class_1792.class_1793(), state, CRUDE_TORCHES));
        }
    }

    private ModBlocks() {
    }

    private static class_2248 register(String path) {
        return register(path, new class_2248(class_4970.class_2251.method_9637()));
    }

    private static class_2248 register(String path, class_2248 made) {
        class_2960 id = class_2960.method_60655("self_sustainable", path);
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id, made);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /** The hamper (and the basket): a facing container of some slots that can hold a loot table. */
    private static final class HamperBlock extends class_2248 implements class_2343 {
        private final int size;

        HamperBlock(class_4970.class_2251 settings, int size) {
            super(settings);
            this.size = size;
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.field_12481);
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new HamperBlockEntity(pos, state);
        }

        /** onUse: the player opens the hamper, which rolls its loot table the first time */
        @Override
        protected net.minecraft.class_1269 method_55766(class_2680 state, net.minecraft.class_1937 world, class_2338 pos,
                net.minecraft.class_1657 player, net.minecraft.class_3965 hit) {
            if (world.method_8321(pos) instanceof HamperBlockEntity hamper) player.method_17355(hamper);
            return net.minecraft.class_1269.field_5812;
        }
    }

    private static final class HamperBlockEntity extends class_2621 {
        private static final class_2591<HamperBlockEntity> TYPE = new class_2591<>(HamperBlockEntity::new);
        private final class_2371<class_1799> inventory;

        HamperBlockEntity(class_2338 pos, class_2680 state) {
            super(TYPE, pos, state);
            // The slot count comes from the block of the state the entity is built for, nine for a
            // hamper and four for a basket.
            inventory = class_2371.method_10213(((HamperBlock) state.method_26204()).size, class_1799.field_8037);
        }

        @Override
        protected class_2371<class_1799> method_11282() {
            return inventory;
        }
    }
}
