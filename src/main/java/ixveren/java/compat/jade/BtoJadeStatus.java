/*
 * Supplies server-side data for Jade tooltips through two providers. MachineData turns a
 * processing block entity's saved counter into one clamped fraction, and AnimalData writes an
 * ocelot's bond, a villager's love or cooldown, or a goat or cow's milk state under the keys
 * declared here. register wires both in: machines for every block entity class and animals for
 * every entity class. Each provider picks its case by instanceof and writes nothing for anything
 * else.
 */
package ixveren.java.compat.jade;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.hunger.CowMilk;
import ixveren.java.hunger.GoatMilk;
import ixveren.java.loom.LoomMachineBlockEntity;
import ixveren.java.ocelot.OcelotBond;
import ixveren.java.ocelot.OcelotTrust;
import ixveren.java.villager.VillagerBreeding;

import com.bwt.blocks.abstract_cooking_pot.AbstractCookingPotBlockEntity;
import com.bwt.blocks.mill_stone.MillStoneBlockEntity;
import com.bwt.blocks.turntable.TurntableBlockEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1430;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3701;
import net.minecraft.class_6053;

import org.btwr.bwt_hct.entity.block.ModernMillStoneBE;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaCommonRegistration;

/**
 * Status tooltip data for Jade: processing machines report how far along their current craft
 * is, and mobs report their standing — an ocelot's bond, a villager's love or breeding
 * cooldown, and a goat or cow's milk state.
 */
public final class BtoJadeStatus {

    private BtoJadeStatus() {}

    public static final class_2960 MACHINE = BetterThanWolvesTilling.id("machine_status");
    public static final class_2960 ANIMAL = BetterThanWolvesTilling.id("animal_status");

    public static final String PROGRESS = "BtoProgress";
    public static final String OC_DAYS = "BtoOcDays";
    public static final String OC_TRUSTED = "BtoOcTrusted";
    public static final String OC_DUE_IN = "BtoOcDueIn";
    public static final String OC_LAPSE_IN = "BtoOcLapseIn";
    public static final String OC_YOURS = "BtoOcYours";
    public static final String VIL_LOVE = "BtoVilLove";
    public static final String VIL_COOLDOWN = "BtoVilCooldown";
    public static final String MILK_READY = "BtoMilkReady";
    public static final String MILK_LEFT = "BtoMilkLeft";
    public static final String MILK_PAUSED = "BtoMilkPaused";

    public static void register(IWailaCommonRegistration registration) {
        // Registered against the base block entity class, so every block entity is asked;
        // appendServerData returns early for unsupported types.
        registration.registerBlockDataProvider(MachineData.INSTANCE, class_2586.class);
        // Likewise every entity is asked; entities matching no branch leave data untouched.
        registration.registerEntityDataProvider(AnimalData.INSTANCE, class_1297.class);
    }

    /** Progress of the current craft in supported machines, read from the block entity's
     *  saved NBT; idle machines (0) add no line. */
    public enum MachineData implements IServerDataProvider<BlockAccessor> {
        INSTANCE;

        @Override
        public void appendServerData(class_2487 data, BlockAccessor accessor) {
            class_2586 be = accessor.getBlockEntity();
            // Each branch divides a saved counter by the count that means done, e.g. a mill stone
            // at grindProgressTime 100 gives 100 / 200 = 0.5.
            float progress;
            // Both mill stone implementations share the same key and the same total of 200.
            if (be instanceof ModernMillStoneBE || be instanceof MillStoneBlockEntity) {
                progress = saved(be, accessor, "grindProgressTime") / 200f;
            } else if (be instanceof TurntableBlockEntity) {
                progress = saved(be, accessor, "craftingTurnCounter") / 8f;
            } else if (be instanceof AbstractCookingPotBlockEntity) {
                progress = saved(be, accessor, "cookProgressTicks") / 1950f;
            } else if (be instanceof LoomMachineBlockEntity) {
                progress = saved(be, accessor, "LoomProgress") / (float) LoomMachineBlockEntity.WEAVE_TICKS;
            } else return;
            // Clamped to 1 so a counter past its total reads as complete; zero or negative
            // progress writes no PROGRESS key, which is how an idle machine shows no line.
            if (progress > 0) data.method_10548(PROGRESS, Math.min(1f, progress));
        }

