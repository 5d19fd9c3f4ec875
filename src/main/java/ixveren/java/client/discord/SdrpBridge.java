package ixveren.java.client.discord;

import ixveren.java.client.options.BtoClientOptions;

import com.jagrosh.discordipc.entities.RichPresence;
import com.sunekaer.sdrp.SDRP;
import com.sunekaer.sdrp.config.SDRPConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1074;

/**
 * The isolated point where BTO touches SDRP. Every SDRP class and member used by the Discord
 * presence is referenced here.
 */
@Environment(EnvType.CLIENT)
final class SdrpBridge {
   private static boolean flip;

   private SdrpBridge() {
   }

   /** One-time: turn off SDRP's own dimension presence and apply the off option. */
   static void init() {
      // Does nothing while SDRP has no config.
      if (SDRP.config == null) return;
      SDRP.config.enableUpdateDimensionPresence = false;
      // Applies an off option at startup, before any tick runs.
      if (!BtoClientOptions.discordStatus) SDRP.config.enabled = false;
   }

   /** Turn SDRP on/off live and clear the shown presence when it is switched off. */
   static void setEnabled(boolean enabled) {
      if (SDRP.config == null) return;
      // The flag is set before clearing, so it stands even if the clear below throws.
      SDRP.config.enabled = enabled;
      if (!enabled && SDRP.RP_CLIENT != null && SDRP.RP_CLIENT.getClient() != null) {
         try {
            // Queued states are dropped first so none is shown after the presence is cleared.
            SDRP.RP_CLIENT.stateUpdateQueue.clear();
            SDRP.RP_CLIENT.getClient().sendRichPresence(null);
         } catch (RuntimeException ignored) {
         }
      }
   }

   /** Render a presence. Returns false when SDRP is unavailable or disabled. */
   static boolean send(String details, String state, String smallImage, String smallText) {
      // Returning false leaves DiscordPresence's signature unchanged, so it retries.
      if (SDRP.RP_CLIENT == null || SDRP.config == null || !SDRP.config.enabled) return false;

      RichPresence.Builder rp = new RichPresence.Builder()
         .setDetails(details)
         .setState(state)
         .setStartTimestamp(SDRP.START_TIME)
         .setLargeImage("logo", class_1074.method_4662("sdrp.logo"))
         .setSmallImage(smallImage, smallText)
         .setInstance(flip = !flip); // toggled on every send
      // Only the first two configured buttons are used. Any beyond are ignored.
      if (!SDRP.config.buttons.isEmpty()) {
         SDRPConfig.Button b0 = SDRP.config.buttons.get(0);
         rp.setButton1(b0.label, b0.url);
         if (SDRP.config.buttons.size() > 1) {
            SDRPConfig.Button b1 = SDRP.config.buttons.get(1);
            rp.setButton2(b1.label, b1.url);
         }
      }
      // Drops anything still queued so this state replaces it rather than following it.
      SDRP.RP_CLIENT.stateUpdateQueue.clear();
      SDRP.RP_CLIENT.setState(rp.build());
      return true;
   }
}
