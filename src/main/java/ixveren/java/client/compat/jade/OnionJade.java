/*
 * Adds a Jade tooltip line for onion crops. When the block being looked at is an OnionBlock,
 * Jade's standard crop progress line is removed and replaced by a line chosen from the block's
 * age. Ages below 3 show a growth percentage, and ages 3 and 4 say the onion can be harvested,
 * with age 4 adding a flowering note. Higher ages say that seeds can be harvested.
 */
package ixveren.java.client.compat.jade;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.onion.OnionBlock;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.JadeIds;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.theme.IThemeHelper;

/**
 * Replaces Jade's generic crop progress line for the onion crop with its own
 * growth / harvest description, including the flowering stage.
 */
@Environment(EnvType.CLIENT)
public enum OnionJade implements IBlockComponentProvider {
    /**
     * Single shared provider; the enum constant gives the one instance that is registered under
     * UID.
     */
    INSTANCE;

    public static final class_2960 UID = BetterThanWolvesTilling.id("onion");

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        class_2680 state = accessor.getBlockState();
        // Other blocks are left untouched, so they keep Jade's own crop progress line.
        if (!(state.method_26204() instanceof OnionBlock block)) {
            return;
        }
        // Removed before anything is added; otherwise both Jade's progress line and this one would
        // appear.
        tooltip.remove(JadeIds.MC_CROP_PROGRESS);
        int age = block.method_9829(state);
        IThemeHelper theme = IThemeHelper.get();
        // The percentage is age out of 3 with no decimals. For example, age 2 gives 66.67, which
        // is shown as "67%".
        if (age < 3) {
            // Still growing: show progress towards the first harvestable stage.
            tooltip.add(class_2561.method_43469("tooltip.jade.crop_growth",
                    theme.info(String.format("%.0f%%", age * 100.0F / 3.0F))));
        } else if (age < 5) {
            tooltip.add(class_2561.method_43469("jade.better-than-ocelots.onion.harvest",
                    theme.success(class_2561.method_43471("item.better-than-ocelots.onion"))));
            if (age == 4) {
                tooltip.add(theme.info(class_2561.method_43471("jade.better-than-ocelots.onion.flowering")));
            }
        } else {
            tooltip.add(class_2561.method_43469("jade.better-than-ocelots.onion.harvest",
                    theme.success(class_2561.method_43471("item.better-than-ocelots.onion_seeds"))));
        }
    }

    @Override
    public class_2960 getUid() {
        return UID;
    }

    @Override
    public int getDefaultPriority() {
        return 5000;
    }
}
