package ixveren.java.coating;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.armor.BtwArmor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_4174;
import net.minecraft.class_4970;
import net.minecraft.class_5328;
import net.minecraft.class_5620;
import net.minecraft.class_5699;
import net.minecraft.class_5712;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9062;
import net.minecraft.class_9135;
import net.minecraft.class_9331;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * A coating for armour, made with membrane gel kept in a cistern. Worn coated pieces lose one
 * unit of coating per second; a full coating lasts {@value #MAX} seconds.
 */
public final class MembraneCoating {
  private MembraneCoating() {}

  /** Full coating, in seconds of wear. */
  public static final int MAX = 60 * 60;

  /** Colour of the gel. */
  public static final int LIQUID_TINT = 0xE7D0C8;

  /** Length of the night vision that drinking milk gives. */
  public static final int NIGHT_VISION_TICKS = 20 * 20;

  /** Coating time left in seconds (0 when bare). */
  public static class_9331<Integer> COATING;

  /** The cistern behaviors. */
  public static class_5620.class_8821 INTERACTIONS;
  public static class_2248 CISTERN;
  public static class_1792 GEL;

  /** Registers the component, cistern, gel and their hooks. */
  public static void register() {
    COATING = class_2378.method_10230(
      class_7923.field_49658, BetterThanWolvesTilling.id("membrane_coating"),
      class_9331.<Integer>method_57873().method_57881(class_5699.field_33441).method_57882(class_9135.field_48550).method_57880()
    );
    INTERACTIONS = class_5620.method_32206("better-than-ocelots:membrane_gel");
    CISTERN = class_2378.method_10230(
      class_7923.field_41175, BetterThanWolvesTilling.id("membrane_gel_cistern"),
      new MembraneCisternBlock(
        class_4970.class_2251.method_9630(class_2246.field_10593), INTERACTIONS
      )
    );
    GEL = class_2378.method_10230(
      class_7923.field_41178, BetterThanWolvesTilling.id("membrane_gel"),
      new class_1792(new class_1792.class_1793().method_7889(16))
    );
    // Gel poured into an empty cauldron makes a cistern; each further pour raises its level up to 4.
    class_5620.field_27775.comp_1982().put(
      GEL,
      (state, level, pos, player, hand, stack) -> pour(level, pos, player, hand, stack, CISTERN.method_9564())
    );
    INTERACTIONS.comp_1982().put(
      GEL,
      (state, level, pos, player, hand, stack) -> {
        int gelLevel = state.method_11654(MembraneCisternBlock.LEVEL);
        // A full cistern refuses further gel, so the bottle is kept.
        return gelLevel >= MembraneCisternBlock.MAX_LEVEL ? class_9062.field_47731
          : pour(level, pos, player, hand, stack, state.method_11657(MembraneCisternBlock.LEVEL, gelLevel + 1));
      }
    );
    ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
      .register(entries -> entries.addAfter(class_1802.field_8614, GEL));

    // Milk becomes food that gives night vision.
    DefaultItemComponentEvents.MODIFY.register(context ->
      context.modify(class_1802.field_8614, builder -> builder.method_57840(
        class_9334.field_50075,
        new class_4174.class_4175().method_19238(1).method_19237(0f).method_19240()
          .method_19239(new class_1293(class_1294.field_5925, NIGHT_VISION_TICKS), 1f)
          .method_19242()
      ))
    );
    ServerTickEvents.END_SERVER_TICK.register(MembraneCoating::wear);
    BetterThanWolvesTilling.LOGGER.info(
      "[{}] Membrane gel + armour coating registered ({} s of wear).", "better-than-ocelots", MAX
    );
  }

  /**
   * Shared by both pour behaviors: swaps the gel for a glass bottle, sets the new block state and
   * plays the bottle sound, on the server only.
   */
  private static class_9062 pour(class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_1799 stack, class_2680 newState) {
    // Only the server swaps items, sets the block and plays the sound. The client just gets the
    // result for its side.
    if (!level.field_9236) {
      player.method_6122(hand, class_5328.method_30012(stack, player, new class_1799(class_1802.field_8469)));
      player.method_7259(class_3468.field_15372.method_14956(stack.method_7909()));
      level.method_8501(pos, newState);
      level.method_8396(
        null, pos, class_3417.field_14826, class_3419.field_15245, 1f, 1f
      );
      level.method_33596(null, class_5712.field_28166, pos);
    }
    return class_9062.method_55644(level.field_9236);
  }

  public static boolean isCoatable(class_1799 stack) {
    BtwArmor.Piece piece = BtwArmor.pieceFor(stack);
    // Only pieces with a positive weight take a coating.
    return piece != null && piece.weight() > 0;
  }

  /** True while a coatable piece is below a full coating. */
  public static boolean canCoat(class_1799 stack) {
    // A partly worn piece can be recoated. One at MAX cannot.
    return isCoatable(stack) && stack.method_57825(COATING, 0) < MAX;
  }

  /** Gives the piece a full coating. */
  public static void coat(class_1799 stack) {
    stack.method_57379(COATING, MAX);
  }

  public static boolean isCoated(class_1799 stack) {
    // Also guards calls made before register has created the component.
    return COATING != null && !stack.method_7960() && stack.method_57825(COATING, 0) > 0;
  }

  /** Coating left, 0..1. */
  public static float fraction(class_1799 stack) {
    // Clamped so a value above MAX still reads as 1.
    return isCoated(stack) ? Math.min(1f, (float) stack.method_57825(COATING, 0) / MAX) : 0f;
  }

  private static final class_1304[] ARMOUR = {
    class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
  };

  private static void wear(MinecraftServer server) {
    // 20 ticks make one second, so each worn piece loses one unit per second.
    if (server.method_3780() % 20 != 0) {
      return;
    }
    // Once a second, every coated armour piece worn by a non-spectator loses one unit.
    for (class_3222 player : server.method_3760().method_14571()) {
      // Spectators never wear their coating down.
      if (player.method_7325()) {
        continue;
      }
      for (class_1304 slot : ARMOUR) {
        // The worn stack is changed in place, and nothing is written back to the slot.
        class_1799 stack = player.method_6118(slot);
        if (!isCoated(stack)) {
          continue;
        }
        int left = stack.method_57825(COATING, 0) - 1;
        // At zero the component is removed rather than stored as 0, so a worn-out piece reads like
        // a bare one.
        if (left <= 0) {
          stack.method_57381(COATING);
        } else {
          stack.method_57379(COATING, left);
        }
      }
    }
  }
}
