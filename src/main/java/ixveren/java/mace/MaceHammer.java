/*
 * Hooks the after-break event on the server. When a player who is not sneaking breaks a block
 * while holding a mace, hammer breaks up to eight neighbours chosen by area. area picks the plane
 * from where the player looks, and hammer filters each neighbour by its hardness against the first
 * block. The static hammering flag blocks re-entry while those extra breaks fire the same event
 * again.
 */
package ixveren.java.mace;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import java.util.ArrayList;
import java.util.List;

/**
 * The mace as a hammer: a block broken with a mace also breaks the eight blocks around it in
 * the plane the player faces (3x3), those no harder than the first block. Sneaking breaks one
 * block only. Each extra block costs the mace one point of durability.
 */
public final class MaceHammer {
    public static final class_2960 MACE = class_2960.method_60656("mace");

    /** True while the extra blocks are being broken, so they do not set off more hammering. */
    private static boolean hammering;

    private MaceHammer() {}

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // The hammering check stops each extra break from starting a 3x3 of its own;
            // client-side events return at once.
            if (world.method_8608() || hammering || player.method_5715()) return;
            class_1799 held = player.method_6047();
            // Matches by item, so any mace stack counts whatever its components.
            if (!held.method_31574(class_7923.field_41178.method_10223(MACE))) return;
            hammer(world, player, pos, state, held);
        });
    }

    /** The eight neighbours of {@code center} in the plane facing the player. */
    public static List<class_2338> area(class_2338 center, class_1657 player) {
        // A pitch steeper than 45 degrees up or down selects the horizontal plane, for example a
        // pitch of 60; otherwise the plane lies across the axis of the player's horizontal facing.
        class_2350.class_2351 axis = Math.abs(player.method_36455()) > 45.0F
                ? class_2350.class_2351.field_11052
                : player.method_5735().method_10166();
        List<class_2338> out = new ArrayList<>();
        for (int a = -1; a <= 1; a++) {
            for (int b = -1; b <= 1; b++) {
                if (a == 0 && b == 0) continue;
                // Each case holds one coordinate fixed and spreads the two loop offsets over the
                // other two; for a centre at 0,64,0 the last case gives the eight positions from
                // -1,63,0 to 1,65,0.
                out.add(switch (axis) {
                    case field_11048 -> center.method_10069(0, a, b);
                    case field_11052 -> center.method_10069(a, 0, b);
                    default -> center.method_10069(a, b, 0);
                });
            }
        }
        return out;
    }

    /** Breaks the area around {@code center}; returns how many extra blocks broke. */
    public static int hammer(class_1937 level, class_1657 player, class_2338 center, class_2680 broken, class_1799 mace) {
        // The limit comes from the state of the block that was just broken, read at its old
        // position.
        float limit = broken.method_26214(level, center);
        int count = 0;
        // The flag is set before the loop and cleared in finally, so an exception during a break
        // cannot leave hammering stuck on and switch the feature off.
        hammering = true;
        try {
            for (class_2338 p : area(center, player)) {
                class_2680 s = level.method_8320(p);
                float hardness = s.method_26214(level, p);
                // Skips air, blocks with negative hardness, blocks harder than the first one, and
                // every block once the mace stack is empty; after breaking stone, for example, a
                // harder block is skipped but dirt still breaks.
                if (s.method_26215() || hardness < 0.0F || hardness > limit || mace.method_7960()) continue;
                // The same player check decides both whether drops appear and whether the mace
                // takes damage.
                if (level.method_8651(p, !player.method_7337(), player)) {
                    count++;
                    // Charged only for blocks that actually broke, so a failed break costs
                    // nothing.
                    if (!player.method_7337()) mace.method_7970(1, player, class_1304.field_6173);
                }
            }
        } finally {
            hammering = false;
        }
        return count;
    }
}
