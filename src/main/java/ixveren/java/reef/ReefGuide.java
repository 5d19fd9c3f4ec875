/*
 * Registers two listeners. One scans each loading chunk into HeartRegistry. The other refreshes
 * the guide attachment of every player in a level when that level's method_8510 value is a
 * multiple of 20. update reads the player's hands, asks the level's registry for the nearest
 * heart, and then stores or clears a ReefTarget made of the level id and the packed position.
 */
package ixveren.java.reef;

import ixveren.java.ModAttachments;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The reef guide: while a player holds a Heart of the Sea in either hand, their
 * {@code ModAttachments.REEF_GUIDE} points at the nearest Heart of the Sea block of their level
 * known to {@link HeartRegistry}; otherwise it is cleared. Chunks are scanned for hearts as they
 * load so that hearts from earlier sessions are found too.
 */
public final class ReefGuide
{
    /** Ticks between guide updates. */
    private static final int UPDATE_TICKS = 20;

    private ReefGuide() {}

    public static void register()
    {
        ServerChunkEvents.CHUNK_LOAD.register(HeartRegistry::scanChunk);
        ServerTickEvents.END_WORLD_TICK.register(level -> {
            // Ticks whose method_8510 value is not a multiple of 20 do nothing.
            if (level.method_8510() % UPDATE_TICKS == 0)
            {
                for (class_3222 player : level.method_18456())
                {
                    update(level, player);
                }
            }
        });
    }

    /** Points the player's guide at the nearest heart, or clears it. */
    public static void update(class_3218 level, class_3222 player)
    {
        boolean holding = player.method_6047().method_31574(class_1802.field_8207)
                || player.method_6079().method_31574(class_1802.field_8207);
        // When no heart is held the registry is not consulted at all. An empty registry also
        // yields null, so both cases clear the guide.
        class_2338 nearest = holding ? HeartRegistry.get(level).nearest(player.method_24515()) : null;
        if (nearest == null)
        {
            // Removing only when something is attached avoids a needless write on every pass.
            if (player.getAttached(ModAttachments.REEF_GUIDE) != null)
            {
                player.removeAttached(ModAttachments.REEF_GUIDE);
            }
            return;
        }
        ReefTarget target = new ReefTarget(level.method_27983().method_29177().toString(), nearest.method_10063());
        // The attachment is rewritten only when the target differs, so repeated passes near the
        // same heart write nothing.
        if (!target.equals(player.getAttached(ModAttachments.REEF_GUIDE)))
        {
            player.setAttached(ModAttachments.REEF_GUIDE, target);
        }
    }
}
