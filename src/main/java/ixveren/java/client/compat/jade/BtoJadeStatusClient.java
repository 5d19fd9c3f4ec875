/*
 * Turns block state and server-sent NBT into Jade tooltip rows for Better Than Wolves machines and
 * for animals, using two singleton providers that share the time formatter and the translation-key
 * helper. MachineRow reads power, fire, kiln cook time and turntable setting straight from the
 * client block state, then adds a progress percentage whenever the server data carries one, for
 * any block. AnimalRow reads only server data, so each of its rows appears just when the matching
 * tag is present. Both report uids defined in BtoJadeStatus.
 */
package ixveren.java.client.compat.jade;

import ixveren.java.compat.jade.BtoJadeStatus;

import com.bwt.blocks.KilnBlock;
import com.bwt.blocks.MechPowerBlockBase;
import com.bwt.blocks.abstract_cooking_pot.AbstractCookingPotBlock;
import com.bwt.blocks.axles.AxleBlock;
import com.bwt.blocks.axles.AxlePowerSourceBlock;
import com.bwt.blocks.turntable.TurntableBlock;
import com.bwt.utils.FireDataCluster;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.theme.IThemeHelper;

@Environment(EnvType.CLIENT)
public final class BtoJadeStatusClient {

    private BtoJadeStatusClient() {
    }

    /**
     * Ticks between turns, indexed by the turntable's TICK_SETTING value; indexes above 3 are
     * clamped to the last entry before lookup.
     */
    private static final int[] TURNTABLE_TICKS = { 10, 20, 40, 80 };

    /**
     * Converts game ticks to whole seconds at 20 ticks per second, clamping negatives to zero, and
     * switches to an hours field from one hour up: 3725 ticks gives 186 s, shown as "3:06", while
     * 90000 ticks gives 4500 s, shown as "1:15:00".
     */
    static String time(long ticks) {
        long s = Math.max(0L, ticks) / 20L;

        return s >= 3600L
                ? String.format("%d:%02d:%02d", s / 3600L, (s / 60L) % 60L, s % 60L)
                : String.format("%d:%02d", s / 60L, s % 60L);
    }

    /**
     * Prefixes every key with "jade.better-than-ocelots.", so key("machine.powered") resolves
     * "jade.better-than-ocelots.machine.powered" with args as format arguments.
     */
    private static class_2561 key(String key, Object... args) {
        return class_2561.method_43469("jade.better-than-ocelots." + key, args);
    }

	// Status rows for BTW machine blocks and axles, plus server-written progress.
    @Environment(EnvType.CLIENT)
    public enum MachineRow implements IBlockComponentProvider {
        INSTANCE;

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            class_2680 state = accessor.getBlockState();
            class_2248 block = state.method_26204();
            IThemeHelper t = IThemeHelper.get();

            // The power checks form one chain, so a block gets at most one power row: power
            // sources first, then axles that carry MECH_POWER, then any block with the
            // MECH_POWERED flag.
            if (block instanceof AxlePowerSourceBlock) {
                tooltip.add(t.success(key("machine.power_source")));
            } else if (block instanceof AxleBlock && state.method_28498(AxleBlock.MECH_POWER)) {
                int power = state.method_11654(AxleBlock.MECH_POWER);
                tooltip.add(power > 0
                        ? t.success(key("machine.axle_power", power))
                        : t.info(key("machine.not_powered")));
            } else if (state.method_28498(MechPowerBlockBase.MECH_POWERED)) {
                tooltip.add(state.method_11654(MechPowerBlockBase.MECH_POWERED)
                        ? t.success(key("machine.powered"))
                        : t.info(key("machine.not_powered")));
            }

            // Fire state is read from the surrounding world rather than the block state; stoked
            // fire wins over plain fire, and no fire at all is shown as a danger row.
            if (block instanceof AbstractCookingPotBlock || block instanceof KilnBlock) {
                FireDataCluster fire = FireDataCluster.fromWorld(accessor.getLevel(), accessor.getPosition());
                tooltip.add(fire.isStoked() ? t.success(key("machine.fire_stoked"))
                        : fire.anyFirePresent() ? t.warning(key("machine.fire_plain"))
                        : t.danger(key("machine.no_fire")));
            }

