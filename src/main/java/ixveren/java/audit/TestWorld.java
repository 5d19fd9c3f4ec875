/*
 * Reads category and block pairs from a text file in the server directory, prepares the chunks
 * that cover the area, then clears a box above a new floor and fills it. build wraps the whole
 * job, so any throwable ends as a chat message with a shortened stack trace and a return of 0;
 * otherwise the return is the number of blocks placed. The layout is fixed in world coordinates:
 * chests and a sign at z = -6, category rows from z = 0 stepping 4 per row, and blocks on every
 * second x from 0.
 */
package ixveren.java.audit;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2508;
import net.minecraft.class_2561;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3230;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8242;

/**
 * Builds a test area from test_blocks.txt in the server directory: a
 * floor, a sign plus rows of blocks (PER_ROW per row, every second
 * column) for each category, and three tool chests.
 */
final class TestWorld {
  /**
   * Blocks, chests and signs stand on this layer; the floor goes at Y - 1 and layers Y through Y +
   * 4 are cleared.
   */
  private static final int Y = 100;
  /**
   * Blocks per row before a category wraps onto a continuation row; at two-block spacing a full
   * row spans x 0 to 78.
   */
  private static final int PER_ROW = 40;

  private TestWorld() {}

  static int build(class_3218 level, Consumer<class_2561> say) {
    try {
      return buildInner(level, say);
    } catch (Throwable t) {
      StringBuilder sb = new StringBuilder(t.toString());
      for (StackTraceElement el : t.getStackTrace()) {
        // The length check runs before each append, so frames are added until the text passes 1500
        // characters and the final text can exceed that by one frame.
        if (sb.length() > 1500) break;
        sb.append(" | ").append(el);
      }
      say.accept(class_2561.method_43470("btotestworld failed: " + sb));
      return 0;
    }
  }

