package ixveren.java.client.compat.rei.ponder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/** Remembers the last guide opened from REI; cleared as soon as no REI screen is open. */
@Environment(EnvType.CLIENT)
public final class GuideMemory {
    /** The remembered guide, or null. */
    public static PonderScenes.Guide last;
    /** Category id remembered alongside the guide. */
    public static class_2960 lastCategory;

    private GuideMemory() {}

    public static void register() {
        // Matches by class name: any screen whose fully qualified name contains ".rei." counts, so
        // moving between REI screens keeps the memory and anything else clears both fields.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Forget once the player leaves REI (no screen, or a screen outside REI's packages).
            if (last != null && (client.field_1755 == null || !client.field_1755.getClass().getName().contains(".rei."))) {
                last = null;
                lastCategory = null;
            }
        });
    }
}
