package ixveren.java.client.work;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.client.options.BtoClientOptions;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_5272;
import net.minecraft.class_7923;

/** Client-only. Animates the working hand while a player is doing something. */
@Environment(EnvType.CLIENT)
public final class WorkAnimations {
  private WorkAnimations() {}

  /** Model override property holding the current animation frame, as a 0..1 fraction. */
  public static final class_2960 FRAME_PROPERTY = BetterThanWolvesTilling.id("work_frame");

  /**
   * One entry per kind of work, with the item it animates.
   *
   * <p>Held items that are *not* in the table (torch, shears, hoe...) never animate, so a model
   * with no frames for them stays untouched.
   */
  @Environment(EnvType.CLIENT)
  public enum Work {
    KNITTING("btwknitting", "knitting_project", 8, 3),
    SINEW("btwknitting", "sinew_extraction", 8, 3),
    WICKER("self_sustainable", "wicker_weaving", 16, 4),
    // Clicked works: no frames, one swing per right click (see clickWork).
    FIRE_BOW("self_sustainable", "firestarter_bow", 0, 8),
    FIRE_STICKS("self_sustainable", "firestarter_sticks", 0, 8);

    final class_2960 id;
    public final int frames;
    public final int ticksPerFrame;
    class_1792 item;

    Work(String namespace, String path, int frames, int ticksPerFrame) {
      this.id = class_2960.method_60655(namespace, path);
      this.frames = frames;
      this.ticksPerFrame = ticksPerFrame;
    }

    /** Ticks until the animation repeats (a single frame repeats every {@code ticksPerFrame}). */
    public int loopTicks() {
      // Clicked works have 0 frames and loop on ticksPerFrame alone, e.g. FIRE_BOW loops every 8
      // ticks and KNITTING every 8 * 3 = 24. This keeps the divisor in phase above zero.
      return frames > 0 ? frames * ticksPerFrame : ticksPerFrame;
    }

    /** A work without frames animates per click instead of while its item is used. */
    public boolean clicked() {
      return frames == 0;
    }
  }

  /**
   * Cached once so lookups don't copy the values array each time.
   */
  private static final Work[] WORKS = Work.values();

  /** Game time of the client world in ticks, 0 without a world. */
  private static long now() {
    class_310 mc = class_310.method_1551();
    return mc.field_1687 != null ? mc.field_1687.method_8510() : 0L;
  }

  // A clicked work keeps swinging this many ticks after the last right click on a block;
  // holding the button keeps renewing it.
  private static final int CLICK_HOLD = 12;

  private static Work clickWork;
  private static class_1268 clickHand;
  private static long clickStart, clickUntil;

