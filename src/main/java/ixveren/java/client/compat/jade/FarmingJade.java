/*
 * Estimates how long crops take to grow and shows soil and feeding details in Jade tooltips
 * through three singleton providers. GrowthRow picks a formula per crop type that yields an
 * expected count of random ticks (or, for berry bushes, quarters of a day), divides it by the soil
 * multiplier and converts it with fromRandomTicks and days; a detected blocker such as weeds,
 * darkness or dry soil replaces the estimate. SoilRow finds the farmland at or under the looked-at
 * block and reports moisture, multiplier and weeds through the same wet and soilMultiplier
 * helpers. AnimalFoodRow scans the item registry once per entity type and caches the resulting
 * icons in static maps.
 */
package ixveren.java.client.compat.jade;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.CropGrowth;
import ixveren.java.HempRules;
import ixveren.java.Weeds;
import ixveren.java.berry.BerryProps;
import ixveren.java.berry.SweetBerries;
import ixveren.java.hunger.AnimalFoodValues;
import ixveren.java.hunger.AnimalHunger;
import ixveren.java.onion.OnionBlock;

import com.bwt.blocks.HempCropBlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1440;
import net.minecraft.class_1451;
import net.minecraft.class_1463;
import net.minecraft.class_1493;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2421;
import net.minecraft.class_2513;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3830;
import net.minecraft.class_7689;
import net.minecraft.class_7923;
import net.minecraft.class_8153;
import net.minecraft.class_8171;
import net.minecraft.class_9069;

import org.btwr.shared_library.api.block.interfaces.added.BlockAdded;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.theme.IThemeHelper;
import snownee.jade.api.ui.IElementHelper;

// Crop growth estimates, converted from expected random ticks to in-game days.
@Environment(EnvType.CLIENT)
public final class FarmingJade {

	// Expected random ticks a block receives per in-game day.
	static final float RANDOM_TICKS_PER_DAY = 17.578125F;

	private FarmingJade() {
	}
	/**
	 * Read once when the class loads; without btwr_sl every soil multiplier is 1.
	 */
	private static final boolean BTWR_SL = FabricLoader.getInstance().isModLoaded("btwr_sl");

	/**
	 * Under one day the value is shown in whole hours, at least 1 (0.3 days gives 7 hours); from
	 * one day up it is rounded to the nearest half day and printed without ".0", so 2.1 gives "2"
	 * and 2.3 gives "2.5".
	 */
	static class_2561 days(float dayCount) {
		IThemeHelper theme = IThemeHelper.get();

		if (dayCount < 1.0F) {
			int hours = Math.max(1, Math.round(dayCount * 24.0F));

			return theme.info(class_2561.method_43469(
					"jade.better-than-ocelots.time.hours", hours));
		}

		float half = Math.round(dayCount * 2.0F) / 2.0F;
		String n = half == Math.floor(half) ? String.valueOf((int) half) : String.valueOf(half);

		return theme.info(class_2561.method_43469(
				"jade.better-than-ocelots.time.days", n));
	}

	static class_2561 fromRandomTicks(float ticks) {
		return days(ticks / RANDOM_TICKS_PER_DAY);
	}

	/**
	 * Casts the soil block to BlockAdded; a block that does not implement it (ClassCastException)
	 * or a missing class falls back to a neutral 1.
	 */
	static float soilMultiplier(class_1937 level, class_2338 soil, class_2248 crop) {
		if (!BTWR_SL) return 1.0F;

		try {
			return ((BlockAdded) level.method_8320(soil).method_26204()).btwr$getPlantGrowthOnMultiplier(level, soil, crop);
		} catch (RuntimeException | LinkageError e) {
			return 1.0F;
		}
	}

	/**
	 * Returns 0 when the block below the crop has no WEEDS property.
	 */
	static int weedsBelow(class_1937 level, class_2338 crop) {
		class_2680 below = level.method_8320(crop.method_10074());

		return below.method_28498(Weeds.WEEDS) ? below.method_11654(Weeds.WEEDS) : 0;
	}

	@Environment(EnvType.CLIENT)
	public enum GrowthRow implements IBlockComponentProvider {
		INSTANCE;

		public static final class_2960 UID = BetterThanWolvesTilling.id("crop_growth_time");

