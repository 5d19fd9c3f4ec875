/*
 * Marks creatures as possessed through entity attachments. releaseSpirit gathers eligible living
 * animals and squid around a block and takes random ones one at a time. Each goes to possess,
 * which sets the mark and zeroes the timer and both phase counters. isPossessed is the shared test
 * that other classes use.
 */
package ixveren.java.possession;

import ixveren.java.BetterThanWolvesTilling;
import ixveren.java.ModAttachments;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1477;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;

/**
 * Possession by spirits. A possessed creature carries {@link ModAttachments#POSSESSED}; its
 * {@link ModAttachments#POSSESSION_TIMER} counts the ticks since it was taken
 * ({@link PossessedCreatures} advances it). Spirits are released by soul-holding machines
 * ({@code MechHopperSoulMixin}) and each one takes an unpossessed animal or squid nearby.
 */
public final class Possession {

    private Possession() {}

    /** True for an entity a spirit has taken; an unmarked entity is not possessed. */
    public static boolean isPossessed(class_1297 entity) {
        // A null entity, or one without the attachment, counts as not possessed.
        return entity != null && entity.getAttachedOrElse(ModAttachments.POSSESSED, false);
    }

    /** Creatures a spirit can take: living animals and squid that are not possessed yet. */
    static boolean canBePossessed(class_1297 entity) {
        return (entity instanceof class_1429 || entity instanceof class_1477)
                && entity.method_5805() && !isPossessed(entity);
    }

    /**
     * Releases {@code count} spirits at {@code pos}. Each takes a random unpossessed animal or
     * squid within {@code range} blocks of the block's centre; a spirit that finds none is lost.
     * Server side only.
     *
     * @return how many creatures were possessed
     */
    public static int releaseSpirit(class_1937 level, class_2338 pos, double range, int count) {
        // A client level, or a count of zero or less, releases nothing and also skips the log
        // line.
        if (level.method_8608() || count <= 0) {
            return 0;
        }
        class_243 centre = pos.method_46558();
        double r2 = range * range;
        // The box around the block is only a coarse first cut. The squared distance to the block's
        // centre then keeps creatures inside the sphere of the given range, so a creature in a
        // corner of the box is dropped.
        List<class_1309> candidates = level.method_8390(class_1309.class, new class_238(pos).method_1014(range),
                e -> canBePossessed(e) && e.method_5707(centre) <= r2);
        int taken = 0;
        for (int i = 0; i < count && !candidates.isEmpty(); i++) {
            // Removing the chosen creature stops it from being picked twice. With a count of 3 and
            // two candidates, the loop stops after two and the method returns 2.
            class_1309 creature = candidates.remove(level.field_9229.method_43048(candidates.size()));
            possess(creature);
            taken++;
        }
        BetterThanWolvesTilling.LOGGER.info("[{}] Released {} spirit(s) at {}; {} creature(s) possessed.",
                "better-than-ocelots", count, pos, taken);
        return taken;
    }

    /** Marks {@code entity} possessed, with its possession timer and phases starting at 0. */
    static void possess(class_1297 entity) {
        entity.setAttached(ModAttachments.POSSESSED, true);
        entity.setAttached(ModAttachments.POSSESSION_TIMER, 0);
        entity.setAttached(ModAttachments.POSSESSION_LAUNCH, 0);
        entity.setAttached(ModAttachments.POSSESSION_SURFACING, 0);
    }
}
