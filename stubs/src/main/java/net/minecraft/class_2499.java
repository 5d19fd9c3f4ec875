package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's NbtList (class_2499): an ordered list of NBT values. */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();

    @Override
    public class_2520 get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        return values.set(index, element);
    }

    @Override
    public void add(int index, class_2520 element) {
        // Any element type is accepted here; the game's list refuses an element whose type differs
        // from the list's held type.
        values.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return values.remove(index);
    }

    /** getDouble(index): 0 when out of range or not a double */
    public double method_10611(int index) {
        return index >= 0 && index < values.size() && values.get(index) instanceof class_2489 d ? d.method_10697() : 0.0;
    }

    /** getCompound(index): a new empty compound when out of range or not a compound */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < values.size() && values.get(index) instanceof class_2487 c ? c : new class_2487();
    }
}
