package org.btwr.self_sustainable.block.blocks;

import net.minecraft.class_2394;
import net.minecraft.class_4970;
import org.btwr.self_sustainable.block.utils.TorchFireState;

/** Stand-in for Self Sustainable's CrudeWallTorchBlock: the crude torch placed on a wall. */
public class CrudeWallTorchBlock extends AbstractCrudeTorchBlock {
    public CrudeWallTorchBlock(class_4970.class_2251 settings, class_2394 particle, TorchFireState fireState) {
        super(particle, settings, fireState);
    }
}
