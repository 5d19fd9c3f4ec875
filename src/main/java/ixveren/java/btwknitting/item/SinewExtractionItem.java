/*
 * Runs a long-use scraping item on the same pattern as the knitting project. method_7836 starts
 * use, and method_7852 adds one progress per server-side call in the stack's NBT and plays a sound
 * every 20. At 2400 it gives a sinew and a chisel_stone and shrinks the stack. method_31567 and
 * method_31569 expose the count as a flag and a 0–13 step. Its keys carry their own prefix, so
 * they do not collide with the knitting ones.
 */
package ixveren.java.btwknitting.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class SinewExtractionItem extends class_1792 {
    private static final int MAX_PROGRESS = 2400; // 2 minutes to scrape sinew
    private static final String NBT_STARTED  = "btwknitting_sinew_started";
    private static final String NBT_PROGRESS = "btwknitting_sinew_progress";

    public SinewExtractionItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Unlike the knitting project's 72000, the use length returned here equals the count
        // method_7852 needs.
        return MAX_PROGRESS; // 2 minutes to scrape sinew
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;

        // Initialize progress tracking if just started
        if (!getBool(stack, NBT_STARTED, false)) {
            // As in the knitting project, the reset happens only when the flag is missing, so an
            // interrupted scrape resumes from its stored count.
            setBool(stack, NBT_STARTED, true);
            setInt(stack, NBT_PROGRESS, 0);
        }

        // Counting runs only where world.field_9236 is false, the branch that casts world to
        // class_3218.
        if (!world.field_9236) {
            int progress = getInt(stack, NBT_PROGRESS, 0) + 1;
            setInt(stack, NBT_PROGRESS, progress);

            // Scraping sounds
            if (progress % 20 == 0) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14658, class_3419.field_15248, 0.5f, 1.4f);
            }

            // Completion
            if (progress >= MAX_PROGRESS) {
                // Both keys are removed after the payout so a leftover stack restarts at zero.
                completeExtraction((class_3218) world, player, stack);
                player.method_6075();
                removeKey(stack, NBT_STARTED);
                removeKey(stack, NBT_PROGRESS);
            }
        }
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        int progress = getInt(stack, NBT_PROGRESS, 0);
        // True for progress 1 through 2399.
        return progress > 0 && progress < MAX_PROGRESS;
    }

    @Override
    public int method_31569(class_1799 stack) {
        int progress = getInt(stack, NBT_PROGRESS, 0);
        if (progress <= 0) return 0;
        // Example: 600 of 2400 gives floor(3.25) = 3.
        return Math.min(13, (int) Math.floor(((double) progress / MAX_PROGRESS) * 13.0));
    }

    /**
     * Adds items with method_7398 directly rather than through a give-or-drop helper. It also
     * consumes the stack before the sound, the reverse of completeProject's order.
     */
    private void completeExtraction(class_3218 world, class_1657 player, class_1799 extractionStack) {
        // Give sinew
        player.method_31548().method_7398(new class_1799(ModItems.SINEW));

        // Return a fresh chisel_stone item for reuse
        class_1792 chiselStone = class_7923.field_41178.method_10223(class_2960.method_60655("tough_environment", "chisel_stone"));
        player.method_31548().method_7398(new class_1799(chiselStone));

        // Consume the sinew extraction item
        extractionStack.method_7934(1);

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15197, class_3419.field_15248, 0.7f, 1.0f);
    }

    // ---- NBT helpers ----
    private static int getInt(class_1799 stack, String key, int fallback) {
        // These helpers match KnittingProjectItem's: each read uses class_9279.field_49302 as the
        // default, and each write stores the modified compound back with method_57456.
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10545(key) ? tag.method_10550(key) : fallback;
    }

    private static void setInt(class_1799 stack, String key, int value) {
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        tag.method_10569(key, value);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    private static boolean getBool(class_1799 stack, String key, boolean fallback) {
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10545(key) ? tag.method_10577(key) : fallback;
    }

    private static void setBool(class_1799 stack, String key, boolean value) {
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        tag.method_10556(key, value);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    private static void removeKey(class_1799 stack, String key) {
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        tag.method_10551(key);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }
}
