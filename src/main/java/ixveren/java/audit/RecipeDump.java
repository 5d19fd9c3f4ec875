/*
 * Walks every recipe held by the server and every registered block, writing one tab-separated line
 * per entry into the server directory, then reports the recipe count through the supplied
 * consumer. The two files are written one after the other, each in its own try-with-resources. If
 * either write throws an IOException, a message is sent and 0 is returned, and a failure on the
 * first file means the second is never started. Recipes whose result or ingredients throw, or
 * whose result is empty, are left out and not counted.
 */
package ixveren.java.audit;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_2231;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2354;
import net.minecraft.class_2389;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2533;
import net.minecraft.class_2544;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

/**
 * Writes two TSVs into the server directory for offline analysis.
 *  - recipes.tsv: recipe type, recipe id, output item, count, ingredient
 *    slots (up to four alternatives each).
 *  - blocks.tsv: every registry block - its block item ("-" if none),
 *    rough shape (full/slab/stairs/wall/fence/gate/door/trapdoor/plate/
 *    button/bars/other), and class hierarchy.
 */
final class RecipeDump {
  private RecipeDump() {}

  static int run(class_3218 level, Consumer<class_2561> say) {
    Path dir = level.method_8503().method_3831();
    int n = 0;
    try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(
        dir.resolve("recipes.tsv"), StandardCharsets.UTF_8))) {
      // n counts only lines actually written, so skipped recipes never add to the returned total.
      for (class_8786<?> holder : level.method_8503().method_3772().method_8126()) {
        class_1860<?> recipe = holder.comp_1933();
        List<String> slots = new ArrayList<>();
        class_1799 out;
        try {
          // Result and ingredients are read inside one try, so a throw from any of them drops the
          // whole recipe, not just one slot.
          out = recipe.method_8110(level.method_30349());
          for (class_1856 ing : recipe.method_8117()) {
            class_1799[] items = ing.method_8105();
            // Ingredients with no matching stacks are omitted entirely, so the slot column can
            // list fewer entries than the recipe has and later slots shift left.
            if (items.length == 0) continue;
            List<String> alts = new ArrayList<>();
            // At most four alternatives per slot, each written as id*count and joined with "/".
            for (int i = 0; i < Math.min(4, items.length); i++) {
              alts.add(class_7923.field_41178.method_10221(items[i].method_7909()) + "*" + items[i].method_7947());
            }
            slots.add(String.join("/", alts));
          }
        } catch (Throwable ignored) {
          continue; // skip recipes that fail to report their result or ingredients
        }
        if (out == null || out.method_7960()) continue;
        w.println(class_7923.field_41188.method_10221(recipe.method_17716())
            + "\t" + holder.comp_1932()
            + "\t" + class_7923.field_41178.method_10221(out.method_7909())
            + "\t" + out.method_7947()
            + "\t" + String.join("|", slots));
        n++;
      }
    } catch (IOException e) {
      say.accept(class_2561.method_43470("write failed: " + e));
      return 0;
    }
    try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(
        dir.resolve("blocks.tsv"), StandardCharsets.UTF_8))) {
      for (class_2248 block : class_7923.field_41175) {
        class_1792 item = block.method_8389();
        List<String> chain = new ArrayList<>();
        // Walks from the block's own class up to, but not including, Object, so the most specific
        // name comes first in the ">"-joined chain.
        for (Class<?> c = block.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
          chain.add(c.getSimpleName());
        }
        class_2680 s = block.method_9564();
        boolean full;
        try {
          // Tested with the default state at a fixed position in the live level; any throw counts
          // as not full, so a single odd block cannot abort the dump.
          full = s.method_26234(level, class_2338.field_10980);
        } catch (Throwable t) {
          full = false;
        }
        // The subclass tests run in this order before the full check, so a block matching any of
        // them is never labelled full; only blocks matching none fall back to full or other.
        String shape = block instanceof class_2482 ? "slab"
            : block instanceof class_2510 ? "stairs"
            : block instanceof class_2544 ? "wall"
            : block instanceof class_2354 ? "fence"
            : block instanceof class_2349 ? "gate"
            : block instanceof class_2323 ? "door"
            : block instanceof class_2533 ? "trapdoor"
            : block instanceof class_2231 ? "plate"
            : block instanceof class_2269 ? "button"
            : block instanceof class_2389 ? "bars"
            : full ? "full" : "other";
        w.println(class_7923.field_41175.method_10221(block)
            + "\t" + (item instanceof class_1747
                ? class_7923.field_41178.method_10221(item) : "-")
            + "\t" + shape
            + "\t" + String.join(">", chain));
      }
    } catch (IOException e) {
      say.accept(class_2561.method_43470("write failed: " + e));
      return 0;
    }
    say.accept(class_2561.method_43470("recipe dump: " + n + " recipes"));
    return n;
  }
}
