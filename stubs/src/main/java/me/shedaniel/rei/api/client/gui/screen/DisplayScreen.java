package me.shedaniel.rei.api.client.gui.screen;

import me.shedaniel.math.Rectangle;

/** Stand-in for REI's DisplayScreen: the recipe-viewing screen and its bounds. */
public interface DisplayScreen {
    Rectangle getBounds();
}
