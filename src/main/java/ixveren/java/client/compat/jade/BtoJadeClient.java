/*
 * Registers Jade's client-side tooltip components and draws the animal hunger row. HungerRow reads
 * hunger level, countdown and pause flag from the server data that Jade attaches to the accessor.
 * The static points method turns those values into a 0–20 bar value. FoodElement draws that value
 * as ten icons, and HungerRow appends a coloured stage label when the animal is hungry.
 */
package ixveren.java.client.compat.jade;

import ixveren.java.compat.jade.BtoJadePlugin;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.onion.OnionBlock;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_2248;
import net.minecraft.class_241;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.Element;
import snownee.jade.api.ui.IDisplayHelper;
import snownee.jade.api.ui.IElementHelper;

/**
 * The client half of the Jade integration: registers the client-side tooltip components, kept
 * apart from {@link BtoJadePlugin} because it uses client-only classes.
 */
@Environment(EnvType.CLIENT)
public final class BtoJadeClient {

    private BtoJadeClient() {}

    public static void register(IWailaClientRegistration registration) {
        registration.registerEntityComponent(HungerRow.INSTANCE, class_1429.class);
        registration.registerBlockComponent(OnionJade.INSTANCE, OnionBlock.class);
        registration.registerBlockComponent(FarmingJade.GrowthRow.INSTANCE, class_2248.class);
        registration.registerBlockComponent(FarmingJade.SoilRow.INSTANCE, class_2248.class);
        registration.registerEntityComponent(FarmingJade.AnimalFoodRow.INSTANCE, class_1429.class);
        registration.registerBlockComponent(BtoJadeStatusClient.MachineRow.INSTANCE, class_2248.class);
        registration.registerEntityComponent(BtoJadeStatusClient.AnimalRow.INSTANCE, class_1297.class);
    }

    /**
     * A vanilla-style food bar: ten icons, two hunger points each, drawn with the game's hunger
     * sprites when hungry.
     */
    @Environment(EnvType.CLIENT)
    static final class FoodElement extends Element {

        private static final int ICONS = 10;
        private static final class_2960 EMPTY = class_2960.method_60656("hud/food_empty");
        private static final class_2960 HALF = class_2960.method_60656("hud/food_half");
        private static final class_2960 FULL = class_2960.method_60656("hud/food_full");
        private static final class_2960 EMPTY_HUNGER = class_2960.method_60656("hud/food_empty_hunger");
        private static final class_2960 HALF_HUNGER = class_2960.method_60656("hud/food_half_hunger");
        private static final class_2960 FULL_HUNGER = class_2960.method_60656("hud/food_full_hunger");

        private final int points;
        private final boolean hungry;

        FoodElement(int points, boolean hungry) {
            this.points = points;
            this.hungry = hungry;
        }

        @Override
        public class_241 getSize() {
            // Ten icons are placed 8 pixels apart and each is 9 wide, so the bar is 10 * 8 + 1 =
            // 81 pixels wide.
            return new class_241(ICONS * 8 + 1, 9);
        }

        @Override
        public void render(class_332 graphics, float x, float y, float maxX, float maxY) {
            IDisplayHelper helper = IDisplayHelper.get();
            for (int i = 0; i < ICONS; i++) {
                int ix = (int) x + i * 8;
                int iy = (int) y;
                helper.blitSprite(graphics, hungry ? EMPTY_HUNGER : EMPTY, ix, iy, 9, 9);
                // Each icon covers two points: with 7 points, icons 0–2 get left ≥ 2 and draw
                // full, icon 3 gets left 1 and draws half, and icons 4–9 keep only the empty
                // sprite.
                int left = points - i * 2;
                if (left >= 2) {
                    helper.blitSprite(graphics, hungry ? FULL_HUNGER : FULL, ix, iy, 9, 9);
                } else if (left == 1) {
                    helper.blitSprite(graphics, hungry ? HALF_HUNGER : HALF, ix, iy, 9, 9);
                }
            }
        }

        @Override
        public String getMessage() {
            // Halving the points gives the icon count, so 7 points reads "Hunger 3.5 of 10".
            return "Hunger " + (points / 2.0) + " of " + ICONS;
        }
    }

    /**
     * Converts a hunger level (0 to 2) and the countdown within the current day into bar points out
     * of 20.
     */
    static int points(int level, int countdown) {
        final int day = 24000;
        // Each level below 2 adds one whole day, plus the countdown clamped to 0..day, giving food
        // out of a three-day span; long keeps the product safe before it is scaled. For example,
        // level 1 with countdown 12000 gives 24000 + 12000 = 36000, and ceil(36000 * 20 / 72000) =
        // 10. Level 0 with a full countdown gives 20, and any level of 2 or more with countdown 0
        // gives 0.
        long food = (long) (2 - Math.min(level, 2)) * day
            + Math.max(0, Math.min(countdown, day));
        return (int) Math.ceil(food * 20.0 / (3.0 * day));
    }

    /** The hunger row for animals subject to hunger. */
    @Environment(EnvType.CLIENT)
    public enum HungerRow implements IEntityComponentProvider {
        INSTANCE;

        @Override
        public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
            class_1297 entity = accessor.getEntity();
            class_2487 data = accessor.getServerData();
            // Without the countdown key in the server data, no row is added, even for an animal
            // subject to hunger.
            if (!AnimalHunger.isSubjectToHunger(entity) || !data.method_10545("BtoHungerCountdown")) return;

            // A paused animal is shown as fully fed.
            boolean paused = data.method_10577("BtoHungerPaused");
            // A paused animal takes level 0 with a full-day countdown, which points maps to
            // exactly 20.
            int level = paused ? 0 : data.method_10550("BtoHungerLevel");
            int countdown = paused ? 24000 : data.method_10550("BtoHungerCountdown");
            boolean hungry = level > 0;

            // The element is tagged with the same id that getUid returns.
            tooltip.add(new FoodElement(points(level, countdown), hungry).tag(BtoJadePlugin.HUNGER));

            if (hungry) {
                // The hunger stage as coloured text after the bar.
                IElementHelper helper = IElementHelper.get();
                tooltip.append(helper.spacer(3, 0));
                // Level 2 or more uses the starving key and colour; level 1 uses the famished key
                // and colour.
                boolean starving = level >= 2;
                tooltip.append(helper.text(
                    class_2561.method_43471(
                        starving ? "jade.better-than-ocelots.hunger.starving" : "jade.better-than-ocelots.hunger.famished"
                    ).method_27692(starving ? class_124.field_1061 : class_124.field_1065)
                ));
            }
        }

        @Override
        public class_2960 getUid() {
            return BtoJadePlugin.HUNGER;
        }

        @Override
        public int getDefaultPriority() {
            return -4499;
        }
    }
}
