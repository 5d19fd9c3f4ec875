/*
 * Declares a plain block type whose codec rebuilds it from block settings alone; it adds no
 * properties, state or behaviour beyond what those settings give.
 */
package ixveren.java.battery;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * A placed Dead Battery. A lightning strike within two blocks turns it into a Charged Battery
 * item ({@link BatteryContent}); otherwise it is an ordinary block that breaks at once.
 */
public class BatteryBlock extends class_2248 {

    public static final MapCodec<BatteryBlock> CODEC = method_54094(BatteryBlock::new);

    public BatteryBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }
}
