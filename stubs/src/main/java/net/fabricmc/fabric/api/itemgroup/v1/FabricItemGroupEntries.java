package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;
import net.minecraft.class_1799;
import net.minecraft.class_1935;

/** Stand-in for Fabric API's FabricItemGroupEntries: the stacks shown in one creative tab, in order. */
public class FabricItemGroupEntries {
    private final List<class_1799> displayStacks;

    public FabricItemGroupEntries(List<class_1799> displayStacks) {
        this.displayStacks = displayStacks;
    }

    /** The stacks shown in the tab. */
    public List<class_1799> getDisplayStacks() {
        return displayStacks;
    }

    public void add(class_1935 item) {
        displayStacks.add(new class_1799(item));
    }

    public void add(class_1799 stack) {
        displayStacks.add(stack);
    }

    /** add(item): Minecraft's ItemGroup.Entries#add */
    public void method_45421(class_1935 item) {
        add(item);
    }

    /** Inserts the new entries after the first stack of the given item (at the end when absent). */
    public void addAfter(class_1935 after, class_1935... newEntries) {
        // This inserts after the first matching stack, whereas Fabric API inserts after the last
        // match; both put the entries at the end when the item is absent.
        int at = indexOf(after);
        int insert = at < 0 ? displayStacks.size() : at + 1;
        for (class_1935 entry : newEntries) {
            displayStacks.add(insert++, new class_1799(entry));
        }
    }

    /** Inserts the new entries before the first stack of the given item (at the end when absent). */
    public void addBefore(class_1935 before, class_1935... newEntries) {
        int at = indexOf(before);
        int insert = at < 0 ? displayStacks.size() : at;
        for (class_1935 entry : newEntries) {
            displayStacks.add(insert++, new class_1799(entry));
        }
    }

    private int indexOf(class_1935 item) {
        for (int i = 0; i < displayStacks.size(); i++) {
            if (displayStacks.get(i).method_31574(item.method_8389())) {
                return i;
            }
        }
        return -1;
    }
}
