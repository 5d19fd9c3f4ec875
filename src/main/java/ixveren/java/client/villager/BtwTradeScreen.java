/*
 * Adds no behaviour of its own: the constructor hands menu, inventory and title to class_492,
 * which does all the drawing and input, so this class only gives the mod's menu type a screen
 * class of its own.
 */
package ixveren.java.client.villager;

import ixveren.java.villager.VillagerTradeRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1728;
import net.minecraft.class_2561;
import net.minecraft.class_492;

/**
 * Client-only screen of the BTW trading menu ({@link VillagerTradeRegistry#BTW_TRADE_MENU}). The
 * menu is the game's merchant menu, so the screen is the game's merchant screen bound to the
 * mod's menu type.
 */
@Environment(EnvType.CLIENT)
public class BtwTradeScreen extends class_492 {

    public BtwTradeScreen(class_1728 menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
    }
}
