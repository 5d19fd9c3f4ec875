/*
 * Finds four machine block types and cooking-pot block entities in the chunks around the camera,
 * then adds particles each client tick and draws their items each frame. A client tick callback
 * rescans a 5×5 chunk window every SCAN_TICKS ticks into the shared MACHINES and POTS lists. The
 * particle and world-render passes walk those lists and re-read the live block state at each
 * cached position, because it may have changed since the scan. BELLOWS_WAS carries each bellows'
 * powered flag from one tick to the next, and all caches are cleared when the client has no world.
 */
package ixveren.java.client.machine;

import com.bwt.blocks.abstract_cooking_pot.AbstractCookingPotBlock;
import com.bwt.blocks.abstract_cooking_pot.AbstractCookingPotBlockEntity;
import com.bwt.utils.FireDataCluster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4076;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_811;

/** Client-side particles and item rendering for nearby machines and cooking pots. */
@Environment(EnvType.CLIENT)
public final class MachineEffects {
   static final int     SCAN_CHUNKS    = 2;   // ±2 → a 5×5 window
   static final int     SCAN_TICKS     = 10;  // re-scan twice a second
   /**
    * Compared as a square against the camera distance in every loop (32² = 1024), so effects stop
    * beyond 32 blocks even where the scan window reaches further.
    */
   static final double  RANGE          = 32.0;
   /**
    * Uniform scale applied to the millstone's item model before it is drawn.
    */
   static final float   MILL_ITEM_SCALE = 0.7f;

   /**
    * Filled by resolve() on the first tick with a world; isMachine and tick compare blocks against
    * these by reference.
    */
   private static class_2248 millstone, saw, stonecutter, bellows;

   private MachineEffects() {
   }

   private static class_2248 block(String id) {
      return class_7923.field_41175.method_10223(class_2960.method_60654(id));
   }

   private static boolean resolve() {
      // millstone doubles as the "already resolved" flag, so the registry lookups normally run
      // once.
      if (millstone == null) {
         millstone    = block("bwt_hct:modern_mill_stone");
         saw          = block("bwt:saw");
         stonecutter  = class_2246.field_16335;
         bellows      = block("bwt:bellows");
         return true;
      }
      return true;
   }

   /**
    * Serves both as the per-section predicate and as the per-state test during scan.
    */
   private static boolean isMachine(class_2680 s) {
      class_2248 b = s.method_26204();
      return b == millstone || b == saw || b == stonecutter || b == bellows;
   }

   private static final List<class_2338> MACHINES = new ArrayList<>();  // the four block types
   private static final List<class_2338> POTS     = new ArrayList<>();  // cooking-pot block entities
   /**
    * Last seen powered flag for each bellows position; pruned after every scan to positions still
    * in MACHINES, so removed bellows do not accumulate.
    */
   private static final Map<class_2338, Boolean> BELLOWS_WAS = new HashMap<>();
   /**
    * Never reset; the scan runs whenever it reaches a multiple of SCAN_TICKS (10, 20, ...).
    */
   private static int ticks;

   public static void register() {
      ClientTickEvents.END_CLIENT_TICK.register(mc -> {
         // With no world the caches are cleared so positions from the old level are not reused; in
         // the other early-return case they are kept and only updates pause.
         if (mc.field_1687 == null || mc.method_1493()) {
            if (mc.field_1687 == null) {
               MACHINES.clear();
               POTS.clear();
               BELLOWS_WAS.clear();
            }
            return;
         }
         if (!resolve()) return;
         // The scan is centred on the camera's block position, not the player's.
         if (++ticks % SCAN_TICKS == 0) scan(mc.field_1687, mc.field_1773.method_19418().method_19328());
         tick(mc.field_1687);
      });
      WorldRenderEvents.AFTER_ENTITIES.register(MachineEffects::render);
   }

