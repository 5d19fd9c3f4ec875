/*
 * Registers two debug commands, only when the bto.dropaudit system property is set, that each run
 * a one-off measurement on the command source's world and echo a one-line summary back. The growth
 * run reuses a single block position for every trial, planting an onion and then a carrot on it,
 * and gathers per-stage tick counts into lists that line() turns into tab-separated rows. The
 * recipe run builds a two-slot input per sword and reads the result and the remainder straight
 * from the matched recipe, without placing anything in the world.
 */
package ixveren.java.audit;

import ixveren.java.CropGrowth;
import ixveren.java.onion.OnionBlock;
import ixveren.java.onion.Onions;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

/**
 * Onion measurements (enable with -Dbto.dropaudit):
 *  - /btoonions: grows onions TRIALS times with the real
 *    Onions.ONIONS.growthTick on a throwaway farmland plot, counting
 *    random ticks from planting to ready, bud and flower, and carrots
 *    from planting to grown. Converts ticks to days at TICKS_PER_DAY and
 *    writes onion_test.tsv.
 *  - /btochop: for each sword tier, matches an onion plus the sword
 *    against the shapeless extended recipe type and reports the output
 *    count, what the grid keeps and that item's damage.
 */
public final class OnionTest {
  /**
   * Number of trials; each one plants and grows one onion and then one carrot, so larger values
   * tighten the reported means but lengthen the command run.
   */
  private static final int TRIALS = 300;
  /**
   * Sole divisor for every day column in the output, so all day figures scale by it alone.
   */
  private static final double TICKS_PER_DAY = 17.578125;

  private OnionTest() {}

