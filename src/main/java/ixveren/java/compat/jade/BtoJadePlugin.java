package ixveren.java.compat.jade;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.hunger.ArmadilloScutes;
import ixveren.java.hunger.ChickenEggs;
import ixveren.java.hunger.GoatMilk;
import ixveren.java.possession.Possession;

import net.minecraft.class_1297;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_6053;
import net.minecraft.class_9069;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/**
 * Jade support for the base mod: server data for animal hunger (countdown, level and a paused
 * flag) and for the next drop of chickens (egg) and armadillos (scute). Machine and mob status
 * rows are registered through {@link BtoJadeStatus}. The client side is loaded by class name.
 */
@WailaPlugin
public final class BtoJadePlugin implements IWailaPlugin {

    public static final class_2960 HUNGER = BetterThanWolvesTilling.id("animal_hunger");
    /**
     * Also used as the id of the scute row, since NextDropData returns EGG for both drops.
     */
    public static final class_2960 EGG = BetterThanWolvesTilling.id("chicken_egg");
    /**
     * Default priority of HungerData only; NextDropData returns its own value.
     */
    public static final int PRIORITY = -4499;

    public static final String KEY_COUNTDOWN = "BtoHungerCountdown";
    public static final String KEY_LEVEL = "BtoHungerLevel";
    public static final String KEY_PAUSED = "BtoHungerPaused";

    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerEntityDataProvider(HungerData.INSTANCE, class_1429.class);
        // Both providers are registered on class_1429, so the chicken and armadillo checks in
        // NextDropData only ever see entities that are also class_1429.
        registration.registerEntityDataProvider(NextDropData.INSTANCE, class_1429.class);
        BtoJadeStatus.register(registration); // machine + animal status
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Client registration is looked up by name so this class never links client code.
        try {
            // A failed lookup is logged and not rethrown, so the common providers stay registered
            // even without the client row.
            Class.forName("ixveren.java.client.compat.jade.BtoJadeClient")
                    .getMethod("register", IWailaClientRegistration.class)
                    .invoke(null, registration);
        } catch (ReflectiveOperationException e) {
            // The final exception argument is logged as the throwable with its stack trace; it
            // does not fill a placeholder.
            BetterThanWolvesTilling.LOGGER.warn("[{}] Jade hunger row not registered",
                    "better-than-ocelots", e);
        }
    }

    /** Live hunger countdown, level and paused flag for animals subject to hunger. */
    public enum HungerData implements IServerDataProvider<EntityAccessor> {
        INSTANCE;

        @Override
        public void appendServerData(class_2487 data, EntityAccessor accessor) {
            // Entities not subject to hunger get none of the three keys.
            if (!AnimalHunger.isSubjectToHunger(accessor.getEntity())) return;
            data.method_10569(KEY_COUNTDOWN, AnimalHunger.hungerCountdown(accessor.getEntity()));
            data.method_10569(KEY_LEVEL, AnimalHunger.hungerLevel(accessor.getEntity()));
            // Only a class_6053 that was never milked is paused; every other entity writes false.
            data.method_10556(KEY_PAUSED, accessor.getEntity() instanceof class_6053 goat
                    && !GoatMilk.everMilked(goat)); // never-milked goats read as paused
        }

        @Override
        public boolean shouldRequestData(EntityAccessor accessor) {
            // This uses the same test as appendServerData, so data is never requested for an
            // entity that would receive no keys.
            return AnimalHunger.isSubjectToHunger(accessor.getEntity());
        }

        @Override
        public class_2960 getUid() {
            return HUNGER;
        }

        @Override
        public int getDefaultPriority() {
            return PRIORITY;
        }
    }

    /** Server side of the drop rows: ticks until a chicken's next egg or an armadillo's next
     *  brushable scute, present only when such a drop is pending. */
    public enum NextDropData implements IServerDataProvider<EntityAccessor> {
        INSTANCE;

        private static final String EGG_KEY = "NextEggIn";
        private static final String SCUTE_KEY = "NextScuteIn";

        @Override
        public void appendServerData(class_2487 data, EntityAccessor accessor) {
            class_1297 entity = accessor.getEntity();
            if (entity instanceof class_1428 chicken) {
                long ticks = ChickenEggs.ticksToEgg(chicken);
                // A negative count means no egg is due, and removing the key leaves the row
                // absent.
                if (ticks < 0) data.method_10551(EGG_KEY); // no egg due: no row
                else data.method_10569(EGG_KEY, (int) Math.min(Integer.MAX_VALUE, ticks));
            } else if (entity instanceof class_9069 armadillo) {
                // Only an unpossessed adult with time left to its next scute gets a row.
                long wait = ArmadilloScutes.ticksUntilBrush(armadillo);
                // Any one of these three conditions removes the key, so the row is shown only when
                // all three fail.
                if (wait <= 0 || armadillo.method_6109() || Possession.isPossessed(armadillo))
                    data.method_10551(SCUTE_KEY);
                else data.method_10569(SCUTE_KEY, (int) wait);
            }
        }

        @Override
        public class_2960 getUid() {
            return EGG; // scutes reuse the egg row's id
        }

        @Override
        public int getDefaultPriority() {
            return 10000;
        }
    }

}