  private static int buildInner(class_3218 level, Consumer<class_2561> say) {
    // Read the block list: one "category<TAB>block id" per line.
    Map<String, List<class_2248>> cats = new LinkedHashMap<>();
    try {
      for (String line : Files.readAllLines(
          level.method_8503().method_3831().resolve("test_blocks.txt"),
          StandardCharsets.UTF_8)) {
        // Lines without a tab are skipped, and ids the block registry does not return are dropped
        // silently because the lookup is an Optional; categories keep first-seen order.
        String[] p = line.split("\t");
        if (p.length < 2) continue;
        class_7923.field_41175
            .method_17966(class_2960.method_60654(p[1].trim()))
            .ifPresent(b -> cats.computeIfAbsent(p[0], k -> new ArrayList<>()).add(b));
      }
    } catch (Exception e) {
      say.accept(class_2561.method_43470("test_blocks.txt: " + e));
      return 0;
    }
    int rows = 0;
    // Ceiling division, so a category of 41 blocks needs (41 + 39) / 40 = 2 rows.
    for (List<class_2248> l : cats.values()) rows += (l.size() + PER_ROW - 1) / PER_ROW;
    int maxX = 84;
    // Each row takes 4 z, plus 4 spare, so 3 rows give maxZ 16.
    int maxZ = rows * 4 + 4;
    // Load the area's chunks, then lay a bedrock floor and clear the space above it.
    for (int cx = -1; cx <= maxX >> 4; cx++) {
      for (int cz = -1; cz <= maxZ >> 4; cz++) {
        class_1923 c = new class_1923(cx, cz);
        level.method_14178().method_17297(class_3230.field_14031, c, 0, c);
        level.method_8497(cx, cz);
      }
    }
    for (int x = -8; x <= maxX; x++) {
      for (int z = -12; z <= maxZ; z++) {
        level.method_8652(new class_2338(x, Y - 1, z),
            class_2246.field_9987.method_9564(), 18);
        for (int y = Y; y <= Y + 4; y++) {
          level.method_8652(new class_2338(x, y, z),
              class_2246.field_10124.method_9564(), 18);
        }
      }
    }
    // Tool chests, one per family, two of each listed tool.
    String[][] kits = {
      {"minecraft:golden_pickaxe", "minecraft:stone_pickaxe", "minecraft:copper_pickaxe",
       "minecraft:iron_pickaxe", "minecraft:diamond_pickaxe", "minecraft:netherite_pickaxe",
       "bwt:netherite_mattock", "minecraft:mace"},
      {"minecraft:golden_axe", "minecraft:stone_axe", "minecraft:copper_axe",
       "minecraft:iron_axe", "minecraft:diamond_axe", "minecraft:netherite_axe",
       "bwt:netherite_battle_axe"},
      {"minecraft:golden_shovel", "minecraft:stone_shovel", "minecraft:copper_shovel",
       "minecraft:iron_shovel", "minecraft:diamond_shovel", "minecraft:netherite_shovel",
       "minecraft:shears", "btwr:diamond_shears"},
    };
    for (int k = 0; k < kits.length; k++) {
      // Chests sit at x 0, 3 and 6 on row z = -6, in front of the first target row.
      class_2338 pos = new class_2338(k * 3, Y, -6);
      level.method_8652(pos, class_2246.field_10034.method_9564(), 18);
      // If no inventory block entity is found at the spot, that kit is skipped without any
      // message.
      if (!(level.method_8321(pos) instanceof class_1263 chest)) continue;
      int slot = 0;
      for (String id : kits[k]) {
        class_1792 item = class_7923.field_41178
            .method_10223(class_2960.method_60654(id));
        // Two stacks per tool in consecutive slots, so the first kit's eight tools fill slots 0 to
        // 15 and the silk pick lands in slot 16.
        for (int n = 0; n < 2; n++) chest.method_5447(slot++, new class_1799(item));
      }
      if (k == 0) {
        // Silk touch pick.
        class_1799 silk = new class_1799(
            class_7923.field_41178
                .method_10223(class_2960.method_60654("minecraft:diamond_pickaxe")));
        // Enchantment level 1, looked up through the level's registry access when the command
        // runs.
        silk.method_7978(level.method_30349()
            .method_30530(class_7924.field_41265)
            .method_40290(class_1893.field_9099), 1);
        chest.method_5447(slot, silk);
      }
    }
    sign(level, new class_2338(-3, Y, -6), "Tools", "picks / axes /", "shovels + shears");
    // Target rows.
    int z = 0;
    int placed = 0;
    for (Map.Entry<String, List<class_2248>> e : cats.entrySet()) {
      List<class_2248> blocks = e.getValue();
      for (int start = 0; start < blocks.size(); start += PER_ROW) {
        // The category name is split on " - " into the sign title and first line; any text after a
        // second " - " is dropped.
        String[] words = e.getKey().split(" - ");
        sign(level, new class_2338(-3, Y, z), words[0], words.length > 1 ? words[1] : "",
            start > 0 ? "(cont.)" : "");
        for (int i = start; i < Math.min(blocks.size(), start + PER_ROW); i++) {
          // Using i - start as the column gives x 0, 2, 4 and so on, leaving an empty column
          // beside each block.
          place(level, new class_2338((i - start) * 2, Y, z), blocks.get(i));
          placed++;
        }
        // Rows advance by 4 in z, matching the 4 per row allowed for in maxZ.
        z += 4;
      }
    }
    level.method_8554(new class_2338(0, Y, -9), 0.0F);
    say.accept(class_2561.method_43470("test world: " + placed + " blocks in " + rows + " rows"));
    return placed;
  }

  private static void place(class_3218 level, class_2338 pos, class_2248 block) {
    class_2680 state = block.method_9564();
    // Blocks that have this boolean property are placed with it set to true.
    if (state.method_28498(class_2397.field_11200)) {
      state = state.method_11657(class_2397.field_11200, true);
    }
    // Blocks with this half property get both states written, one at pos and the other at the
    // position above, and then return early.
    if (state.method_28498(class_2741.field_12533)) {
      // Two-block: place both halves.
      level.method_8652(pos, state.method_11657(class_2741.field_12533, class_2756.field_12607), 18);
      level.method_8652(pos.method_10084(), state.method_11657(class_2741.field_12533, class_2756.field_12609), 18);
      return;
    }
    level.method_8652(pos, state, 18);
  }

  private static void sign(class_3218 level, class_2338 pos, String title, String firstLine, String secondLine) {
    level.method_8652(pos, class_2246.field_10121.method_9564()
        .method_11657(class_2508.field_11559, 12), 18);
    // If no sign block entity is found, the text is skipped and the bare sign stays.
    if (!(level.method_8321(pos) instanceof class_2625 sign)) return;
    // Three lines filled from index 0; empty strings leave a line blank, as for a one-part
    // category that is not a continuation row.
    class_8242 text = new class_8242()
        .method_49857(0, class_2561.method_43470(title))
        .method_49857(1, class_2561.method_43470(firstLine))
        .method_49857(2, class_2561.method_43470(secondLine));
    sign.method_49840(text, true);
    sign.method_5431();
  }
}
