/*
 * An AxleBlock with nothing added.
 */
package com.bwt.blocks.axles;

import net.minecraft.class_4970;

/** Stand-in for Better With Time's AxlePowerSourceBlock: the axle a windmill or water wheel turns, the source of a power line. */
public class AxlePowerSourceBlock extends AxleBlock {
    public AxlePowerSourceBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
