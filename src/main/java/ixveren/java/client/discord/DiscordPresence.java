package ixveren.java.client.discord;

import ixveren.java.client.options.BtoClientOptions;
import ixveren.java.discord.DiscordContext;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1074;
import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_6880;

/**
 * Discord Rich Presence driver built on SDRP.
 *
 * The server pushes a {@link DiscordContext.Payload} telling whether this player is at the base or
 * inside a structure. From {@link #optionChanged()} the local option switches SDRP on or off; from the
 * tick loop we render a presence, skipping writes when nothing changed and resending at most every
 * {@link #RESEND_TICKS} ticks otherwise.
 */
@Environment(EnvType.CLIENT)
public final class DiscordPresence {
   /**
    * Presence is rebuilt at most once every 40 ticks.
    */
   private static final int INTERVAL = 40;
   static final int RESEND_TICKS = 100;

   private static DiscordContext.Payload context = new DiscordContext.Payload("", false);
   private static int ticks;
   private static int sinceSent;
   private static String lastSent = "";

   private DiscordPresence() {
   }

   public static void register() {
      // The receiver and disconnect hook are registered even without SDRP, so the context stays
      // current either way.
      boolean sdrp = FabricLoader.getInstance().isModLoaded("sdrp");

      // Context pushed by the server; forces an update on the next tick.
      ClientPlayNetworking.registerGlobalReceiver(DiscordContext.Payload.TYPE, (data, ctx) -> {
         context = data;
         // One below INTERVAL, so the very next tick's increment reaches it and rebuilds at once.
         ticks = INTERVAL - 1;
      });
      // Drop the latched context on disconnect so it cannot leak into the next session.
      ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
         context = new DiscordContext.Payload("", false);
         lastSent = "";
      });

      if (!sdrp) {
         return;
      }
      SdrpBridge.init();
      ClientTickEvents.END_CLIENT_TICK.register(DiscordPresence::tick);
   }

   /** Applies the local Discord status option to SDRP. */
   public static void optionChanged() {
      if (!FabricLoader.getInstance().isModLoaded("sdrp")) {
         return;
      }
      SdrpBridge.setEnabled(BtoClientOptions.discordStatus);
      // Clearing the signature makes the next check send even if nothing changed.
      lastSent = "";
   }

   private static void tick(class_310 mc) {
      // While the option is off, neither counter advances.
      if (!BtoClientOptions.discordStatus) {
         return;
      }
      if (mc.field_1687 == null || mc.field_1724 == null) {
         // Cleared so the first check after entering a world always sends.
         lastSent = "";
         return;
      }
      sinceSent++;
      if (++ticks < INTERVAL) return;
      ticks = 0;


      class_6880<class_1959> biome = mc.field_1687.method_23753(mc.field_1724.method_24515());

      class_2960 biomeId = biome.method_40230().map(l -> l.method_29177()).orElse(null);
      String biomeName = biomeId == null ? "" : class_1074.method_4662(biomeId.method_42093("biome"));
      class_2960 dim = mc.field_1687.method_27983().method_29177();

      String details;
      if (context.base()) {
         details = class_1074.method_4662("bto.discord.base");
      } else if (!context.structureKey().isEmpty()) {
         details = class_1074.method_4663(context.structureKey())
            ? class_1074.method_4662(context.structureKey())
            : class_1074.method_4662("bto.discord.structure.unknown");
      } else if (biomeId != null) {
         String key = "bto.discord.biome." + biomeId.method_12836() + "." + biomeId.method_12832();
         details = class_1074.method_4663(key) ? class_1074.method_4662(key) : class_1074.method_4662("bto.discord.biome.unknown", biomeName);
      } else {
         details = "";
      }

      String dimKey = "bto.discord.in." + dim.method_12836() + "." + dim.method_12832();
      String state = class_1074.method_4663(dimKey)
         ? class_1074.method_4662(dimKey)
         : class_1074.method_4662("bto.discord.in.unknown");

      // Non-"minecraft" dimensions reuse the "overworld" image.
      String image = dim.method_12836().equals("minecraft") ? dim.method_12832() : "overworld";
      // Falls back to the dimension text when no biome name is available.
      String smallText = biomeName.isEmpty() ? state : biomeName;

      String signature = details + "|" + state + "|" + image + "|" + smallText;
      // An unchanged presence is resent at the first check with sinceSent ≥ 100. Checks fall every
      // 40 ticks, so that is every 120 ticks.
      if (signature.equals(lastSent) && sinceSent < RESEND_TICKS) return;
      // On failure, lastSent and sinceSent are left alone, so the next check tries again.
      if (SdrpBridge.send(details, state, image, smallText)) {
         lastSent = signature;
         sinceSent = 0;
      }
   }
}
