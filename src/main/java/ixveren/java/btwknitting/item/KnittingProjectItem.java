/*
 * Runs a long-use knitting project whose state lives in the NBT compound stored under
 * class_9334.field_49628. method_7836 starts use, and method_7852 adds one progress per
 * server-side call; at 2400 it gives a knit plus the needles and shrinks the stack. method_31567
 * and method_31569 read the same progress as a flag and a 0–13 step. createProjectFromIngredients
 * stores a dye ordinal when both wools match, and completeProject maps that ordinal back to a
 * color name.
 */
package ixveren.java.btwknitting.item;

import ixveren.java.villager.BtwVillagerLogic;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class KnittingProjectItem extends class_1792 {

    private static final String NBT_PROGRESS = "btwknit_progress";
    private static final String NBT_STARTED = "btwknit_started";
    private static final String NBT_COLOR = "btwknit_color";
    /**
     * Target count of method_7852 calls on the server branch; method_31567 and method_31569 scale
     * against it too.
     */
    private static final int MAX_PROGRESS = 2400;

    public KnittingProjectItem(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Starts using the stack in that hand, which leads to method_7852 calls; the stack comes
        // back unchanged.
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;

        // The started flag marks a fresh stack. Progress resets to 0 only when the flag is
        // missing, so stopping use early keeps the count and the next use resumes from it.
        // Completion removes both keys so the next project starts over.
        if (!getBool(stack, NBT_STARTED, false)) {
            setBool(stack, NBT_STARTED, true);
            setInt(stack, NBT_PROGRESS, 0);
        }

        // Only the branch with world.field_9236 false counts, and it casts world to class_3218.
        if (!world.field_9236) {
            int progress = getInt(stack, NBT_PROGRESS, 0) + 1;
            setInt(stack, NBT_PROGRESS, progress);

            // Fires at 20, 40, …, 2400, so a full project plays 120 sounds.
            if (progress % 20 == 0) {
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14628, class_3419.field_15248, 0.6f, 1.2f);
            }

            // completeProject reads NBT_COLOR, which is not cleared here; only the two progress
            // keys are removed, after method_6075 is called on the player.
            if (progress >= MAX_PROGRESS) {
                completeProject((class_3218) world, player, stack);
                player.method_6075();
                removeKey(stack, NBT_STARTED);
                removeKey(stack, NBT_PROGRESS);
            }
        }
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        int progress = getInt(stack, NBT_PROGRESS, 0);
        // True for progress 1 through 2399; zero or a finished count returns false.
        return progress > 0 && progress < MAX_PROGRESS;
    }

    @Override
    public int method_31569(class_1799 stack) {
        int progress = getInt(stack, NBT_PROGRESS, 0);
        if (progress <= 0) return 0;
        // Example: 1200 of 2400 gives floor(6.5) = 6, and 2400 gives 13; Math.min holds the step
        // at 13 past that.
        return Math.min(13, (int) Math.floor(((double) progress / MAX_PROGRESS) * 13.0));
    }

    // Canonical Mojang dye color names, indexed by DyeColor ordinal (0–15).
    private static final String[] DYE_COLOR_NAMES = {
        "white", "orange", "magenta", "light_blue",
        "yellow", "lime",  "pink",    "gray",
        "light_gray", "cyan", "purple", "blue",
        "brown", "green",  "red",     "black"
    };

    /**
     * Color 14 maps to "red_wool_knit", looked up through BtwVillagerLogic.modItem in namespace
     * self_sustainable. If that lookup returns null no knit is given, but the needles are still
     * returned and the project is still consumed.
     */
    private void completeProject(class_3218 world, class_1657 player, class_1799 projectStack) {
        // Pick colored wool knit based on wool color snapshotted at project creation.
        // Fall back to white if color not set.
        int color = getInt(projectStack, NBT_COLOR, 0);
        String colorName = (color >= 0 && color < DYE_COLOR_NAMES.length)
                ? DYE_COLOR_NAMES[color] : "white";
        class_1792 result = BtwVillagerLogic.modItem(
                "self_sustainable", colorName + "_wool_knit");
        if (result != null) {
            giveOrDrop(player, new class_1799(result));
        }

        // Return the needles
        giveOrDrop(player, new class_1799(ModItems.KNITTING_NEEDLES));

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15197, class_3419.field_15248, 0.7f, 1.0f);

        // Consume the project
        projectStack.method_7934(1);
    }

    /**
     * Tries method_7394 on the inventory first and passes the stack to method_7328 only when that
     * returns false.
     */
    private static void giveOrDrop(class_1657 player, class_1799 stack) {
        if (!player.method_31548().method_7394(stack)) {
            player.method_7328(stack, false);
        }
    }

    /**
     * Builds a Knitting Project stack from a recipe, snapshotting the wool color
     * from the ingredients when both wool items are the same.
     * The color drives the completion output: e.g. red_wool → red_wool_knit.
     */
    public static class_1799 createProjectFromIngredients(class_1799 needles, class_1799 wool1, class_1799 wool2) {
        class_1799 project = new class_1799(ModItems.KNITTING_PROJECT);
        // Only snapshot a color if both wool items match
        int color = (wool1.method_7909() == wool2.method_7909())
                ? woolColorFromItem(wool1) : -1;
        // Two different items, or matching items that woolColorFromItem does not know (-1), get no
        // tag, so completion falls back to white.
        if (color != -1) {
            class_2487 tag = new class_2487();
            tag.method_10569(NBT_COLOR, color);
            project.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        }
        return project;
    }

    // ---- NBT helpers ----

    private static int getInt(class_1799 stack, String key, int fallback) {
        // A key absent from the compound returns fallback, so fresh stacks read progress 0 and
        // started false.
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        return tag.method_10545(key) ? tag.method_10550(key) : fallback;
    }

    /**
     * Writes into the compound read from the stack, then stores it again through method_57456, so
     * each call replaces the stack's component; setBool and removeKey repeat this pattern.
     */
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

    /** Returns the DyeColor ordinal for a wool item, or -1 if not a wool block.
     *  Uses hardcoded vanilla Mojang wool IDs. */
    private static int woolColorFromItem(class_1799 wool) {
        // Keys on the item's toString. The case positions match DYE_COLOR_NAMES, and anything
        // outside these sixteen ids gives -1.
        return switch (wool.method_7909().toString()) {
            case "minecraft:white_wool"      -> 0;
            case "minecraft:orange_wool"     -> 1;
            case "minecraft:magenta_wool"    -> 2;
            case "minecraft:light_blue_wool" -> 3;
            case "minecraft:yellow_wool"     -> 4;
            case "minecraft:lime_wool"       -> 5;
            case "minecraft:pink_wool"       -> 6;
            case "minecraft:gray_wool"       -> 7;
            case "minecraft:light_gray_wool" -> 8;
            case "minecraft:cyan_wool"       -> 9;
            case "minecraft:purple_wool"     -> 10;
            case "minecraft:blue_wool"       -> 11;
            case "minecraft:brown_wool"      -> 12;
            case "minecraft:green_wool"      -> 13;
            case "minecraft:red_wool"        -> 14;
            case "minecraft:black_wool"      -> 15;
            default                          -> -1;
        };
    }
}
