/*
 * Container screen for BarrelMenu that takes its size from the menu's row positions and draws a
 * single texture as its background. The constructor sets the width, the height and the inventory
 * label y before the screen is laid out. method_25394 renders the parent screen and then
 * method_2380 on top, and method_2389 draws TEXTURE from 0,0 at the panel's size at field_2776,
 * field_2800.
 */
package ixveren.java.client.barrel;

import ixveren.java.barrel.BarrelMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client-only screen of the barrel's 3 by 5 menu ({@link BarrelMenu}): its panel with the fifteen
 * barrel slots above the player's inventory, and the two titles.
 */
@Environment(EnvType.CLIENT)
public class BarrelScreen extends class_465<BarrelMenu> {
    private static final class_2960 TEXTURE = class_2960.method_60655("better-than-ocelots", "textures/gui/container/barrel.png");

    public BarrelScreen(BarrelMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // The same width is also the width drawn from TEXTURE, so the texture must be at least 176
        // pixels wide.
        this.field_2792 = 176;
        // The hotbar row starts at 143 and is 18 high, with a 6px border below: 167.
        this.field_2779 = BarrelMenu.HOTBAR_Y + 24;
        // The inventory label sits just above the inventory rows.
        this.field_25270 = BarrelMenu.INVENTORY_Y - 11;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // Called after super, so whatever it draws lands on top of the rendered screen.
        this.method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // The panel height follows HOTBAR_Y, so moving the hotbar row also changes how much of
        // TEXTURE is drawn.
        graphics.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }
}
