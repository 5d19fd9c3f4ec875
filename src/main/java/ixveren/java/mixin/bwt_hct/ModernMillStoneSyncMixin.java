/*
 * Makes the mill stone block entity send its state to clients. The update packet is built from
 * this block entity, and the update tag is the full saved data that method_38244 writes with the
 * given registries.
 */
package ixveren.java.mixin.bwt_hct;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.btwr.bwt_hct.entity.block.ModernMillStoneBE;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Adds the update packet and update tag {@link class_2586} uses to sync
 * the mill stone to clients.
 */
@Mixin(ModernMillStoneBE.class)
public abstract class ModernMillStoneSyncMixin extends class_2586 {
    /**
     * Needed only so the class compiles against class_2586, which has no no-argument constructor.
     */
    private ModernMillStoneSyncMixin(final class_2591<?> type
        , final class_2338 pos, final class_2680 state) {
        super(type, pos, state);
    }

    @Override
    public class_2596<class_2602> method_38235() {
        // The packet is created from this block entity, so what it carries comes from the update
        // tag below.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(final class_7225.class_7874 registries) {
        return method_38244(registries);
    }
}
