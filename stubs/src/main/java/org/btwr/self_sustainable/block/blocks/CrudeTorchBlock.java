package org.btwr.self_sustainable.block.blocks;

import net.minecraft.class_2394;
import net.minecraft.class_4970;
import org.btwr.self_sustainable.block.utils.TorchFireState;

/** Stand-in for Self Sustainable's CrudeTorchBlock: the standing crude torch. */
public class CrudeTorchBlock extends AbstractCrudeTorchBlock {
    public CrudeTorchBlock(class_2394 particle, class_4970.class_2251 settings, TorchFireState fireState) {
        super(particle, settings, fireState);
    }
}
