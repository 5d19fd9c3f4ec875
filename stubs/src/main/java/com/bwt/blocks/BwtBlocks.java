/*
 * Registers a fixed set of blocks under the bwt namespace as static fields, so they are created
 * once, when the class is first loaded. The saw and the bellows share MachineBlock, and the
 * cauldron and the crucible share CookingPotBlock. MachineBlock and MechHopperBlock recompute
 * MECH_POWERED through MechPowerBlockBase on every neighbour update. The hopper's ticker is given
 * only on the server and only for MechHopperBlockEntity.TYPE.
 */
package com.bwt.blocks;

import com.bwt.blocks.abstract_cooking_pot.AbstractCookingPotBlock;
import com.bwt.blocks.abstract_cooking_pot.AbstractCookingPotBlockEntity;
import com.bwt.blocks.axles.AxleBlock;
import com.bwt.blocks.mech_hopper.MechHopperBlockEntity;
import com.bwt.blocks.turntable.TurntableBlock;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2465;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_7923;

/** Stand-in for Better With Time's BwtBlocks: its blocks, registered under the "bwt" namespace. */
public final class BwtBlocks {
    public static final AxleBlock axleBlock = register("axle", new AxleBlock(class_4970.class_2251.method_9637()));
    public static final class_2465 axlePowerSourceBlock = register("axle_power_source",
            new com.bwt.blocks.axles.AxlePowerSourceBlock(class_4970.class_2251.method_9637()));
    public static final GearBoxBlock gearBoxBlock = register("gear_box", new GearBoxBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 urnBlock = register("urn", new class_2248(class_4970.class_2251.method_9637()));
    public static final HempCropBlock hempCropBlock = register("hemp", new HempCropBlock(class_4970.class_2251.method_9637().method_9634()));
    public static final class_2248 sawBlock = register("saw", new MachineBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 bellowsBlock = register("bellows", new MachineBlock(class_4970.class_2251.method_9637()));
    public static final TurntableBlock turntableBlock = register("turntable", new TurntableBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 hopperBlock = register("hopper", new MechHopperBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 cauldronBlock = register("cauldron", new CookingPotBlock(class_4970.class_2251.method_9637()));
    public static final class_2248 crucibleBlock = register("crucible", new CookingPotBlock(class_4970.class_2251.method_9637()));

    private BwtBlocks() {
    }

    private static <T extends class_2248> T register(String id, T block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("bwt", id), block);
    }

    /** A facing machine (the saw, the bellows) powered by a turning axle beside it along the axle's axis. */
    private static final class MachineBlock extends class_2248 implements MechPowerBlockBase {
        MachineBlock(class_4970.class_2251 settings) {
            super(settings);
            method_9590(method_9564().method_11657(MECH_POWERED, false).method_11657(class_2741.field_12525, class_2350.field_11036));
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(MECH_POWERED, class_2741.field_12525);
        }

        @Override
        protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            MechPowerBlockBase.updatePower(state, world, pos);
        }
    }

    /** The cauldron and the crucible: cooking pots. */
    private static final class CookingPotBlock extends AbstractCookingPotBlock {
        private static final class_2591<PotEntity> TYPE = new class_2591<>(PotEntity::new);

        CookingPotBlock(class_4970.class_2251 settings) {
            super(settings);
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new PotEntity(pos, state);
        }

        private static final class PotEntity extends AbstractCookingPotBlockEntity {
            PotEntity(class_2338 pos, class_2680 state) {
                super(TYPE, pos, state);
            }
        }
    }

    /** The mechanical hopper: powered by a turning axle beside it along the axle's axis, its block entity ticking on the server. */
    private static final class MechHopperBlock extends class_2248 implements class_2343, MechPowerBlockBase {
        MechHopperBlock(class_4970.class_2251 settings) {
            super(settings);
            method_9590(method_9564().method_11657(MECH_POWERED, false));
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(MECH_POWERED);
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new MechHopperBlockEntity(pos, state);
        }

        @Override
        protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
            MechPowerBlockBase.updatePower(state, world, pos);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
            return world.method_8608() || type != MechHopperBlockEntity.TYPE ? null
                    : (class_5558<T>) (class_5558<MechHopperBlockEntity>) MechHopperBlockEntity::tick;
        }
    }
}