            if (block instanceof KilnBlock && state.method_28498(KilnBlock.COOK_TIME)) {
                int cook = state.method_11654(KilnBlock.COOK_TIME);

                if (cook > 0) {
                    // COOK_TIME is scaled against 15, so a value of 6 shows "40%"; a zero value
                    // adds no row.
                    tooltip.add(key("machine.progress", t.info(Math.round(cook * 100.0F / 15.0F) + "%")));
                }
            }

            if (block instanceof TurntableBlock && state.method_28498(TurntableBlock.TICK_SETTING)) {
                int ticks = TURNTABLE_TICKS[Math.min(3, state.method_11654(TurntableBlock.TICK_SETTING))];

                // Setting 2 maps to 40 ticks, which prints as "2.0 s".
                tooltip.add(key("machine.turn_every", t.info(String.format("%.1f s", ticks / 20.0F))));
            }

            class_2487 data = accessor.getServerData();

            // BtoProgress is treated as a fraction, so 0.375 rounds to "38%"; a kiln can show both
            // this row and the state-based one.
            if (data.method_10545("BtoProgress")) {
                tooltip.add(key("machine.progress", t.info(Math.round(data.method_10583("BtoProgress") * 100.0F) + "%")));
            }
        }

        @Override
        public class_2960 getUid() {
            return BtoJadeStatus.MACHINE;
        }
    }

	// Status rows for ocelot trust, villager breeding and milking.
    @Environment(EnvType.CLIENT)
    public enum AnimalRow implements IEntityComponentProvider {
        INSTANCE;

        @Override
        public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
            class_2487 data = accessor.getServerData();
            IThemeHelper t = IThemeHelper.get();

            // The presence of BtoOcDays gates every ocelot row; when trust is not yet earned the
            // day count is shown out of 3.
            if (data.method_10545("BtoOcDays")) {
                if (data.method_10577("BtoOcTrusted")) {
                    tooltip.add(t.success(key(data.method_10577("BtoOcYours")
                            ? "ocelot.trusts_you" : "ocelot.trusts_other")));
                } else {
                    tooltip.add(key("ocelot.trust", t.info(data.method_10550("BtoOcDays") + "/3")));
                }

                // A positive BtoOcDueIn means the next feeding is still in the future; otherwise
                // the warning shows how long is left in BtoOcLapseIn.
                long due = data.method_10537("BtoOcDueIn");

                if (due > 0L) {
                    tooltip.add(key("ocelot.next_fish", t.info(time(due))));
                } else {
                    tooltip.add(t.warning(key("ocelot.wants_fish", time(data.method_10537("BtoOcLapseIn")))));
                }
            }

            // Being in love takes precedence, so a cooldown is only shown when BtoVilLove is
            // absent.
            if (data.method_10545("BtoVilLove")) {
                tooltip.add(t.success(key("villager.in_love")));
            } else if (data.method_10545("BtoVilCooldown")) {
                tooltip.add(key("villager.cooldown", t.info(time(data.method_10550("BtoVilCooldown")))));
            }

            // BtoMilkReady serves both as the presence marker and as the ready flag; when not
            // ready, the paused flag picks between a warning and a normal countdown over
            // BtoMilkLeft.
            if (data.method_10545("BtoMilkReady")) {
                if (data.method_10577("BtoMilkReady")) {
                    tooltip.add(t.success(key("milk.ready")));
                } else if (data.method_10577("BtoMilkPaused")) {
                    tooltip.add(t.warning(key("milk.paused", time(data.method_10550("BtoMilkLeft")))));
                } else {
                    tooltip.add(key("milk.refills", t.info(time(data.method_10550("BtoMilkLeft")))));
                }
            }
        }

        @Override
        public class_2960 getUid() {
            return BtoJadeStatus.ANIMAL;
        }
    }

}
