/*
 * Draws the Infernal Enchanter's panel and offer on the client and turns a click on the enchant
 * box into a button press sent for the menu. Every value shown is read from the
 * InfernalEnchanterMenu getters (getShelves, getScrollEnchant, getOfferedLevel, getCost) on each
 * frame, so the screen keeps no state of its own. canAfford is shared by the cost colour and the
 * click handler, so a cost drawn in TOO_DEAR can never be clicked. A click only sends button id 0
 * through method_2900.
 */
package ixveren.java.client.enchanter;

import ixveren.java.enchanter.InfernalEnchanterMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client-only screen of the Infernal Enchanter ({@link InfernalEnchanterMenu}): the item and
 * scroll slots, the offer (the scroll's enchantment at the level offered, its cost in levels and
 * the bookshelves reached) and an enchant button that presses the menu's button 0.
 */
@Environment(EnvType.CLIENT)
public class InfernalEnchanterScreen extends class_465<InfernalEnchanterMenu> {
    /**
     * The image is drawn from its top-left corner at the panel's size, 176 by 166, in method_2389.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655("better-than-ocelots", "textures/gui/container/infernal_enchanter.png");

    /** The enchant button's box, relative to the panel. */
    static final int BUTTON_X = 60;
    static final int BUTTON_Y = 40;
    /**
     * The click test uses < on the far edges, so the box covers x 60 to 167 and y 40 to 69
     * inclusive.
     */
    static final int BUTTON_W = 108;
    static final int BUTTON_H = 30;

    /**
     * TEXT is used for the shelf line, OFFER for the offer and an affordable cost, TOO_DEAR for a
     * cost the player cannot pay.
     */
    private static final int TEXT = 0x404040;
    private static final int OFFER = 0x80FF20;
    private static final int TOO_DEAR = 0xFF6060;

    public InfernalEnchanterScreen(InfernalEnchanterMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // Panel size; method_2389 draws this much of the texture, and BUTTON_X and BUTTON_Y are
        // measured from the panel's corner.
        this.field_2792 = 176;
        this.field_2779 = 166;
        // Tied to the panel height: 166 - 94 = 72, so changing field_2779 moves this label as
        // well.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Called after the super render, so whatever method_2380 draws lands over the panel and
        // slots.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        this.method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        graphics.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        // The shelf count is drawn even with no scroll, at y 20, above the button box.
        super.method_2388(graphics, mouseX, mouseY);
        graphics.method_51439(this.field_22793,
                class_2561.method_43469("container.better-than-ocelots.infernal_enchanter.shelves", this.field_2797.getShelves()),
                BUTTON_X, 20, TEXT, false);
        String enchant = this.field_2797.getScrollEnchant();
        int cost = this.field_2797.getCost();
        // With no scroll enchantment or a cost of zero there is no offer: only the shelf count
        // shows, and method_25402 also ignores the box while getCost is not positive.
        if (enchant == null || cost <= 0) {
            return;
        }
        class_2561 offer = class_2561.method_43469("container.better-than-ocelots.infernal_enchanter.offer",
                enchant, this.field_2797.getOfferedLevel());
        graphics.method_51439(this.field_22793, offer, BUTTON_X + 4, BUTTON_Y + 5, OFFER, false);
        graphics.method_51439(this.field_22793,
                class_2561.method_43469("container.better-than-ocelots.infernal_enchanter.cost", cost),
                BUTTON_X + 4, BUTTON_Y + 17, canAfford() ? OFFER : TOO_DEAR, false);
    }

    /** True when the player has the levels the offer costs, or is in creative. */
    private boolean canAfford() {
        // Without a player this counts as unable to pay. field_7520 is compared straight with the
        // cost, so a cost of 30 needs 30 or more.
        class_310 mc = class_310.method_1551();
        return mc.field_1724 != null
                && (mc.field_1724.method_7337() || mc.field_1724.field_7520 >= this.field_2797.getCost());
    }

    /** A click on the enchant button, with an offer the player can pay for, presses button 0. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Mouse coordinates are made relative to the panel so they can be compared with the
        // BUTTON_ constants. For example, with the panel's left at 100, a click at x 170 gives 70,
        // which lies in 60..167.
        double x = mouseX - this.field_2776;
        double y = mouseY - this.field_2800;
        if (button == 0 && x >= BUTTON_X && x < BUTTON_X + BUTTON_W && y >= BUTTON_Y && y < BUTTON_Y + BUTTON_H
                && this.field_2797.getCost() > 0 && canAfford()) {
            class_310 mc = class_310.method_1551();
            // Without field_1761 nothing is sent, and the click falls through to the super
            // handler.
            if (mc.field_1761 != null) {
                // Sends button 0 for the menu identified by field_7763. Returning true keeps this
                // click from reaching the slots.
                mc.field_1761.method_2900(this.field_2797.field_7763, 0);
                return true;
            }
        }
        // Every other click goes to the usual handling, including a click on the box while the
        // cost is zero or unaffordable.
        return super.method_25402(mouseX, mouseY, button);
    }
}
