package ixveren.java.client.compat.rei;

import dev.architectury.event.EventResult;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Moves crafting onto the Sturdy Trees stump and the anvil: hides the vanilla
 * anvil category and a few others, and swaps the crafting table workstation
 * for the stump (when installed) and the anvil.
 */
@Environment(EnvType.CLIENT)
public final class BtoAnvilCrafting {
    private BtoAnvilCrafting() {}

    static final CategoryIdentifier<Display> CRAFTING = CategoryIdentifier.of("minecraft", "plugins/crafting");
    static final CategoryIdentifier<Display> ANVIL = CategoryIdentifier.of("minecraft", "plugins/anvil");

    static final net.minecraft.class_2960 STUMP =
            net.minecraft.class_2960.method_60655("sturdy_trees", "stump_oak_crafting");

    /**
     * Alternates the stump block with the anvil icon once per second; shows
     * only the anvil when the stump block isn't registered.
     */
    public static final Renderer ICON = (graphics, bounds, mouseX, mouseY, delta) -> {
        // An unregistered STUMP id is taken to resolve to class_2246.field_10124, so comparing
        // against it means "no stump block".
        net.minecraft.class_2248 stump = net.minecraft.class_7923.field_41175.method_10223(STUMP);
        // Whole seconds since the epoch, split by parity: at 4,500 ms 4 is even and the stump
        // shows; at 5,200 ms 5 is odd and the anvil shows.
        boolean showStump = stump != net.minecraft.class_2246.field_10124
                && (System.currentTimeMillis() / 1000L) % 2 == 0;
        if (showStump) {
            renderBlock(graphics, bounds, stump.method_9564());
        } else {
            EntryStacks.of(net.minecraft.class_1802.field_8782)
                    .render(graphics, bounds, mouseX, mouseY, delta);
        }
    };

    /**
     * Scales to the slot and applies the inventory block tilt.
     */
    static void renderBlock(net.minecraft.class_332 graphics, Rectangle bounds,
            net.minecraft.class_2680 state) {
        net.minecraft.class_4587 pose = graphics.method_51448();
        // Every transform below is undone by the matching pop at the end, so it cannot leak into
        // later GUI drawing.
        pose.method_22903();
        float size = Math.min(bounds.width, bounds.height);
        // The block is centred on the slot and raised to z 150 so it draws above the slot
        // background.
        pose.method_46416(bounds.getCenterX(), bounds.getCenterY(), 150.0F);
        // Y is scaled by -size because GUI y grows downward. Without the flip the block would
        // render upside down.
        pose.method_22905(size, -size, size);
        pose.method_22907(net.minecraft.class_7833.field_40714.rotationDegrees(30.0F));
        pose.method_22907(net.minecraft.class_7833.field_40716.rotationDegrees(225.0F));
        // Inventory block scale, then centre the unit cube on the origin.
        pose.method_22905(0.625F, 0.625F, 0.625F);
        pose.method_46416(-0.5F, -0.5F, -0.5F);
        net.minecraft.class_308.method_24211();
        // The state is rendered through the pose built above, so the order of the translate, scale
        // and rotate calls decides the final placement.
        net.minecraft.class_310.method_1551().method_1541().method_3353(state, pose,
                graphics.method_51450(), 0xF000F0, net.minecraft.class_4608.field_21444);
        // This must run before the pop, while the pose still holds this block's transforms.
        graphics.method_51452();
        pose.method_22909();
    }

    /**
     * Vanilla categories hidden from REI.
     */
    static final java.util.Set<CategoryIdentifier<?>> HIDDEN = java.util.Set.of(
            ANVIL,
            CategoryIdentifier.of("minecraft", "plugins/fuel"),
            CategoryIdentifier.of("minecraft", "plugins/stripping"),
            CategoryIdentifier.of("minecraft", "plugins/beacon_payment"),
            CategoryIdentifier.of("minecraft", "plugins/pathing"),
            CategoryIdentifier.of("minecraft", "plugins/waxing"),
            CategoryIdentifier.of("minecraft", "plugins/wax_scraping"),
            CategoryIdentifier.of("minecraft", "plugins/oxidizing"),
            CategoryIdentifier.of("minecraft", "plugins/oxidation_scraping"),
            CategoryIdentifier.of("minecraft", "plugins/tag"));

    static void registerCategories(CategoryRegistry registry) {
        // interruptFalse hides a listed category outright. pass leaves every other category to
        // other predicates.
        registry.registerVisibilityPredicate(category ->
                HIDDEN.contains(category.getCategoryIdentifier())
                        ? EventResult.interruptFalse() : EventResult.pass());
    }

    /**
     * Replaces the crafting table workstation of the crafting category with the
     * stump (when registered) and the anvil.
     */
    static void configureWorkstations() {
        CategoryRegistry.CategoryConfiguration<?> crafting =
                CategoryRegistry.getInstance().get(CRAFTING);
        // The accessor exposes the configuration's own workstation list, so the removeIf below
        // edits the category directly.
        java.util.List<EntryIngredient> workstations =
                ((ixveren.java.client.mixin.rei.CategoryConfigurationAccessor) crafting)
                        .btwo$workstations();
        // A whole ingredient is dropped if any one of its stacks is a crafting table. This runs
        // before the new workstations are added, so they are never removed.
        workstations.removeIf(ingredient ->
                ingredient.stream().anyMatch(BtoAnvilCrafting::isCraftingTable));
        // Stump is listed before the anvil.
        net.minecraft.class_1792 stump = net.minecraft.class_7923.field_41178.method_10223(STUMP);
        // An unregistered id is taken to resolve to class_1802.field_8162. In that case only the
        // anvil is added.
        if (stump != net.minecraft.class_1802.field_8162) {
            crafting.addWorkstations(EntryStacks.of(stump));
        }
        crafting.addWorkstations(EntryStacks.of(net.minecraft.class_1802.field_8782));
    }

    private static boolean isCraftingTable(EntryStack<?> stack) {
        // Only item stacks can match. Stacks of any other entry type are kept.
        return stack.getValue() instanceof net.minecraft.class_1799 item
                && item.method_31574(net.minecraft.class_1802.field_8465);
    }
}
