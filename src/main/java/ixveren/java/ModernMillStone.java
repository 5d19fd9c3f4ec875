/*
 * Registers a listener on the functional tab's entries. Each time the tab fills, it resolves ID in
 * the item registry and adds the item. Because the lookup happens only then, registration order
 * between the two mods does not matter.
 */
package ixveren.java;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Lists bwt_hct's Modern Mill Stone in the functional creative tab, beside this mod's other
 * machines. The block belongs to bwt_hct, so it is looked up by id when the tab fills and skipped
 * when that mod is absent.
 */
public final class ModernMillStone {

    /** Item id of the mill stone, in bwt_hct's namespace. */
    public static final class_2960 ID = class_2960.method_60655("bwt_hct", "modern_mill_stone");

    private ModernMillStone() {}

    /** Adds the mill stone item to the functional tab; an unregistered id adds nothing. */
    public static void registerCreativeTab() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            // Looked up when the tab fills rather than at registration, so the other mod only
            // needs to have registered the item by then.
            class_1792 item = class_7923.field_41178.method_10223(ID);
            // An unknown id reads as air rather than null.
            if (item != null && item != class_1802.field_8162) {
                // Reached only when both the null and air checks pass.
                entries.method_45421(item);
            }
        });
    }
}
