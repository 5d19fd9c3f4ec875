package org.btwr.self_sustainable.entity;

import net.minecraft.class_2591;
import org.btwr.self_sustainable.block.entity.TorchBE;
import org.btwr.self_sustainable.block.entity.VariableCampfireBE;

/** Stand-in for Self Sustainable's ModBlockEntities: its torch and campfire block-entity types. */
public final class ModBlockEntities {
    private ModBlockEntities() {
    }

    public static class_2591<TorchBE> TORCH = TorchBE.TYPE;
    public static class_2591<VariableCampfireBE> CAMPFIRE = new class_2591<>(VariableCampfireBE::new);
}
