package org.btwr.self_sustainable.block.blocks;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2394;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import org.btwr.self_sustainable.block.entity.TorchBE;
import org.btwr.self_sustainable.block.utils.TorchFireState;

/** Stand-in for Self Sustainable's AbstractCrudeTorchBlock: a torch block with a fire state, a flame particle and a ticking TorchBE. */
public abstract class AbstractCrudeTorchBlock extends class_2248 implements class_2343 {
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

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TorchBE(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return world.method_8608() || type != TorchBE.TYPE ? null : (class_5558<T>) (class_5558<TorchBE>) TorchBE::tick;
    }
}