		@Override
		public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
			class_1937 level = accessor.getLevel();
			class_2338 pos = accessor.getPosition();
			class_2680 state = accessor.getBlockState();
			class_2248 block = state.method_26204();
			IThemeHelper theme = IThemeHelper.get();
			class_2561 time = null;
			String why = null;

			if (block instanceof OnionBlock onion) {
				int age = onion.method_9829(state);

				if (age < 3) {
					float mult = soilMultiplier(level, pos.method_10074(), block);
					// The remaining stages are scaled by 150/3 ticks each: age 1 on plain soil
					// gives 100 ticks, about 5.69 days, shown as "5.5".
					time = fromRandomTicks((3 - age) * 150.0F / 3.0F / mult);
					why = cropWhy(level, pos);
				}
			} else if (block instanceof HempCropBlock) {
				int age = state.method_11654(class_2741.field_12550);
				boolean connectedUp = state.method_28498(HempCropBlock.CONNECTED_UP)
						&& state.method_11654(HempCropBlock.CONNECTED_UP);
				boolean isTop = level.method_8320(pos.method_10074()).method_26204() instanceof HempCropBlock;

				// An estimate is only given when the block below is not hemp and CONNECTED_UP is
				// false.
				if (!isTop && !connectedUp) {
					float mult = soilMultiplier(level, pos.method_10074(), block);
					// Remaining stages at 0.1 per tick plus a fixed 1/0.025 = 40-tick term: age 5
					// at multiplier 1 gives 20 + 40 = 60 ticks, about 3.4 days, shown as "3.5".
					time = fromRandomTicks((age < 7 ? (7 - age) / (0.1F * mult) : 0.0F) + 1.0F / (0.025F * mult));

					// Only the first blocker found is reported, checked in the order weeds, then
					// light, then moisture.
					if (weedsBelow(level, pos) > 0) why = "weeds";
					else if (!HempRules.hasGrowthLight(level, pos)) why = "sun";
					else if (!wet(level.method_8320(pos.method_10074()))) why = "dry";
				}
			} else if (block instanceof class_2302 crop && !(block instanceof class_8171)) {
				int age = crop.method_9829(state);
				int max = crop.method_9827();

				if (age < max && max >= 3) {
					float mult = soilMultiplier(level, pos.method_10074(), block);
					float ticks;

					if (state.method_28498(CropGrowth.GROWTH_PROGRESS)) {
						// Each stage needs 42/max progress points, clamped to 1..15; with max 7,
						// age 4 and progress 2 that is 3 * 6 - 2 = 16 points, 16 / 0.28 ≈ 57
						// ticks, shown as "3.5" days.
						int perStage = Math.min(15, Math.max(1, 42 / max));
						int left = (max - age) * perStage - state.method_11654(CropGrowth.GROWTH_PROGRESS);
						ticks = Math.max(1, left) / (0.28F * mult);
					} else {
						// Without a progress property, the remaining stages share 150 ticks across
						// max: max 7, age 4 gives 3 * 150 / 7 ≈ 64 ticks.
						ticks = (max - age) * 150.0F / max / mult;
					}

					time = fromRandomTicks(ticks);
					why = cropWhy(level, pos);
				}
			} else if (block instanceof class_2513) {
				int age = state.method_11654(class_2513.field_11584);
				float mult = soilMultiplier(level, pos.method_10074(), block);
				// At full age no time is given, but the light and moisture checks still run, so a
				// grown plant can still show a blocker.
				time = age < 7 ? fromRandomTicks((7 - age) / (0.2F * mult)) : null;
				if (level.method_22339(pos.method_10084()) < 9) why = "dark9";
				else if (!wet(level.method_8320(pos.method_10074()))) why = "dry";
				if (age >= 7 && why == null) tooltip.add(theme.success(class_2561.method_43471(
						"jade.better-than-ocelots.growth.fruiting")));
			} else if (block instanceof class_3830 && state.method_28498(BerryProps.QUARTERS)) {
				int age = state.method_11654(class_3830.field_17000);
				int q = state.method_11654(BerryProps.QUARTERS);
				// Age 0 needs a per-position quarter count, ages 1 and 2 need SweetBerries.RIPE,
				// and age 3 needs none.
				int need = age == 0 ? SweetBerries.growQuarters(pos) : age == 1 ? SweetBerries.RIPE : age == 2 ? SweetBerries.RIPE : 0;
				if (age < 3) {
					// Quarters count as quarter days, with at least one left: need 8 with 3 done
					// gives 1.25 days, shown as "1.5".
					time = days(Math.max(1, need - q) / 4.0F);
					if (level.method_22335(pos.method_10084(), 0) < SweetBerries.LIGHT) why = "dark9";
				} else {
					tooltip.add(theme.success(class_2561.method_43471(
							"jade.better-than-ocelots.growth.ripe")));
				}
			} else if (block instanceof class_2421) {
				int age = state.method_11654(class_2421.field_11306);
				time = age < 3 ? fromRandomTicks((3 - age) * 10.0F) : null;
			} else if (block instanceof class_2282) {
				int age = state.method_11654(class_2282.field_10779);
				time = age < 2 ? fromRandomTicks((2 - age) * 20.0F) : null;
			}

