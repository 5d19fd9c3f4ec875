package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/** Stand-in for Minecraft's ItemGroup (class_1761): a creative inventory tab. */
public class class_1761 {
    private final class_5321<class_1761> key;
    private final List<class_1799> displayStacks = new ArrayList<>();

    public class_1761(class_5321<class_1761> key) {
        this.key = key;
    }

    /**
     * updateEntries (without the display context): rebuilds the tab's stacks; the stand-in tabs list none of their own,
     * then Fabric's modify-entries event of the tab's key adds the mods' entries
     */
    public void method_47306() {
        displayStacks.clear();
        // Unlike the real update, Fabric's modify-entries event for all groups is not fired here.
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(new FabricItemGroupEntries(displayStacks));
    }

    /** getDisplayStacks */
    public List<class_1799> method_47313() {
        return displayStacks;
    }
}