   /** Rebuild the machine + cooking-pot caches from the ±SCAN_CHUNKS window, reading only chunks
    *  the server already sent — nothing is loaded or generated. */
   private static void scan(class_638 level, class_2338 centre) {
      MACHINES.clear();
      POTS.clear();
      // An arithmetic shift by 4 turns block coordinates into chunk coordinates and floors
      // negatives, e.g. x = -5 gives chunk -1.
      int ccx = centre.method_10263() >> 4, ccz = centre.method_10260() >> 4;
      for (int cx = ccx - SCAN_CHUNKS; cx <= ccx + SCAN_CHUNKS; cx++)
         for (int cz = ccz - SCAN_CHUNKS; cz <= ccz + SCAN_CHUNKS; cz++) {
            class_2791 chunk = level.method_8402(cx, cz, class_2806.field_12803, false);
            if (chunk == null) continue;
            // Pots are found through the chunk's block-entity map rather than the section walk,
            // since they are matched by block-entity type.
            if (chunk instanceof class_2818 lc)
               for (class_2586 be : lc.method_12214().values())
                  if (be instanceof AbstractCookingPotBlockEntity) POTS.add(be.method_11016());
            class_2826[] sections = chunk.method_12006();
            for (int i = 0; i < sections.length; i++) {
               class_2826 section = sections[i];
               // The predicate check lets most sections be skipped before the 4096-state walk
               // below.
               if (section == null || section.method_38292() || !section.method_19523(MachineEffects::isMachine)) continue;
               // Section index i is mapped to a section coordinate, then to that section's lowest
               // block Y, so x, y, z inside it become world positions.
               int baseY = class_4076.method_18688(chunk.method_31604(i));
               for (int x = 0; x < 16; x++)
                  for (int y = 0; y < 16; y++)
                     for (int z = 0; z < 16; z++)
                        if (isMachine(section.method_12254(x, y, z)))
                           MACHINES.add(new class_2338((cx << 4) + x, baseY + y, (cz << 4) + z));
            }
         }
      BELLOWS_WAS.keySet().retainAll(MACHINES);
   }

   // --- state helpers -------------------------------------------------------

   static boolean bool(class_2680 state, String name) {
      // Matches the property by name and value type, so one helper works on any block; a missing
      // or non-boolean property reads as false.
      for (class_2769<?> p : state.method_28501())
         if (p.method_11899().equals(name) && p.method_11902() == Boolean.class) return (Boolean) state.method_11654(p);
      return false;
   }

   /**
    * Same lookup for a direction-typed "facing"; a block without one falls back to a fixed default
    * direction.
    */
   static class_2350 facing(class_2680 state) {
      for (class_2769<?> p : state.method_28501())
         if (p.method_11899().equals("facing") && p.method_11902() == class_2350.class) return (class_2350) state.method_11654(p);
      return class_2350.field_11043;
   }

   // --- the machines --------------------------------------------------------