			// A blocker replaces the time estimate entirely, so the two rows never appear
			// together.
			if (why != null) {
				tooltip.add(theme.danger(class_2561.method_43471(
						"jade.better-than-ocelots.growth." + why)));
			} else if (time != null) {
				// Berry bushes past age 0 use the "ripe in" wording; every other crop uses "ready
				// in".
				String key = block instanceof class_3830
						&& state.method_11654(class_3830.field_17000) > 0
						? "jade.better-than-ocelots.growth.ripe_in"
						: "jade.better-than-ocelots.growth.ready_in";
				tooltip.add(class_2561.method_43469(key, time));
			}
		}

		/**
		 * Weeds are reported before darkness; null means nothing blocks growth.
		 */
		private static String cropWhy(class_1937 level, class_2338 pos) {
			if (weedsBelow(level, pos) > 0) return "weeds";
			if (level.method_22346(pos, level.method_8594()) < 8) return "dark8";
			return null;
		}

		@Override
		public class_2960 getUid() {
			return UID;
		}

		@Override
		public int getDefaultPriority() {
			// The three providers use consecutive priorities 5001 to 5003, which keeps their
			// relative order fixed.
			return 5001;
		}
	}

	/**
	 * Soil without a moisture property counts as wet, so non-farmland never triggers the "dry"
	 * reason.
	 */
	static boolean wet(class_2680 soil) {
		return soil.method_28498(class_2344.field_11009) ? soil.method_11654(class_2344.field_11009) > 0 : true;
	}

	@Environment(EnvType.CLIENT)
	public enum SoilRow implements IBlockComponentProvider {
		INSTANCE;

		public static final class_2960 UID = BetterThanWolvesTilling.id("farmland_status");

		@Override
		public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
			class_1937 level = accessor.getLevel();
			class_2338 pos = accessor.getPosition();
			class_2680 state = accessor.getBlockState();
			// Looking at farmland checks that block itself; looking at anything else checks the
			// block beneath it.
			class_2338 soilPos = state.method_26204() instanceof class_2344 ? pos : pos.method_10074();
			class_2680 soil = level.method_8320(soilPos);

			if (!(soil.method_26204() instanceof class_2344)) {
				return;
			}

			IThemeHelper theme = IThemeHelper.get();
			tooltip.add(wet(soil)
					? theme.info(class_2561.method_43471("jade.better-than-ocelots.soil.wet"))
					: theme.warning(class_2561.method_43471("jade.better-than-ocelots.soil.dry")));

			// The crop passed to the multiplier is the block above when farmland is targeted,
			// otherwise the targeted block itself.
			class_2248 crop = state.method_26204() instanceof class_2344
					? level.method_8320(pos.method_10084()).method_26204() : state.method_26204();
			float mult = soilMultiplier(level, soilPos, crop);

			// The 1.01 threshold hides multipliers at or near 1; the shown value is rounded, so
			// 2.4 prints as 2.
			if (mult > 1.01F) {
				tooltip.add(theme.success(class_2561.method_43469(
						"jade.better-than-ocelots.soil.fertilized", Math.round(mult))));
			}

			int weeds = soil.method_28498(Weeds.WEEDS) ? soil.method_11654(Weeds.WEEDS) : 0;

			if (weeds > 0) {
				tooltip.add(theme.danger(class_2561.method_43469(
						"jade.better-than-ocelots.soil.weeds", weeds)));
			}
		}

		@Override
		public class_2960 getUid() {
			return UID;
		}

		@Override
		public int getDefaultPriority() {
			return 5002;
		}
	}

	// Animal food row: icons of eligible foods from item scans cached per mob type.
	@Environment(EnvType.CLIENT)
	public enum AnimalFoodRow implements IEntityComponentProvider {
		INSTANCE;

		public static final class_2960 UID = BetterThanWolvesTilling.id("animal_food");
		private static final int MAX_ICONS = 8;
		/**
		 * Keyed by entity type and filled on first sight, so every later animal of that type
		 * reuses the first animal's scan for the rest of the session.
		 */
		private static final Map<class_1299<?>, List<class_1799>> EATS = new HashMap<>();
		private static final Map<class_1299<?>, List<class_1799>> BREEDS = new HashMap<>();

		@Override
		public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
			if (!(accessor.getEntity() instanceof class_1429 animal)
					|| !AnimalHunger.isSubjectToHunger(animal)) return;
			List<class_1799> eats = EATS.computeIfAbsent(animal.method_5864(), t -> scan(animal, true));
			List<class_1799> breeds = BREEDS.computeIfAbsent(animal.method_5864(), t -> scan(animal, false));
			String grazes = grazes(animal);
			if (grazes != null) tooltip.add(class_2561.method_43469(
					"jade.better-than-ocelots.food.grazes",
					class_2561.method_43471("jade.better-than-ocelots.food.graze." + grazes)));
			row(tooltip, "jade.better-than-ocelots.food.eats", eats);
			row(tooltip, "jade.better-than-ocelots.food.breeds", breeds);
		}

		/**
		 * Puts the header text on its own line, then appends each stack's icon at 0.75 scale to
		 * that same line; an empty list adds nothing.
		 */
		private static void row(ITooltip tooltip, String key, List<class_1799> stacks) {
			if (stacks.isEmpty()) return;
			tooltip.add(class_2561.method_43471(key));
			IElementHelper e = IElementHelper.get();
			for (class_1799 s : stacks) tooltip.append(e.item(s, 0.75F));
		}

		/**
		 * Walks the item registry in its own order, skips class_1802.field_8162, and stops at
		 * MAX_ICONS, so only the first eight matches appear.
		 */
		private static List<class_1799> scan(class_1429 animal, boolean food) {
			List<class_1799> out = new ArrayList<>();

			for (class_1792 item : class_7923.field_41178) {
				if (item == class_1802.field_8162) continue;
				class_1799 s = new class_1799(item);
				boolean eligible;
				try {
					// For the food list, class_1493 animals use method_6481 and others need a
					// positive raw food value; the breeding list always uses method_6481, and a
					// thrown exception marks the item ineligible.
					eligible = food ? (animal instanceof class_1493
								? animal.method_6481(s) : AnimalFoodValues.rawFoodValue(animal, s) > 0)
							: animal.method_6481(s);
				} catch (RuntimeException e) {
					eligible = false;
				}
				if (!eligible) continue;
				out.add(s);
				if (out.size() >= MAX_ICONS) break;
			}

			return out;
		}

		/**
		 * The order of these checks decides the label, since a class can match several; class_1493
		 * gets no grazing row at all, and anything unmatched falls back to "grass".
		 */
		private static String grazes(class_1429 animal) {
			if (animal instanceof class_1440) return "bamboo";
			if (animal instanceof class_7689) return "camel";
			if (animal instanceof class_9069) return "sand";
			if (animal instanceof class_1451) return "hunts";
			if (animal instanceof class_1493) return null;
			if (animal instanceof class_8153) return "weeds";
			if (animal instanceof class_1463) return "rabbit";
			if (animal instanceof class_1430 && !(animal instanceof class_1438)) return "cow";
			return "grass";
		}

		@Override
		public class_2960 getUid() {
			return UID;
		}

		@Override
		public int getDefaultPriority() {
			return 5003;
		}
	}

}