  public static void register() {
    // Without the property the callback is never added, so neither command exists.
    if (System.getProperty("bto.dropaudit") == null) {
      return;
    }
    CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
      dispatcher.register(class_2170.method_9247("btoonions")
          .requires(s -> s.method_9259(2)).executes(ctx -> {
            // The whole measurement runs inside the command handler before any feedback is sent,
            // and the command returns 1 even when the TSV write fails.
            String result = run(ctx.getSource().method_9225());
            ctx.getSource().method_9226(() -> class_2561.method_43470(result), false);
            return 1;
          }));
      dispatcher.register(class_2170.method_9247("btochop")
          .requires(s -> s.method_9259(2)).executes(ctx -> {
            String result = chop(ctx.getSource().method_9225());
            ctx.getSource().method_9226(() -> class_2561.method_43470(result), false);
            return 1;
          }));
    });
  }

  private static String chop(class_3218 level) {
    StringBuilder sb = new StringBuilder();
    // Seven swords in a fixed order; the copper entry is resolved by id at run time rather than
    // through a constant.
    class_1792[] swords = {
        class_1802.field_8091, class_1802.field_8528,
        class_1802.field_8371, class_1802.field_8845,
        class_7923.field_41178.method_10223(class_2960.method_60656("copper_sword")),
        class_1802.field_8802, class_1802.field_22022};
    for (class_1792 sword : swords) {
      // Grid 2 wide by 1 high, with the onion in slot 0 and the sword in slot 1, which is why the
      // remainder is read at index 1 below.
      class_9694 in = class_9694.method_59986(2, 1,
          List.of(new class_1799(Onions.ONION), new class_1799(sword)));
      // The recipe type is looked up again on every pass, and the unchecked cast takes the
      // registered type as producing class_3955 recipes.
      class_3956<class_3955> type = (class_3956<class_3955>) class_7923.field_41188
          .method_10223(class_2960.method_60655("btwr_sl", "crafting_shapeless_extended"));
      // Empty when no recipe of that type matches the grid, and that sword is then reported as "no
      // recipe".
      Optional<class_8786<class_3955>> hit = level.method_8433().method_8132(type, in, level);
      sb.append(class_7923.field_41178.method_10221(sword).method_12832()).append(": ");
      if (hit.isEmpty()) {
        sb.append("no recipe; ");
      } else {
        // Result and remainders come from the same input; the remainder list follows grid order,
        // so index 1 is what stays in the sword's slot, printed with its damage.
        class_1799 out = hit.get().comp_1933().method_8116(in, level.method_30349());
        class_1799 left = hit.get().comp_1933().method_8111(in).get(1);
        sb.append(out.method_7947()).append("x ").append(
            class_7923.field_41178.method_10221(out.method_7909()).method_12832())
          .append(", grid keeps ").append(class_7923.field_41178.method_10221(left.method_7909()).method_12832())
          .append(" damage ").append(left.method_7919()).append("; ");
      }
    }
    return sb.toString();
  }

  private static String run(class_3218 level) {
    // Fixed spot; 6000 >> 4 gives chunk 375 on both axes, and that chunk is prepared before any
    // block at this spot is written or read.
    class_2338 base = new class_2338(6000, 200, 6000);
    level.method_17988(base.method_10263() >> 4, base.method_10260() >> 4, true);
    // The block below the spot is set once and shared by every trial; only the spot itself is
    // replaced each trial.
    level.method_8652(base.method_10074(), class_2246.field_10362.method_9564(), 2);
    class_5819 random = level.method_8409();
    List<Integer> toReady = new ArrayList<>();
    List<Integer> toEarly = new ArrayList<>();
    List<Integer> toLate = new ArrayList<>();
    List<Integer> carrotTicks = new ArrayList<>();
    OnionBlock onion = Onions.ONIONS;
    for (int t = 0; t < TRIALS; t++) {
      // Each trial restarts the onion at age 0 on the same spot, overwriting whatever the previous
      // carrot left there.
      level.method_8652(base, onion.method_9828(0), 2);
      int ticks = 0;
      // first age 0->3 (ready), then 3->4 (early bud), then 4->5 (flower)
      while (ticks < 100_000 && onion.method_9829(level.method_8320(base)) < 5) {
        int before = onion.method_9829(level.method_8320(base));
        onion.growthTick(level, base, random);
        ticks++;
        int after = onion.method_9829(level.method_8320(base));
        // A tick count is stored only when a change lands exactly on 3, 4 or 5, and each count
        // runs from planting, not from the previous stage.
        if (after != before) {
          if (after == 3) toReady.add(ticks);
          if (after == 4) toEarly.add(ticks);
          if (after == 5) toLate.add(ticks);
        }
      }

      // Carrot on the same plot.
      class_2302 carrot = (class_2302) class_2246.field_10609;
      level.method_8652(base, carrot.method_9828(0), 2);
      ticks = 0;
      // The carrot runs to its own maximum age rather than to a fixed 5, under the same
      // 100,000-tick cap.
      while (ticks < 100_000 && carrot.method_9829(level.method_8320(base)) < carrot.method_9827()) {
        // Each pass counts as one tick whether or not the age advanced.
        CropGrowth.tickCropNoProgress(carrot, level, base, random);
        ticks++;
      }
      // Unlike the onion lists, a carrot count is added on every trial, with capped trials
      // recorded as 100,000.
      carrotTicks.add(ticks);
    }
    List<String> out = new ArrayList<>();
    out.add("what\tn\tmean ticks\tsd ticks\tmean days\tsd days\tmin days\tmax days");
    out.add(line("carrot planted -> grown", carrotTicks));
    out.add(line("onion planted -> ready", toReady));
    List<Integer> readyToBud = new ArrayList<>();
    List<Integer> readyToFlower = new ArrayList<>();
    // Pairs entries by index, so trial i's ready time is subtracted from its own bud and flower
    // times; with 300 entries in both toReady and toLate, 300 differences result.
    for (int i = 0; i < Math.min(toReady.size(), toLate.size()); i++) {
      readyToBud.add(toEarly.get(i) - toReady.get(i));
      readyToFlower.add(toLate.get(i) - toReady.get(i));
    }
    out.add(line("onion ready -> bud", readyToBud));
    out.add(line("onion ready -> flower", readyToFlower));
    // Counts differences whose day value lies in the closed range 3 to 4; 60 ticks is 60 /
    // 17.578125 ≈ 3.41 days and is counted.
    long in34 = readyToFlower.stream().filter(v -> v / TICKS_PER_DAY >= 3.0 && v / TICKS_PER_DAY <= 4.0).count();
    out.add("ready -> flower within 3-4 days\t" + in34 + " of " + readyToFlower.size());
    try {
      // Relative path, so the file lands in the process working directory and is overwritten on
      // every run.
      Files.write(Path.of("onion_test.tsv"), out);
    } catch (IOException e) {
      // On failure the plot keeps the last carrot, because the spot is cleared only after a
      // successful write.
      return "write failed: " + e;
    }
    // Clears only the plant spot; the block below stays as placed.
    level.method_8652(base, class_2246.field_10124.method_9564(), 2);
    return "onion test: " + TRIALS + " trials -> onion_test.tsv";
  }

  private static String line(String what, List<Integer> ticks) {
    // An empty list yields 0 for every statistic through orElse(0) rather than throwing.
    double mean = ticks.stream().mapToInt(Integer::intValue).average().orElse(0);
    // Population standard deviation with no n-1 correction; ticks 10 and 20 give mean 15 and sd 5.
    double sd = Math.sqrt(ticks.stream().mapToDouble(v -> (v - mean) * (v - mean)).average().orElse(0));
    int min = ticks.stream().mapToInt(Integer::intValue).min().orElse(0);
    int max = ticks.stream().mapToInt(Integer::intValue).max().orElse(0);
    // Tick columns get one decimal and day columns two; min and max are divided by the same
    // constant as mean and sd.
    return String.format("%s\t%d\t%.1f\t%.1f\t%.2f\t%.2f\t%.2f\t%.2f", what, ticks.size(),
      mean, sd, mean / TICKS_PER_DAY, sd / TICKS_PER_DAY, min / TICKS_PER_DAY, max / TICKS_PER_DAY);
  }
}
