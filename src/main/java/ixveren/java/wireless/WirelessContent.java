/*
 * Registers the wireless transmitter block and its item under the better-than-ocelots namespace,
 * lists the item in an item group through Fabric's ItemGroupEvents, then runs WirelessNetwork's
 * registration. Both public fields stay null until register runs.
 */
package ixveren.java.wireless;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registration for the wireless transmitter block and its item, plus the
 * wireless network.
 */
public final class WirelessContent {
    public static class_2248 WIRELESS_TRANSMITTER;
    public static class_1792 WIRELESS_TRANSMITTER_ITEM;

    private WirelessContent() {
    }

    public static void register() {
        // The block is registered first because the item built below wraps WIRELESS_TRANSMITTER;
        // reversing the order would hand the item a null block.
        WIRELESS_TRANSMITTER = class_2378.method_10230(class_7923.field_41175, id("wireless_transmitter"),
                new WirelessTransmitterBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15987)
                        .method_51369().method_29292().method_9629(3.0F, 6.0F).method_9626(class_2498.field_27204)
                        .method_22488().method_50012(class_3619.field_15971)));
        // Block and item share one id.
        WIRELESS_TRANSMITTER_ITEM = class_2378.method_10230(class_7923.field_41178, id("wireless_transmitter"),
                new class_1747(WIRELESS_TRANSMITTER, new class_1792.class_1793()));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
                .register(entries -> entries.method_45421(WIRELESS_TRANSMITTER_ITEM));
        WirelessNetwork.register();
    }

    private static class_2960 id(String path) {
        // For example, "wireless_transmitter" becomes better-than-ocelots:wireless_transmitter.
        return class_2960.method_60655("better-than-ocelots", path);
    }
}
