/*
 * Builds one Scribing display for each item in ArcaneScrolls.SCROLLS, adds it to the REI registry
 * and returns how many were added. The inputs are the scroll, followed by the empty scroll and the
 * quill and ink when those static fields are set. The outputs are two of the scroll, followed by
 * the emptied quill when that field is set.
 */
package ixveren.java.client.compat.rei;

import ixveren.java.ArcaneScrolls;
import ixveren.java.lectern.EmptyQuillAndInk;
import ixveren.java.lectern.EmptyScroll;
import ixveren.java.lectern.QuillAndInk;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * The <b>Scribing</b> tab: copying an Arcane Scroll at a lectern. The scroll on the lectern, an
 * empty scroll and a quill and ink give the scroll back with its copy, and leave the quill empty.
 * One display per registered scroll; the writing items that are not registered are left out.
 */
@Environment(EnvType.CLIENT)
final class BtoScrollCopyDisplays {

    private BtoScrollCopyDisplays() {
    }

    /** @return the number of scroll copies registered */
    static int registerAll(DisplayRegistry displays) {
        int count = 0;
        for (class_1792 scroll : ArcaneScrolls.SCROLLS.values()) {
            List<EntryIngredient> in = new ArrayList<>();
            in.add(EntryIngredient.of(EntryStacks.of(scroll)));
            // Each writing item is checked for null on its own, so a missing item drops only its
            // own slot and the scroll still gets a display.
            if (EmptyScroll.EMPTY_SCROLL != null) {
                in.add(EntryIngredient.of(EntryStacks.of(EmptyScroll.EMPTY_SCROLL)));
            }
            if (QuillAndInk.QUILL_AND_INK != null) {
                in.add(EntryIngredient.of(EntryStacks.of(QuillAndInk.QUILL_AND_INK)));
            }
            List<EntryIngredient> out = new ArrayList<>();
            // Two of the scroll: the one that stood on the lectern and its new copy.
            out.add(EntryIngredient.of(EntryStacks.of(new class_1799(scroll, 2))));
            if (EmptyQuillAndInk.EMPTY_QUILL_AND_INK != null) {
                out.add(EntryIngredient.of(EntryStacks.of(EmptyQuillAndInk.EMPTY_QUILL_AND_INK)));
            }
            displays.add(new BtoRecipeDisplay(BtoCategories.SCRIBING, in, out));
            // Every scroll is counted whether or not its writing items exist, so the total equals
            // the number of values in SCROLLS.
            count++;
        }
        return count;
    }
}
