package ixveren.java.tools;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9424;

import org.btwr.shared_library.api.tag.BTWRConventionalTags;
import org.btwr.tough_environment.item.ModItems;
import org.btwr.tough_environment.item.items.ChiselItem;
import org.btwr.tough_environment.tag.ModTags;

/**
 * Netherite Chisel: a {@code ChiselItem} with its own tool tier.
 */
public final class NetheriteChisel {

    /** The registered chisel; null until register() runs. */
    public static class_1792 CHISEL_NETHERITE;

    /**
     * Holds only static state, so it is never instantiated.
     */
    private NetheriteChisel() { }

    /**
     * The tool tier of the netherite chisel.
     */
    public static final class_1832 TIER = new class_1832() {
        @Override
        public int method_8025() {
            return 650;
        }

        @Override
        public float method_8027() {
            return 9.0f;
        }

        @Override
        public float method_8028() {
            return 4.0f;
        }

        @Override
        public class_6862<class_2248> method_58419() {
            // This tier shares the tag named for the diamond chisel, so editing that tag changes
            // this tier as well.
            return ModTags.Blocks.INCORRECT_FOR_DIAMOND_CHISEL;
        }

        @Override
        public int method_8026() {
            return 15;
        }

        @Override
        public class_1856 method_8023() {
            return class_1856.method_8091(class_1802.field_22020);
        }

        // The mineable rule reads method_8027(), so it runs at 9.0 and follows any change there.
        // The stump (17.0) and web (25.0) speeds are fixed and do not follow it.
        @Override
        public class_9424 method_58418(class_6862<class_2248> mineable) {
            // Rules: the incorrect-block tag, the mineable tag at tier speed, then stump and
            // web blocks at fixed speeds; default speed 1.0, one damage per block.
            return new class_9424(List.of(
                class_9424.class_9425.method_58427(method_58419()),
                class_9424.class_9425.method_58428(mineable, method_8027()),
                class_9424.class_9425.method_58433(BTWRConventionalTags.Blocks.STUMP_BLOCKS, 17.0f),
                class_9424.class_9425.method_58433(BTWRConventionalTags.Blocks.WEB_BLOCKS, 25.0f)
            ), 1.0f, 1);
        }
    };

    /**
     * Until this runs, CHISEL_NETHERITE is null. The tab lambda reads the field only when the
     * event fires, which is after it has been assigned.
     */
    public static void register() {
        // The id is better-than-ocelots:chisel_netherite. The field holds whatever the registry
        // call returns.
        CHISEL_NETHERITE = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655("better-than-ocelots", "chisel_netherite"),
            new ChiselItem(TIER, new class_1792.class_1793().method_24359()));

        // Listed right after the diamond chisel.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> entries.addAfter(ModItems.CHISEL_DIAMOND, CHISEL_NETHERITE));
    }
}