        private static int saved(class_2586 be, BlockAccessor accessor, String key) {
            // Serializes the whole block entity with the level's registry access on every call and
            // reads one int from it by key.
            return be.method_38244(accessor.getLevel().method_30349()).method_10550(key);
        }

        @Override
        public class_2960 getUid() {
            return MACHINE;
        }
    }

    /** Ocelot bond (days, trust, due and lapse times, whether it is the viewer's), a grown
     *  villager's love or breeding cooldown, and a grown goat or cow's milk state. */
    public enum AnimalData implements IServerDataProvider<EntityAccessor> {
        INSTANCE;

        @Override
        public void appendServerData(class_2487 data, EntityAccessor accessor) {
            class_1297 entity = accessor.getEntity();
            class_1657 player = accessor.getPlayer();
            if (entity instanceof class_3701 ocelot) {
                OcelotBond bond = OcelotTrust.bond(ocelot);
                // An ocelot without a bond writes none of the ocelot keys.
                if (bond == null) return;
                long now = OcelotTrust.now(ocelot.method_37908());
                data.method_10569(OC_DAYS, bond.days());
                data.method_10556(OC_TRUSTED, bond.trusted());
                // Times are stored relative to now, so due-in turns negative once the due time
                // passes; lapse-in adds the bond's span after due, e.g. due 1000, span 500 and now
                // 1200 give due-in -200 and lapse-in 300.
                data.method_10544(OC_DUE_IN, bond.due() - now);
                data.method_10544(OC_LAPSE_IN, bond.due() + OcelotTrust.span(ocelot, bond) - now);
                // With no viewing player the bond never counts as the viewer's, and the
                // method_5667 call is skipped.
                data.method_10556(OC_YOURS, player != null && bond.friend().equals(player.method_5667()));
            } else if (entity instanceof class_1646 villager && !villager.method_6109()) {
                // The cast assumes every villager implements VillagerBreeding.Love. Love wins over
                // cooldown, so at most one of VIL_LOVE and VIL_COOLDOWN is written, and neither
                // when both are zero.
                int love = ((VillagerBreeding.Love) villager).btw$getLove();
                if (love > 0) {
                    data.method_10569(VIL_LOVE, love);
                } else if (villager.method_5618() > 0) {
                    data.method_10569(VIL_COOLDOWN, villager.method_5618());
                }
            } else if (entity instanceof class_6053 goat && !goat.method_6109()) {
                // Goats and cows share putMilk; the paused flag comes from
                // AnimalHunger.isFullyFed, not from the milk classes.
                putMilk(data, GoatMilk.hasMilk(goat), GoatMilk.milkTicks(goat), AnimalHunger.isFullyFed(goat));
            } else if (entity instanceof class_1430 cow && !cow.method_6109()) {
                putMilk(data, CowMilk.hasMilk(cow), CowMilk.milkTicks(cow), AnimalHunger.isFullyFed(cow));
            }
        }

        private static void putMilk(class_2487 data, boolean ready, int ticks, boolean fed) {
            data.method_10556(MILK_READY, ready);
            // A ready animal gets only MILK_READY; MILK_LEFT and MILK_PAUSED appear only while
            // milk is still accumulating.
            if (!ready) {
                // Remaining ticks are the full accumulation minus ticks so far, floored at 0;
                // goats are measured against CowMilk's total as well.
                data.method_10569(MILK_LEFT, Math.max(0, CowMilk.FULL_MILK_ACCUMULATION - ticks));
                data.method_10556(MILK_PAUSED, !fed); // not fully fed: milk is paused
            }
        }

        @Override
        public class_2960 getUid() {
            return ANIMAL;
        }
    }
}
