package ixveren.java.mixin.possession;

import net.minecraft.class_3701;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Access to the ocelot's trusting flag: {@code method_16102} sets it, {@code method_16099} reads it.
 */
@Mixin(class_3701.class)
public interface OcelotTrustInvoker {
    /**
     * The string must name a method that exists on the target class, or the mixin fails when it is
     * applied.
     */
    @Invoker("method_16102")
    void btwo$setTrusting(boolean trusting);

    @Invoker("method_16099")
    boolean btwo$isTrusting();
}