   private static void tick(class_638 level) {
      // The level's random source drives every chance and jitter, so no extra state is kept.
      class_5819 r = level.field_9229;
      class_243 cam = class_310.method_1551().field_1773.method_19418().method_19326();

      for (class_2338 pos : MACHINES) {                    // the four block types
         // Squared distance from the camera to the block centre against RANGE squared avoids a
         // square root.
         if (cam.method_1025(class_243.method_24953(pos)) > RANGE * RANGE) continue;
         class_2680 state = level.method_8320(pos);
         class_2248 b = state.method_26204();
         boolean powered = bool(state, "mech_powered");

         if (b == millstone) {
            // While powered and full, one tick in three emits a particle at a random angle on a
            // ring of radius 0.52, between 0.3 and 0.8 above the block's base.
            if (!powered || !bool(state, "full") || r.method_43048(3) != 0) continue;
            double a = r.method_43058() * Math.PI * 2;
            level.method_8406(new class_2388(class_2398.field_11206, class_2246.field_10197.method_9564()),
                  pos.method_10263() + 0.5 + Math.cos(a) * 0.52, pos.method_10264() + 0.3 + r.method_43058() * 0.5,
                  pos.method_10260() + 0.5 + Math.sin(a) * 0.52, 0, 0, 0);
         } else if (b == saw || b == stonecutter) {
            class_2350 f = facing(state);
            class_2338 front = pos.method_10093(f);
            class_2680 cut = level.method_8320(front);
            // Needs power and a non-air block in front; half of the eligible ticks emit, and the
            // particle takes the state of the block being cut.
            if (!powered || cut.method_26215() || r.method_43048(2) != 0) continue;
            // Offsets 0.55 along the facing, just past the block face; e.g. facing +X puts x at
            // pos + 1.05.
            double x = pos.method_10263() + 0.5 + f.method_10148() * 0.55, y = pos.method_10264() + 0.5 + f.method_10164() * 0.55,
                  z = pos.method_10260() + 0.5 + f.method_10165() * 0.55;
            level.method_8406(new class_2388(class_2398.field_11217, cut),
                  x + (r.method_43058() - 0.5) * 0.4, y + (r.method_43058() - 0.5) * 0.4, z + (r.method_43058() - 0.5) * 0.4,
                  (r.method_43058() - 0.5) * 0.3, 0.15, (r.method_43058() - 0.5) * 0.3);
         } else if (b == bellows) {
            // put returns the previous flag, so the 8-puff burst fires only when it was false and
            // is now true; a bellows first seen powered (previous null) or staying powered stays
            // silent.
            Boolean was = BELLOWS_WAS.put(pos, powered);
            if (!powered || !Boolean.FALSE.equals(was)) continue;
            class_2350 f = facing(state);
            for (int i = 0; i < 8; i++)
               level.method_8406(class_2398.field_11204,
                     pos.method_10263() + 0.5 + f.method_10148() * 0.6, pos.method_10264() + 0.35, pos.method_10260() + 0.5 + f.method_10165() * 0.6,
                     f.method_10148() * 0.2 + (r.method_43058() - 0.5) * 0.06, (r.method_43058() - 0.3) * 0.04, f.method_10165() * 0.2 + (r.method_43058() - 0.5) * 0.06);
         }
      }

      // --- cooking pot — particles over a lit fire ---
      for (class_2338 pos : POTS) {
         if (cam.method_1025(class_243.method_24953(pos)) > RANGE * RANGE) continue;
         // The block entity is re-checked because a cached position may no longer hold a pot.
         if (!(level.method_8321(pos) instanceof AbstractCookingPotBlockEntity pot) || pot.slotsOccupied <= 0) continue;
         class_2680 state = level.method_8320(pos);
         // Skip pots that are tipped away from upright.
         if (state.method_28498(AbstractCookingPotBlock.TIP_DIRECTION)
               && state.method_11654(AbstractCookingPotBlock.TIP_DIRECTION) != class_2350.field_11036) continue;
         FireDataCluster fire = FireDataCluster.fromWorld(level, pos);
         if (!fire.anyFirePresent()) continue;
         boolean stoked = fire.isStoked();
         double surface = pos.method_10264() + surface(pot);
         // One tick in two when stoked, one in five otherwise, a particle rises slowly from just
         // above the content surface within the middle half of the block.
         if (r.method_43048(stoked ? 2 : 5) == 0)
            level.method_8406(class_2398.field_11204,
                  pos.method_10263() + 0.25 + r.method_43058() * 0.5, surface + 0.05, pos.method_10260() + 0.25 + r.method_43058() * 0.5,
                  0, 0.03 + r.method_43058() * 0.02, 0);
         if (stoked && r.method_43048(3) == 0)
            level.method_8406(class_2398.field_11241,                 // extra particles when the fire is stoked
                  pos.method_10263() + 0.2 + r.method_43058() * 0.6, surface + 0.02, pos.method_10260() + 0.2 + r.method_43058() * 0.6,
                  0, 0.02, 0);
      }
   }

   /** Surface height (block-relative Y) of the contents in a cooking pot. */
   static double surface(AbstractCookingPotBlockEntity pot) {
      // Spreads slotsOccupied over 11 pixels across size minus one slots, then adds a 2-pixel
      // floor and divides by 16; e.g. size 10 with 9 occupied gives f = 11 and 13/16 = 0.8125,
      // while 0 occupied gives 0.125.
      double f = pot.slotsOccupied * 11.0 / (pot.inventory.method_5439() - 1.0);
      return (f + 2.0) / 16.0;
   }

