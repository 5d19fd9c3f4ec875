package org.btwr.self_sustainable.block.blocks;

import net.minecraft.class_2248;
import net.minecraft.class_2394;
import net.minecraft.class_4970;
import org.btwr.self_sustainable.block.utils.TorchFireState;

/** Stand-in for Self Sustainable's AbstractCrudeTorchBlock: a torch block with a fire state and a flame particle. */
public abstract class AbstractCrudeTorchBlock extends class_2248 {
    /** The particle its display tick shows (display is not drawn by the stand-in). */
    public class_2394 particle;
    protected final TorchFireState fireState;

    protected AbstractCrudeTorchBlock(class_2394 particle, class_4970.class_2251 settings, TorchFireState fireState) {
        super(settings);
        this.particle = particle;
        this.fireState = fireState;
    }

    public TorchFireState getFireState() {
        return fireState;
    }
}
