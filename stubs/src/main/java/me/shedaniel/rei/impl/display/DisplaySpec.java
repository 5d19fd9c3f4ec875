package me.shedaniel.rei.impl.display;

import me.shedaniel.rei.api.common.display.Display;

/** Stand-in for REI's DisplaySpec: what a screen shows for one display. */
public interface DisplaySpec {
    Display provideInternalDisplay();
}