   private static void render(WorldRenderContext context) {
      class_638 level = context.world();
      // Nothing is drawn until a scan has filled at least one list.
      if (level == null || context.consumers() == null || (MACHINES.isEmpty() && POTS.isEmpty())) return;
      class_243 cam = context.camera().method_19326();
      class_4587 pose = context.matrixStack();
      float partial = context.tickCounter().method_60637(false);
      // Game time plus the partial tick lets animations advance smoothly between ticks.
      float time = level.method_8510() + partial;
      class_310 mc = class_310.method_1551();

      // --- millstone — the stored item spins in the grinding bowl ---
      for (class_2338 pos : MACHINES) {
         class_2680 state = level.method_8320(pos);
         if (state.method_26204() != millstone) continue;
         if (cam.method_1025(class_243.method_24953(pos)) > RANGE * RANGE) continue;
         // The culling box is grown by 0.5 because the item sits near the top face of the block.
         if (context.frustum() != null && !context.frustum().method_23093(new class_238(pos).method_1014(0.5))) continue;
         // Only slot 0 is drawn; an empty container is skipped.
         if (!(level.method_8321(pos) instanceof class_1263 box) || box.method_5442()) continue;
         class_1799 stack = box.method_5438(0);
         if (stack.method_7960()) continue;
         // 9 degrees per tick is one turn every 40 ticks; an unpowered mill holds the item at
         // angle 0.
         float spin = bool(state, "mech_powered") ? time * 9f : 0f;
         pose.method_22903();
         // Coordinates are made camera-relative; the item is centred and sits 0.825 above the
         // block's base.
         pose.method_22904(pos.method_10263() - cam.field_1352 + 0.5,
               pos.method_10264() - cam.field_1351 + 1.0 - 0.175f,
               pos.method_10260() - cam.field_1350 + 0.5);
         pose.method_22907(class_7833.field_40716.rotationDegrees(spin));   // spin about the vertical axis
         pose.method_22905(MILL_ITEM_SCALE, MILL_ITEM_SCALE, MILL_ITEM_SCALE);
         mc.method_1480().method_23178(stack, class_811.field_4319,
               class_761.method_23794(level, pos.method_10084()), class_4608.field_21444, pose, context.consumers(), level, 0);
         pose.method_22909();
      }

      // --- cooking pot — contents orbit the liquid surface ---
      for (class_2338 pos : POTS) {
         if (cam.method_1025(class_243.method_24953(pos)) > RANGE * RANGE) continue;
         if (!(level.method_8321(pos) instanceof AbstractCookingPotBlockEntity pot) || pot.slotsOccupied <= 0) continue;
         if (context.frustum() != null && !context.frustum().method_23093(new class_238(pos))) continue;
         // Skip tipped pots, as in tick().
         class_2680 state = level.method_8320(pos);
         if (state.method_28498(AbstractCookingPotBlock.TIP_DIRECTION)
               && state.method_11654(AbstractCookingPotBlock.TIP_DIRECTION) != class_2350.field_11036) continue;
         List<class_1799> shown = new ArrayList<>();   // deduped, capped at 3 models
         // Stops at three distinct stacks, so equal stacks in several slots show once.
         for (int i = 0; i < pot.inventory.method_5439() && shown.size() < 3; i++) {
            class_1799 s = pot.inventory.method_5438(i);
            if (!s.method_7960() && shown.stream().noneMatch(o -> class_1799.method_7984(o, s))) shown.add(s);
         }
         double y = surface(pot) + 0.015;
         // Light is sampled once per pot at the block above and shared by all its items.
         int light = class_761.method_23794(level, pos.method_10084());
         for (int i = 0; i < shown.size(); i++) {
            // Items sit 120° apart on a ring of radius 0.2, all turning 0.01 rad per tick, about
            // 628 ticks per orbit.
            double a = i * (Math.PI * 2 / 3) + time * 0.01;
            pose.method_22903();
            pose.method_22904(pos.method_10263() - cam.field_1352 + 0.5 + Math.cos(a) * 0.2,
                  pos.method_10264() - cam.field_1351 + y + 0.01 * Math.sin(time * 0.1 + i),     // slow drift
                  pos.method_10260() - cam.field_1350 + 0.5 + Math.sin(a) * 0.2);
            pose.method_22907(class_7833.field_40716.rotationDegrees((float) Math.toDegrees(-a)));   // face outward
            pose.method_22907(class_7833.field_40714.rotationDegrees(90f));                          // lay flat
            pose.method_22905(0.3f, 0.3f, 0.3f);
            mc.method_1480().method_23178(shown.get(i), class_811.field_4319, light,
                  class_4608.field_21444, pose, context.consumers(), level, 0);
            pose.method_22909();
         }
      }
   }
}
