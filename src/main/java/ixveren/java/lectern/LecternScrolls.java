/*
 * Only logs. It reads the size of ArcaneScrolls.SCROLLS and whether each of the four lectern item
 * fields is non-null, so its output is meaningful only after those items' register methods have
 * run.
 */
package ixveren.java.lectern;

import ixveren.java.ArcaneScrolls;
import ixveren.java.BetterThanWolvesTilling;

/**
 * Lectern scrolls: Arcane Scrolls and the lectern writing items (Vellum, Empty Scroll, Quill and
 * Ink, Empty Quill and Ink). The lectern copy state has its attachments in ModAttachments
 * (stored enchantment, copy progress, last use, quill target); this class announces at startup
 * which of these items are registered.
 */
public final class LecternScrolls {

    private LecternScrolls() {}

    /** Logs that lectern scroll copying is available, with the scroll and item counts. */
    public static void announce() {
        // Each flag is true exactly when the matching register method has already run; a false
        // flag means that registration had not happened when announce was called.
        BetterThanWolvesTilling.LOGGER.info("[{}] Lectern scrolls ready - {} Arcane Scrolls can be copied at a lectern (vellum {}, empty scroll {}, quill and ink {}, empty quill and ink {}).",
                BetterThanWolvesTilling.MOD_ID, ArcaneScrolls.SCROLLS.size(),
                Vellum.VELLUM != null, EmptyScroll.EMPTY_SCROLL != null,
                QuillAndInk.QUILL_AND_INK != null, EmptyQuillAndInk.EMPTY_QUILL_AND_INK != null);
    }
}
