package snownee.jade.impl;

import java.util.Comparator;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2302;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2338;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import snownee.jade.addon.harvest.HarvestToolProvider;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.JadeIds;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.impl.config.PluginConfig;

/**
 * Stand-in for Jade's plugin loading: each {@code jade} entrypoint the launcher hands over gets
 * {@code register} with the common registration, then {@code registerClient} with the client
 * registration. Both registrations are Jade's single ones and keep what every plugin registered; Jade's own
 * plugin comes first with its crop progress line, its chicken egg line and its harvest tool row. {@link #tooltip} builds what Jade shows for
 * a looked-at block or entity: the server's data, then the components by priority.
 */
public final class JadeHost {
    private static final IWailaCommonRegistration COMMON = new IWailaCommonRegistration();
    private static final IWailaClientRegistration CLIENT = new IWailaClientRegistration();
    private static final PluginConfig CONFIG = new PluginConfig();

    /** Jade's crop progress line: a crop's age against its last one, in percent. */
    private static final IBlockComponentProvider CROP_PROGRESS = new IBlockComponentProvider() {
        @Override
        public void appendTooltip(snownee.jade.api.ITooltip tooltip, BlockAccessor accessor, snownee.jade.api.config.IPluginConfig config) {
            class_2302 crop = (class_2302) accessor.getBlock();
            float percent = crop.method_9829(accessor.getBlockState()) * 100.0F / crop.method_9827();
            tooltip.add(IElementHelper.get().text(class_2561.method_43469("tooltip.jade.crop_growth",
                    String.format("%.0f%%", percent))).tag(JadeIds.MC_CROP_PROGRESS));
        }

        @Override
        public net.minecraft.class_2960 getUid() {
            return JadeIds.MC_CROP_PROGRESS;
        }
    };

    /** Jade's chicken egg line: the time to the next egg, read from the server data's NextEggIn (ticks). */
    private static final snownee.jade.api.IEntityComponentProvider CHICKEN_EGG = new snownee.jade.api.IEntityComponentProvider() {
        @Override
        public void appendTooltip(snownee.jade.api.ITooltip tooltip, EntityAccessor accessor, snownee.jade.api.config.IPluginConfig config) {
            if (!accessor.getServerData().method_10545("NextEggIn")) return;
            int seconds = accessor.getServerData().method_10550("NextEggIn") / 20;
            tooltip.add(IElementHelper.get().text(class_2561.method_43469("tooltip.jade.next_egg",
                    String.format("%d:%02d", seconds / 60, seconds % 60))).tag(JadeIds.MC_CHICKEN_EGG));
        }

        @Override
        public net.minecraft.class_2960 getUid() {
            return JadeIds.MC_CHICKEN_EGG;
        }
    };

    static {
        CLIENT.registerBlockComponent(CROP_PROGRESS, class_2302.class);
        CLIENT.registerBlockComponent(HarvestToolProvider.INSTANCE, net.minecraft.class_2248.class);
        CLIENT.registerEntityComponent(CHICKEN_EGG, net.minecraft.class_1428.class);
    }

    /** A looked-at block, as Jade's accessor. */
    private record Block(class_1937 getLevel, class_1657 getPlayer, class_2487 getServerData, class_3965 getHitResult)
            implements BlockAccessor {
        public class_2680 getBlockState() {
            return getLevel.method_8320(getHitResult.method_17777());
        }

        public class_2586 getBlockEntity() {
            return getLevel.method_8321(getHitResult.method_17777());
        }

        public class_2338 getPosition() {
            return getHitResult.method_17777();
        }
    }

    /** A looked-at entity, as Jade's accessor. */
    private record Entity(class_1937 getLevel, class_1657 getPlayer, class_2487 getServerData, class_3966 getHitResult)
            implements EntityAccessor {
        public class_1297 getEntity() {
            return getHitResult.method_17782();
        }
    }

    /**
     * What Jade shows for the block the player looks at: the block data providers registered for its block entity
     * write the server's data, then the block components registered for its block fill the tooltip, by priority.
     */
    public static Tooltip tooltip(class_1657 player, class_3965 hit) {
        Block accessor = new Block(player.method_37908(), player, new class_2487(), hit);
        class_2586 blockEntity = accessor.getBlockEntity();
        // The server data is written into a fresh local tag here. Jade requests it from the server
        // over the network and uses the reply when it arrives.
        COMMON.blockDataProviders().stream().filter(r -> r.target().isInstance(blockEntity)
                && r.provider().shouldRequestData(accessor)).forEach(r -> r.provider().appendServerData(accessor.getServerData(), accessor));
        Tooltip tooltip = new Tooltip();
        // Every matching component runs whatever the config holds. Jade skips providers whose
        // option is turned off in its config.
        CLIENT.blockComponents().stream().filter(r -> r.target().isInstance(accessor.getBlock()))
                .sorted(Comparator.comparingInt(r -> r.provider().getDefaultPriority()))
                .forEach(r -> r.provider().appendTooltip(tooltip, accessor, CONFIG));
        return tooltip;
    }

    /** What Jade shows for the entity the player looks at, as for a block with the entity providers. */
    public static Tooltip tooltip(class_1657 player, class_3966 hit) {
        Entity accessor = new Entity(hit.method_17782().method_37908(), player, new class_2487(), hit);
        COMMON.entityDataProviders().stream().filter(r -> r.target().isInstance(accessor.getEntity())
                && r.provider().shouldRequestData(accessor)).forEach(r -> r.provider().appendServerData(accessor.getServerData(), accessor));
        Tooltip tooltip = new Tooltip();
        CLIENT.entityComponents().stream().filter(r -> r.target().isInstance(accessor.getEntity()))
                .sorted(Comparator.comparingInt(r -> r.provider().getDefaultPriority()))
                .forEach(r -> r.provider().appendTooltip(tooltip, accessor, CONFIG));
        return tooltip;
    }

    private JadeHost() {
    }

    /** Called by the launcher with a {@code jade} entrypoint. */
    public static void load(Object entrypoint) {
        IWailaPlugin plugin = (IWailaPlugin) entrypoint;
        plugin.register(COMMON);
        plugin.registerClient(CLIENT);
    }

    /** The server data providers registered so far. */
    public static IWailaCommonRegistration common() {
        return COMMON;
    }

    /** The tooltip components registered so far. */
    public static IWailaClientRegistration client() {
        return CLIENT;
    }
}
