package net.minecraft;

import java.util.List;
import java.util.Optional;

/** Stand-in for Minecraft's Pool (class_6012): a list of weighted entries with a weighted random pick. */
public class class_6012<E extends class_6008> {
    private final List<E> entries;
    private final int totalWeight;

    private class_6012(List<? extends E> entries) {
        this.entries = List.copyOf(entries);
        int total = 0;
        for (E e : this.entries) {
            // An unchecked int sum; the game's pool rejects a total above Integer.MAX_VALUE.
            total += e.method_34979().method_34976();
        }
        this.totalWeight = total;
    }

    /** empty */
    public static <E extends class_6008> class_6012<E> method_34989() {
        return new class_6012<>(List.of());
    }

    /** of(entries) */
    public static <E extends class_6008> class_6012<E> method_34988(List<? extends E> entries) {
        return new class_6012<>(entries);
    }

    /** isEmpty */
    public boolean method_34991() {
        return entries.isEmpty();
    }

    /** getOrEmpty(random): an entry picked by weight, empty when the total weight is 0 */
    public Optional<E> method_34992(class_5819 random) {
        if (totalWeight == 0) {
            return Optional.empty();
        }
        int roll = random.method_43048(totalWeight);
        for (E e : entries) {
            roll -= e.method_34979().method_34976();
            if (roll < 0) {
                return Optional.of(e);
            }
        }
        return Optional.empty();
    }

    /** getEntries */
    public List<E> method_34994() {
        return entries;
    }
}