  private static class_1269 onUseBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
    // On the client, a clicked work item starts or continues a swing; the click itself is passed on.
    Work work = of(player.method_5998(hand));
    if (level.method_8608() && work != null && work.clicked()) {
      long t = now();
      // A different work or a lapsed hold starts a new swing; otherwise the swing goes on.
      if (clickWork != work || t > clickUntil) {
        clickStart = t;
      }
      clickWork = work;
      clickHand = hand;
      clickUntil = t + CLICK_HOLD;
      // A little smoke at the clicked spot.
      class_243 at = hit.method_17784();
      for (int i = 0; i < 3; i++) {
        level.method_8406(
          class_2398.field_11251,
          at.field_1352 + (level.field_9229.method_43058() - 0.5) * 0.3, at.field_1351 + 0.05,
          at.field_1350 + (level.field_9229.method_43058() - 0.5) * 0.3, 0.0, 0.03, 0.0
        );
      }
    }
    return class_1269.field_5811;
  }

  /** The client-side swing of {@link #onUseBlock}, for the local player only. */
  private static boolean clicking(class_1309 entity) {
    // The click state is a single static, so it is only ever applied to the local player.
    return clickWork != null
      && entity == class_310.method_1551().field_1724
      && now() <= clickUntil
      // The clicked item must still be in that hand.
      && clickWork.item != null && entity.method_5998(clickHand).method_7909() == clickWork.item;
  }

  /** Animation clock, in ticks with a fraction: since the swing started, else the item use time. */
  private static float ticks(class_1309 entity, float partialTick) {
    return clicking(entity) ? now() - clickStart + partialTick : entity.method_6048() + partialTick;
  }

  public static void register() {
    UseBlockCallback.EVENT.register(WorkAnimations::onUseBlock);
    for (Work work : WORKS) {
      class_1792 item = class_7923.field_41178.method_17966(work.id).orElse(null);
      // Both an empty lookup and air count as not registered.
      if (item == null || item == class_1802.field_8162) {
        BetterThanWolvesTilling.LOGGER.warn("[{}] work animation: {} is not registered - no frames for it",
          "better-than-ocelots", work.id);
        continue;
      }
      // Works whose item is missing keep a null item, so of and clicking never match them.
      work.item = item;
      if (!work.clicked()) {
        // Looping works pick their frame from the item use time, only on the stack being worked.
        class_5272.method_27879(
          item, FRAME_PROPERTY, (stack, level, entity, seed) -> {
            // Other entities, other works and the off hand all read 0.
            if (entity == null || workOf(entity) != work || !isTheWorkedStack(entity, stack)) {
              return 0f;
            }
            // Frame from use time, e.g. 10 ticks at 3 per frame over 8 frames gives 10 / 3 = 3,
            // then 3 % 8 = 3.
            int frame = entity.method_6048() / work.ticksPerFrame % work.frames;
            // The frame's centre is returned, e.g. (3 + 0.5) / 8 = 0.4375, so an override
            // threshold at 3/8 is passed cleanly. Frame 0 gives 0.0625, which stays distinct from
            // the 0 returned for idle stacks.
            return (frame + 0.5f) / work.frames;
          }
        );
      }
    }
  }

  /** The work a stack belongs to, or null. */
  public static Work of(class_1799 stack) {
    if (stack == null || stack.method_7960()) {
      return null;
    }
    class_1792 item = stack.method_7909();
    // Linear scan over the few works, and the first match wins.
    return Arrays.stream(WORKS).filter(w -> w.item == item).findFirst().orElse(null);
  }

  /** The work an entity is doing, or null; the client option switches all animations off. */
  public static Work workOf(class_1309 entity) {
    if (!BtoClientOptions.workAnimations) {
      return null;
    }
    // A running click swing wins over item use.
    if (clicking(entity)) {
      return clickWork;
    }
    return entity.method_6115() ? of(entity.method_6030()) : null;
  }

  /** The hand a working entity uses (the clicked hand while swinging, else the active hand). */
  public static class_1268 workingHand(class_1309 entity) {
    if (workOf(entity) == null) {
      return null;
    }
    return clicking(entity) ? clickHand : entity.method_6058();
  }

  /** True for the stack being used or the one in the active hand; the other hand is left alone. */
  private static boolean isTheWorkedStack(class_1309 entity, class_1799 stack) {
    // Compared by identity, not by item, so a second stack of the same item stays still.
    return entity.method_6030() == stack || entity.method_5998(entity.method_6058()) == stack;
  }

  /** Continuous 0..2*pi animation phase. */
  public static float phase(class_1309 entity, Work work, float partialTick) {
    float ticks = ticks(entity, partialTick);
    // For example, 30 ticks on a 24-tick loop gives 6 / 24 of a turn, which is pi/2.
    return ticks % work.loopTicks() / work.loopTicks() * (float) (Math.PI * 2);
  }

  /** Smoothed raised amount 0..1 - eases the item in while work starts instead of snapping. */
  public static float raise(class_1309 entity, float partialTick) {
    // Eases in over the first 5 ticks of the clock.
    float t = class_3532.method_15363(ticks(entity, partialTick) / 5f, 0f, 1f);
    // A click swing lowers again as its hold runs out.
    if (clicking(entity)) {
      // Fades over the last 4 ticks of the hold. With CLICK_HOLD 12, a swing starts lowering 8
      // ticks after the last click.
      t = Math.min(t, class_3532.method_15363((clickUntil - now() - partialTick) / 4f, 0f, 1f));
    }
    // For example, t = 0.5 stays 0.5 and t = 0.25 gives about 0.156.
    return t * t * (3f - 2f * t); // smoothstep
  }
}
